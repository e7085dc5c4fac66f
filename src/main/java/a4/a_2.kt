package a4

import b4.f0_2
import b4.q0_2
import e4.d0
import f5.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import l5.i_2
import v4.f_2

class a_2(storageManager: i_2, containingClass: b4.c_2) :
    e_2(storageManager, containingClass) {
    override fun h(): List<kotlin.reflect.jvm.internal.impl.descriptors.c_2> {

        // Returns a one-element list holding a single declaration-kind, open member named by e
        // ("clone").
        return d0.V0(
            k(), c4.f_2.b0.b(), e,
            CallableMemberDescriptor.Kind.DECLARATION, f0_2.a
        ).let {
            it.B0(
                null, k().w0(),
                emptyList(), emptyList(), d5.a_2.h(k())
                    .j(), Modality.OPEN, q0_2.c
            )
            listOf(it)
        }
    }

    companion object {
        val e: f_2 = f_2.f("clone")
    }

}
