package builtins.core

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class DefaultBuiltIns(canBeReflected: Boolean = true) : KotlinBuiltIns(LockBasedStorageManager("DefaultBuiltIns")) {

    companion object {
        @JvmField
        val m = DefaultBuiltIns()

        @JvmStatic
        fun L0() = m
    }

    init {
        if (canBeReflected) {
            // Runs only when canBeReflected is true.
            createBuiltInsModule(false)
        }
    }
}
