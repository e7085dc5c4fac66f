/*
 * Checks the fallback built-ins. The platform-dependent Map.getOrDefault is still found through
 * Map's member scope, and a CloneableClassScope over a class contributes a single clone function
 * with fixed modality, visibility, return type and owner. getOrDefault reads that member scope
 * from whichever built-ins it is given.
 */
package builtins.jvm

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FallbackBuiltInsTest {
    private fun getOrDefault(builtIns: KotlinBuiltIns) =
        builtIns.getBuiltInClassByFqName(FqName("kotlin.collections.Map")).unsubstitutedMemberScope
            .getContributedFunctions(Name.identifier("getOrDefault"), NoLookupLocation.FROM_TEST)

    @Test
    fun fallbackModuleKeepsPlatformDependentMembers() {
        // the All filter keeps Map.getOrDefault
        assertEquals(1, getOrDefault(FallbackBuiltIns.Instance).size)
    }

    @Test
    fun cloneableScopeDeclaresOpenClone() {
        // The scope is built over kotlin.Any here, so that is the containing declaration the clone
        // must report.
        val cloneable = FallbackBuiltIns.Instance.getBuiltInClassByFqName(FqName("kotlin.Any"))
        val functions = CloneableClassScope(LockBasedStorageManager("test"), cloneable)
            .getContributedFunctions(Name.identifier("clone"), NoLookupLocation.FROM_TEST)
        // single() fails the test if the scope contributes no clone or more than one.
        val clone = functions.single()
        assertEquals(Modality.OPEN, clone.modality)
        assertEquals(DescriptorVisibilities.PROTECTED, clone.visibility)
        assertEquals(FallbackBuiltIns.Instance.anyType, clone.returnType)
        assertEquals(cloneable, clone.containingDeclaration)
    }
}
