package builtins.core

import builtins.core.g_2

class DefaultBuiltIns(canBeReflected: Boolean = true) : g_2(l5.b("DefaultBuiltIns")) {

    companion object {
        @JvmField
        val m = DefaultBuiltIns()

        @JvmStatic
        fun L0() = m
    }

    init {
        if (canBeReflected) {
            // Runs only when canBeReflected is true.
            g(false)
        }
    }
}
