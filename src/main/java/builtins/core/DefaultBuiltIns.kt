/*
 * Provides the default built-ins, backed by a lock-based storage manager, through one shared
 * instance.
 */
package builtins.core

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class DefaultBuiltIns(loadBuiltInsFromCurrentClassLoader: Boolean = true) : KotlinBuiltIns(LockBasedStorageManager("DefaultBuiltIns")) {

    companion object {
        /**
         * Created with the default flag, so the shared instance builds its built-ins module in its
         * constructor.
         */
        @JvmField
        val Instance = DefaultBuiltIns()

        @JvmStatic
        fun getInstance() = Instance
    }

    init {
        if (loadBuiltInsFromCurrentClassLoader) {
            // Runs only when loadBuiltInsFromCurrentClassLoader is true.
            createBuiltInsModule(false)
        }
    }
}
