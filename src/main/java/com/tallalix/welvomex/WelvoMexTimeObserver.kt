/*
 * Ties a screen's lifecycle to the teen-mode time limits by keeping WelvoMexState.statusLiveData
 * and dialogs in step with server data. onCreate fetches the teen-mode data and maps it to a
 * state. It also observes the view model's online time, which handleOnlineTime turns into alarms
 * or a clock-mismatch dialog, and the manager's time-ok signal, which shows or closes
 * TeenTimeOkDialogFragment. onResume and onPause count time only in states 1 and 2: each resume
 * marks a start, and each pause reports the minutes since then. The TeenModeStore update flag,
 * raised by the dialog before password verification, stops onResume from reporting time while an
 * update is pending.
 */
package com.tallalix.welvomex

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import callback.OnUpdateListener
import com.tallalix.welvomex.data.bean.TeenTimeResponse
import welvomex.control.WelvoMexManager
import welvomex.control.WelvoMexState
import kotlinx.coroutines.launch
import app.utils.DeviceUtils
import app.utils.Logger
import app.utils.NetworkUtils
import app.utils.TeenModeStore
import viewmodel.ClosePwdViewModel
import java.util.TimeZone
import kotlin.math.abs

/**
 * Lifecycle observer that turns the server's teen mode response into WelvoMexState values and
 * shows the time and time-ok dialogs for the owner.
 */
internal class WelvoMexTimeObserver(
    val context: Context,
    val viewModel: ClosePwdViewModel,
    private val fragmentManager: FragmentManager,
) : DefaultLifecycleObserver {

    /**
     * Replaced with a new dialog on every clock-mismatch response in handleOnlineTime.
     */
    private var timeDialog: TimeDialogFragment? = null
    /**
     * Only one time-ok dialog is tracked; observeTimeOk dismisses the current one before it shows
     * a new one or stops.
     */
    private var okDialog: TeenTimeOkDialogFragment? = null
    /**
     * Start of the current foreground stretch; onResume resets it, and onPause turns the gap into
     * minutes.
     */
    private var lastResumeTime: Long = System.currentTimeMillis()

    /** 更新成功后重新累计时间 */
    class UpdateCallback(private val observer: WelvoMexTimeObserver) : OnUpdateListener {

        override fun onUpdateSuccess() {
            Logger.log("TeenModeObserver2", "updateSuccess: ==========")
            observer.viewModel.updateOnlineTime(observer.context, -1)
        }
    }

    /**
     * Runs for every onlineTime emission and is always passed this same observer from onCreate.
     */
    private fun handleOnlineTime(
        owner: LifecycleOwner, observer: WelvoMexTimeObserver,
        response: TeenTimeResponse,
    ) {
        Logger.log(TAG, "onCreate:onlineTm = $response  ")
        // Responses that arrive while the owner is not resumed are dropped, so no dialog is shown
        // on a stopped screen; like onPause/onResume, the time limits apply only in states 1 and 2.
        val state = WelvoMexState.statusLiveData().value
        if (Lifecycle.State.RESUMED === owner.lifecycle.currentState && (state == 1 || state == 2)) {
            Logger.log(TAG, "onCreate:abs time = ${abs(response.now - System.currentTimeMillis() / 1000)}  ")
            // The server time is in seconds, so local milliseconds are divided by 1000. For
            // example, now = 1000 passes against a local 1299 but fails against 1300, which shows
            // the time dialog instead.
            if (abs(response.now - System.currentTimeMillis() / 1000) < 300L) {
                if (response.code == 200) {
                    //判断是在线时长 已超过了限制就展示 使用 -1  如果没超过就使用 40-当前在线时长
                    if (response.onlineTm >= 40) {
                        WelvoMexManager.scheduleDelayAlarm(observer.context, -1)
                    } else {
                        // With onlineTm 25 the remaining budget is 15 minutes, passed as 900
                        // seconds; -1 counts as nothing used yet, giving 40 minutes, or 2400
                        // seconds.
                        val time = 40 - if (response.onlineTm == -1) 0 else response.onlineTm
                        Logger.log(TAG, "onCreate :time = $time  ")
                        WelvoMexManager.checkAndSchedule(observer.context, time * 60)
                    }
                }
            } else {
                // 判断时间，时间不统一显示时间弹窗
                observer.timeDialog = TimeDialogFragment.create()
                observer.timeDialog?.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme)
                // Clearing the flag lets a later onResume report time again.
                TeenModeStore().setSaveUpdateState(false)
                observer.timeDialog?.show(observer.fragmentManager, "timeDialog")
            }
        }
    }

    /**
     * Maps the fetch result to a state. A null result or a code other than 200 gives 3, and a
     * clock gap of 300 seconds or more gives 4. Status 1 gives 1 or 2 depending on isEduH5. Any
     * other status gives -1 or -2 once per calendar day, and 0 after that.
     */
    fun requestWelvoMexData(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            WelvoMexManager.fetchWelvoMex(context) {
                if (it != null) {
                    if (it.code == 200) {
                        //校验本地时间与服务器时间是否一致
                        Logger.log("TeenModeObserver2", " requestWelvoMexData:abs time = ${abs(it.now - System.currentTimeMillis() / 1000)}  ")
                        Logger.log("TeenModeObserver2", " requestWelvoMexData:abs currentTimeMillis = ${System.currentTimeMillis() / 1000} ")
                        if (abs(it.now - System.currentTimeMillis() / 1000) < 300L) {
                            when (it.status) {
                                //已开启
                                1 -> {
                                    WelvoMexState.statusLiveData().value = if (it.isEduH5) 1 else 2
                                    viewModel.updateOnlineTime(context, 0)
                                }//未开启
                                else -> {
                                    // The stored day changes only when it differs from today, so a
                                    // second fetch on the same day sets state 0 and requests no
                                    // time update.
                                    val lastOpenDialogTime = TeenModeStore().getLongByKey("teen_save_same_day_open_dialog_time")
                                    val isSameDay = DeviceUtils.isSameDay(
                                        System.currentTimeMillis(),
                                        lastOpenDialogTime,
                                        TimeZone.getDefault()
                                    )
                                    // eduH5 is published only on this branch; the status-1 branch
                                    // encodes it in the state value instead.
                                    WelvoMexState.eduH5.value = it.isEduH5
                                    Logger.log("TeenModeObserver2", "requestWelvoMexData isSameDay =" + isSameDay + " >>>>Utils.isDaySixTime() = " + DeviceUtils.isDayTime())
                                    if (!isSameDay) {
                                        WelvoMexState.statusLiveData().value = if (it.isEduH5) -1 else -2
                                        TeenModeStore().putLongByKey("teen_save_same_day_open_dialog_time", System.currentTimeMillis())
                                        viewModel.updateOnlineTime(context, 0)
                                    } else {
                                        WelvoMexState.statusLiveData().value = 0
                                    }
                                }
                            }
                        } else {
                            WelvoMexState.statusLiveData().value = 4
                        }
                    } else {
                        WelvoMexState.statusLiveData().value = 3
                    }
                } else {
                    WelvoMexState.statusLiveData().value = 3
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Without a connection the state is 3 at once, but the observers below are still
        // registered for the owner.
        if (NetworkUtils.isNetworkConnected(context)) {
            requestWelvoMexData(owner)
        } else {
            WelvoMexState.statusLiveData().value = 3
        }
        viewModel.onlineTime.observe(owner) { it -> handleOnlineTime(owner, this@WelvoMexTimeObserver, it) }
        // 根据回调状态关闭或重新展示弹窗
        WelvoMexManager.observeTimeOk(owner) {
            Logger.log(TAG, "timeOkDialog: =======$it")
            // Value 2 closes the dialog, requests an update with -1 and clears the pending-update
            // flag. Any other value replaces the dialog with a new one built from that value and
            // wired to UpdateCallback.
            if (it == 2) {
                okDialog?.dismiss()
                viewModel.updateOnlineTime(context, -1)
                TeenModeStore().setSaveUpdateState(false)
            } else {
                okDialog?.dismiss()
                okDialog = WelvoMexManager.showTimeOkDialog(fragmentManager,it)
                okDialog?.setUpdateCallBack(UpdateCallback(this@WelvoMexTimeObserver))
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The state always ends at -3; the pending-update flag is cleared only when the state was
        // 1 or 2.
        if (WelvoMexState.statusLiveData().value == 1 || WelvoMexState.statusLiveData().value == 2) {
            //清除本地更新状态
            TeenModeStore().setSaveUpdateState(false)
            Logger.log("TeenModeObserver2", "onDestroy==========  ")
            WelvoMexState.statusLiveData().value = -3
        } else {
            WelvoMexState.statusLiveData().value = -3
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The span since the last resume, or since construction if no resume ran in these states,
        // is reported in minutes, and then cancelAllAlarms is called.
        if (WelvoMexState.statusLiveData().value == 1 || WelvoMexState.statusLiveData().value == 2) {
            // 累计本次使用时长，并取消定时
            val minutes = DeviceUtils.getMinutesBetween(lastResumeTime, System.currentTimeMillis())
            viewModel.updateOnlineTime(context, minutes)
            WelvoMexManager.cancelAllAlarms(context)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Logger.log(TAG, "onResume = ==" + WelvoMexState.statusLiveData().value + "  ")
        if (WelvoMexState.statusLiveData().value == 1 || WelvoMexState.statusLiveData().value == 2) {
            Logger.log(TAG, "registerTimeDialog = ========== " + DeviceUtils.isNightTime() + " ")
            // Outside night time the pending-update flag is cleared here, which allows the report
            // below; at night the flag keeps its value.
            if (!DeviceUtils.isNightTime()) {
                TeenModeStore().setSaveUpdateState(false)
            }
            val lastSameDayTime = TeenModeStore().getLongByKey("teen_save_same_day_last_time")
            val isSameDay = DeviceUtils.isSameDay(
                System.currentTimeMillis(),
                lastSameDayTime,
                TimeZone.getDefault()
            )
            Logger.log("TeenModeObserver2", "onResume isSameDay =" + isSameDay + " >>>>Utils.isDaySixTime() = " + DeviceUtils.isDayTime())
            //已是新的一天，需要补充一次计时操作
            if (DeviceUtils.isDayTime() && !isSameDay) {
                viewModel.updateOnlineTime(context, -1)
                TeenModeStore().putLongByKey("teen_save_same_day_last_time", System.currentTimeMillis())
            }
            Logger.log("TeenModeObserver2", "onResume==${TeenModeStore().getSaveUpdateState()} ")
            // Reset after the checks so that the next onPause counts only this foreground stretch.
            lastResumeTime = System.currentTimeMillis()
            // 当没有正在更新的【"saveUpdateState"】时上报一次时间
            if (!TeenModeStore().getSaveUpdateState() && isSameDay) {
                okDialog?.dismiss()
                Logger.log("TeenModeObserver2", "reportTime========")
                viewModel.updateOnlineTime(context, 0)
            }
        }
    }

    /**
     * Start and stop do no work of their own; only create, resume, pause and destroy act on the
     * state.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    companion object {
        private const val TAG = "TeenModeObserver2"
    }
}
