/*
 * Provides a built-ins set with its own lock-based storage manager. It builds its built-ins module
 * at construction and accepts every platform-dependent declaration, and Instance is one shared
 * copy created when the companion loads.
 */
package builtins.jvm

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class FallbackBuiltIns : KotlinBuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {
    init {
        // createBuiltInsModule(true) runs for every instance, including the shared Instance.
        createBuiltInsModule(true)
    }

    override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter.All {
        return PlatformDependentDeclarationFilter.All.INSTANCE
    }

    companion object {
        val Instance: KotlinBuiltIns = FallbackBuiltIns()
    }
}
