package builtins.jvm

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class CloneableClassScope(storageManager: StorageManager, containingClass: ClassDescriptor) :
    GivenFunctionsMemberScope(storageManager, containingClass) {
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        // Returns a one-element list holding a single declaration-kind, open member named by CLONE_NAME
        // ("clone").
        // Annotations' static Companion field is reached by reference: the nested class of that name hides it
        return SimpleFunctionDescriptorImpl.create(
            containingClass, Annotations::Companion.get().getEMPTY(), CLONE_NAME,
            CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE
        ).let {
            it.initialize(
                null, containingClass.thisAsReceiverParameter,
                emptyList(), emptyList(), emptyList(), DescriptorUtilsKt.getBuiltIns(containingClass)
                    .anyType, Modality.OPEN, DescriptorVisibilities.PROTECTED
            )
            listOf(it)
        }
    }

    // kotlin-reflect ships without Kotlin metadata, so its bridge for this default method is not seen
    override fun recordLookup(name: Name, location: LookupLocation) =
        ResolutionScope.DefaultImpls.recordLookup(this, name, location)

    companion object {
        val CLONE_NAME: Name = Name.identifier("clone")
    }
}
