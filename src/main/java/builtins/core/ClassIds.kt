package builtins.core

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import builtins.core.g_2
import java.util.Collections

object ClassIds {
    /**
     * LinkedHashSet drops duplicate names and keeps insertion order.
     */
    private val classIds: LinkedHashSet<v4.a_2> = run {
        val fqNames = g_2.k
        val names =
            PrimitiveType.NUMBER_TYPES.map { type -> g_2.S(type) } + fqNames.f.l() + fqNames.h.l() + fqNames.q.l()
        val result = LinkedHashSet<v4.a_2>()
        names.forEach { fqName ->
            result.add(v4.a_2.m(fqName))
        }
        result
    }

    fun getClassIds(): Set<v4.a_2> {
        // Callers get a read-only view of the set.
        return Collections.unmodifiableSet(classIds)
    }

    fun isPrimitiveNumberClass(classDescriptor: b4.c_2): Boolean {
        // A null class id is never in the set, so it yields false.
        return z4.c_2.x(classDescriptor) && classIds.contains(d5.a_2.i(classDescriptor)?.g())
    }
}
