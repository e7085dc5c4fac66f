/*
 * Declares the factory that builds the package fragment provider for built-in declarations, and
 * finds its implementation at runtime through ServiceLoader. Callers pass the storage manager, the
 * module, the class descriptor factories, the filters and a flag, and get back one provider.
 */
package builtins.core

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun createPackageFragmentProvider(
        storageManager: StorageManager,
        module: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        isNonAdditionalAnnotationsAllowed: Boolean
    ): PackageFragmentProvider

    companion object {
        /**
         * Resolved on first access with the interface's own class loader. PUBLICATION mode lets
         * concurrent first callers each run the lookup, but all of them see the first stored
         * result. The first implementation listed under META-INF/services wins, and if none is
         * listed an IllegalStateException is thrown.
         */
        val Instance: BuiltInsLoader by lazy(LazyThreadSafetyMode.PUBLICATION) {
            val implementations = ServiceLoader.load(
                BuiltInsLoader::class.java,
                BuiltInsLoader::class.java.classLoader
            )
            implementations.firstOrNull()
                ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }
    }
}
