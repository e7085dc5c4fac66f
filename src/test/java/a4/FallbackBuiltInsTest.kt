package a4

import builtins.core.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FallbackBuiltInsTest {
    private fun getOrDefault(builtIns: kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns) =
        builtIns.getBuiltInClassByFqName(FqName("kotlin.collections.Map")).unsubstitutedMemberScope
            .getContributedFunctions(Name.identifier("getOrDefault"), NoLookupLocation.FROM_TEST)

    @Test
    fun fallbackModuleKeepsPlatformDependentMembers() {
        assertEquals("<built-ins module>", b.m.builtInsModule.name.asString())
        // the All filter keeps Map.getOrDefault; the default filter drops it
        assertEquals(1, getOrDefault(b.m).size)
        assertTrue(getOrDefault(DefaultBuiltIns.L0()).isEmpty())
    }

    @Test
    fun cloneableScopeDeclaresOpenClone() {
        val cloneable = b.m.getBuiltInClassByFqName(FqName("kotlin.Any"))
        val functions = a_2(LockBasedStorageManager("test"), cloneable)
            .getContributedFunctions(Name.identifier("clone"), NoLookupLocation.FROM_TEST)
        val clone = functions.single()
        assertEquals(Modality.OPEN, clone.modality)
        assertEquals(DescriptorVisibilities.PROTECTED, clone.visibility)
        assertEquals(b.m.anyType, clone.returnType)
        assertEquals(cloneable, clone.containingDeclaration)
    }
}
