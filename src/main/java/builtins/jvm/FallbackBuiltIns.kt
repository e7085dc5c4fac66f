package builtins.jvm

class FallbackBuiltIns : kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns(kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager("FallbackBuiltIns")) {
    init {
        // createBuiltInsModule(true) runs for every instance, including the shared Instance.
        createBuiltInsModule(true)
    }

    override fun getPlatformDependentDeclarationFilter(): kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter.All {
        return kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter.All.INSTANCE
    }

    companion object {
        /**
         * One shared instance, created when the companion is first loaded.
         */
        val Instance: kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns = FallbackBuiltIns()
    }
}
