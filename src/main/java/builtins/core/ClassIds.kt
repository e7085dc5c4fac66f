/*
 * Holds the top-level class ids of the number primitive types plus String, Boolean and Enum, and
 * tests whether a companion object belongs to one of them.
 */
package builtins.core

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import java.util.Collections

object ClassIds {
    private val classIds: LinkedHashSet<ClassId> = run {
        val names =
            PrimitiveType.NUMBER_TYPES.map { type -> StandardNames.getPrimitiveFqName(type) } + StandardNames.FqNames.string.toSafe() + StandardNames.FqNames._boolean.toSafe() + StandardNames.FqNames._enum.toSafe()
        val result = LinkedHashSet<ClassId>()
        names.forEach { fqName ->
            result.add(ClassId.topLevel(fqName))
        }
        result
    }

    /**
     * Returns a read-only view of the set, so callers cannot change it.
     */
    fun getClassIds(): Set<ClassId> {
        return Collections.unmodifiableSet(classIds)
    }

    /**
     * True only for a companion object whose outer class id is in the set. The companion of
     * kotlin.Int has outer class kotlin.Int and matches; a null class id gives null, which never
     * matches.
     */
    fun isMappedIntrinsicCompanionObject(classDescriptor: ClassDescriptor): Boolean {
        return DescriptorUtils.isCompanionObject(classDescriptor) && classIds.contains(DescriptorUtilsKt.getClassId(classDescriptor)?.outerClassId)
    }
}
