/*
 * Turns each observed value into an Int and logs it. For any value other than -1, it calls the
 * callback and then posts -1 back to timeOk.
 */
package welvomex.control

import androidx.lifecycle.Observer
import app.utils.Logger

/** 订阅 timeOk：值不为 -1 时回调并重置为 -1。 */
internal class TimeOkObserver<T : Any>(
    private val callback: (Int) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        val n = (value as Number).toInt()
        Logger.log(WelvoMexManager.getTag(), "showTimeOkDialog it: $n")
        if (n != -1) {
            callback(n)
            WelvoMexObservable.timeOkMutable().postValue(-1)
        }
    }
}
