/*
 * Checks the descriptors that the shared DefaultBuiltIns instance exposes. Its module carries the
 * expected name and kotlin.Any resolves, while a DefaultBuiltIns built with false does not. The
 * companions of several built-in classes count as mapped intrinsic companions and the class itself
 * does not. The loader found through services yields the kotlin.collections package. cls and every
 * test read the one instance held in builtIns.
 */
package builtins.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuiltInsTest {
    private val builtIns = DefaultBuiltIns.getInstance()
    private fun cls(name: String): ClassDescriptor = builtIns.getBuiltInClassByFqName(FqName(name))

    @Test
    fun defaultBuiltInsResolveAny() {
        assertEquals("<built-ins module>", builtIns.builtInsModule.name.asString())
        val any = builtIns.anyType.constructor.declarationDescriptor!!
        assertEquals("kotlin.Any", DescriptorUtils.getFqName(any).asString())
        // without loadBuiltInsFromCurrentClassLoader no module is built, so nothing resolves
        assertThrows(Throwable::class.java) { DefaultBuiltIns(false).anyType }
    }

    @Test
    fun intrinsicCompanions() {
        for (name in listOf("kotlin.Int", "kotlin.String", "kotlin.Boolean", "kotlin.Enum")) {
            // Each name is the assertion message, so a failure reports which class failed; the !!
            // also fails the test for a class with no companion.
            assertTrue(name, ClassIds.isMappedIntrinsicCompanionObject(cls(name).companionObjectDescriptor!!))
        }
        // The class descriptor itself, as opposed to its companion object, must not count as a
        // mapped intrinsic companion.
        assertFalse(ClassIds.isMappedIntrinsicCompanionObject(cls("kotlin.Int")))
    }

    @Test
    fun loaderFromServicesGivesBuiltInsPackages() {
        assertTrue(BuiltInsLoader.Instance is ReflectBuiltInsLoader)
        val storage = LockBasedStorageManager("test")
        // A separate module on its own storage manager, sharing builtIns, receives the provider
        // built below.
        val module = ModuleDescriptorImpl(Name.special("<test>"), storage, builtIns, null)
        val provider = BuiltInsLoader.Instance.createPackageFragmentProvider(
            storage, module, emptyList(), PlatformDependentDeclarationFilter.All.INSTANCE,
            AdditionalClassPartsProvider.None.INSTANCE, false
        )
        // Exactly one fragment must come back for kotlin.collections from this provider.
        assertEquals(1, PackageFragmentProviderKt.packageFragments(provider, FqName("kotlin.collections")).size)
    }
}
