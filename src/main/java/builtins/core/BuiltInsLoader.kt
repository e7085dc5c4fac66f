package builtins.core

import b4.s_2
import b4.w_2
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun a(
        storageManager: l5.i_2,
        module: s_2,
        classDescriptorFactories: Iterable<d4.b>,
        platformDependentDeclarationFilter: d4.c_2,
        additionalClassPartsProvider: d4.a_2,
        isNonAdditionalAnnotationsAllowed: Boolean
    ): w_2

    companion object {
        /**
         * PUBLICATION mode may run this block on several threads at once, but only one result is
         * kept.
         */
        val Instance: BuiltInsLoader by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // Loads with the interface's own class loader. The first registered provider wins;
            // none found throws.
            val implementations = ServiceLoader.load(
                BuiltInsLoader::class.java,
                BuiltInsLoader::class.java.classLoader
            )
            implementations.firstOrNull()
                ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }
    }
}
