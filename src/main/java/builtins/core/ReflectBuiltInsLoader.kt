/*
 * Implements BuiltInsLoader by passing every call to a BuiltInsLoaderImpl from kotlin-reflect and
 * returning the package fragment provider it builds.
 */
package builtins.core

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsLoaderImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * The BuiltInsLoader registered in META-INF/services: hands each call on to kotlin-reflect's own loader.
 */
class ReflectBuiltInsLoader : BuiltInsLoader {
    /**
     * All six arguments go through unchanged and in the same order. A new BuiltInsLoaderImpl is
     * made on each call, and this class keeps no state of its own between calls.
     */
    override fun createPackageFragmentProvider(
        storageManager: StorageManager,
        module: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        isNonAdditionalAnnotationsAllowed: Boolean
    ): PackageFragmentProvider =
        BuiltInsLoaderImpl().createPackageFragmentProvider(
            storageManager, module, classDescriptorFactories, platformDependentDeclarationFilter,
            additionalClassPartsProvider, isNonAdditionalAnnotationsAllowed
        )
}
