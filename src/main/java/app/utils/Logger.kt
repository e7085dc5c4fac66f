/*
 * Sends each message to logcat at debug level under the caller's tag.
 */
package app.utils

import android.util.Log

/** 日志输出。 */
object Logger {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
