/*
 * Exposes one process-wide LiveData that starts at -1, read-only to observers and writable through
 * timeOkMutable.
 */
package welvomex.control

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 使用时长信号（闹钟与定时检查共用）：0 今日时长用完，1 进入夜间时段，2 早上 6 点解除；-1 已处理。
 */
object WelvoMexObservable {
    private val timeOk = MutableLiveData(-1)

    fun timeOk(): LiveData<Int> = timeOk

    fun timeOkMutable(): MutableLiveData<Int> = timeOk
}
