/*
 * Each request method takes the application context, launches a coroutine in viewModelScope and
 * calls one WelvoMexManager function. The callback's result is posted to the matching LiveData:
 * status, online time, password change or reset. Screens observe the read-only views, and the
 * coroutines are cancelled with viewModelScope when the ViewModel is cleared.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallalix.welvomex.data.bean.TeenPwdResponse
import com.tallalix.welvomex.data.bean.TeenResetPwdResponse
import com.tallalix.welvomex.data.bean.TeenStatusResponse
import com.tallalix.welvomex.data.bean.TeenTimeResponse
import kotlinx.coroutines.launch
import welvomex.control.WelvoMexManager

/** 青少年模式页面的请求：开关状态（校验密码）、上报在线时长、修改密码、重置密码。 */
class ClosePwdViewModel : ViewModel() {
    private val _teenStatus = MutableLiveData<TeenStatusResponse>()
    val teenStatus: LiveData<TeenStatusResponse> = _teenStatus

    private val _onlineTime = MutableLiveData<TeenTimeResponse>()
    val onlineTime: LiveData<TeenTimeResponse> = _onlineTime

    private val _responseLiveData = MutableLiveData<TeenPwdResponse>()
    val responseLiveData: LiveData<TeenPwdResponse> = _responseLiveData

    private val _resetPwdResult = MutableLiveData<TeenResetPwdResponse>()
    val resetPwdResult: LiveData<TeenResetPwdResponse> = _resetPwdResult

    /** 以密码把服务器上的状态改为 [status]（0 关闭，1 开启）。 */
    fun changeTeenStatus(context: Context, status: Int, pwd: String) {
        // Only the application context enters the coroutine, so no activity is held by a request
        // that outlives it.
        val appContext = context.applicationContext
        viewModelScope.launch {
            // postValue works from any thread; if several results arrive before the main thread
            // runs, observers may see only the last one.
            WelvoMexManager.fetchWelvoMexStatus(appContext, status, pwd) { _teenStatus.postValue(it) }
        }
    }

    /** 上报在线分钟数（0 只查询，-1 清零）。 */
    fun updateOnlineTime(context: Context, time: Int) {
        val appContext = context.applicationContext
        viewModelScope.launch {
            WelvoMexManager.reportTeenTime(appContext, time) { _onlineTime.postValue(it) }
        }
    }

    /**
     * Both passwords are passed on unchanged, and the answer arrives in responseLiveData.
     */
    fun modifyPwd(context: Context, oldPwd: String, newPwd: String) {
        val appContext = context.applicationContext
        viewModelScope.launch {
            WelvoMexManager.updatePassword(appContext, oldPwd, newPwd) { _responseLiveData.postValue(it) }
        }
    }

    /**
     * No password is sent for a reset; the answer arrives in resetPwdResult.
     */
    fun resetPwd(context: Context) {
        val appContext = context.applicationContext
        viewModelScope.launch {
            WelvoMexManager.resetPassword(appContext) { _resetPwdResult.postValue(it) }
        }
    }
}
