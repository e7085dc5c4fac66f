/*
 * Holds one shared confirmed flag, which has no value until something sets it.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** 时间校准弹窗的确认结果，按 Activity 共享。 */
class TimeViewModel : ViewModel() {
    val confirmed = MutableLiveData<Boolean>()
}
