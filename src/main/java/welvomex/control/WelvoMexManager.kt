/*
 * Gathers the teen-mode alarms, network calls and dialogs behind one object. Every alarm targets
 * AlarmReceiver, and each kind pairs an action with a request code: 100 for the night alarm at 22,
 * 101 for the alarm at 6 and 102 for the delay alarm. A cancel method finds an alarm only when
 * both of these match the values used to schedule it. checkAndSchedule is the combined entry
 * point. It clears all three alarms, re-arms the two daily ones, and then either posts 1 to timeOk
 * or arms the delay alarm. The network methods build a TeenRequest from the Android id and the
 * stored app id and key, then hand each response to onSuccess.
 */
package welvomex.control

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.utils.DeviceUtils
import app.utils.Logger
import app.utils.Md5Utils
import app.utils.TeenModeStore
import com.tallalix.welvomex.R
import com.tallalix.welvomex.WelvoMexDialogFragment
import com.tallalix.welvomex.TeenTimeOkDialogFragment
import com.tallalix.welvomex.data.bean.TeenPwdResponse
import com.tallalix.welvomex.data.bean.TeenRequest
import com.tallalix.welvomex.data.bean.TeenResetPwdResponse
import com.tallalix.welvomex.data.bean.TeenResponse
import com.tallalix.welvomex.data.bean.TeenStatusResponse
import com.tallalix.welvomex.data.bean.TeenTimeResponse
import com.tallalix.welvomex.receiver.AlarmReceiver
import java.util.Calendar
import java.util.TimeZone
import welvomex.network.TeenApiHolder

/**
 * 青少年模式统一入口：网络调用、弹窗、闹钟。
 */
object WelvoMexManager {

    @JvmStatic
    fun getTag(): String = TAG

    private const val TAG = "WelvoMex"

    // ---------- 闹钟 ----------
    fun scheduleDailyAlarm(context: Context, targetHour: Int, requestCode: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)

        // Only hour 22 gets the night action, and any other hour, such as the 6 from
        // checkAndSchedule, gets the mon action. Callers must pair 22 with request code 100 and 6
        // with 101, or cancelNightAlarm and cancelMonAlarm will not find the alarm.
        if (targetHour == 22) {
            intent.action = "auto.time.night.clock.action"
        } else {
            intent.action = "auto.time.mon.clock.action"
        }

        // The clock is read once here so that the comparison below uses a fixed "now".
        val currentTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply {
            // The zone is set before the time and the hour fields, so the target hour is in GMT+8
            // whatever the device zone is. For example, 22 gives 22:00:01 GMT+8, which is 14:00:01 UTC.
            timeZone = TimeZone.getTimeZone("GMT+8")
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, targetHour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
            set(Calendar.MILLISECOND, 0)
        }

        var alarmTime = calendar.timeInMillis
        // If today's target has already passed, the alarm moves to the same time tomorrow. For
        // example, at 23:00 GMT+8 with a target of 22, it goes to 22:00:01 the next day. The
        // strict comparison means an exactly equal time stays on today.
        if (currentTime > alarmTime) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            alarmTime = calendar.timeInMillis
        }

        // With FLAG_UPDATE_CURRENT, scheduling again with the same action and request code reuses
        // one PendingIntent, so the new alarm replaces the old one instead of adding a second.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // set registers a single alarm that does not repeat. A daily alarm has to be scheduled
        // again before it can fire on the next day.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            alarmTime,
            pendingIntent
        )
    }

    /**
     * delayTime is in seconds. Zero arms an alarm for the current moment, and any negative value
     * arms nothing and posts 0 to timeOk instead.
     */
    fun scheduleDelayAlarm(context: Context, delayTime: Int) {
        Logger.log(TAG, "delayTime time= $delayTime")
        if (delayTime >= 0) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.action = "auto.time.delay.action"

            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                // For example, a delayTime of 90 gives an alarm 90 seconds after now.
                add(Calendar.SECOND, delayTime)
            }

            // The fixed request code 102 and the delay action must stay in step with
            // cancelDelayAlarm.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                102,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        } else {
            // 0 is not -1, so TimeOkObserver passes it to its callback and then resets timeOk.
            WelvoMexObservable.timeOkMutable().postValue(0)
        }
    }

    /**
     * Matches what scheduleDailyAlarm builds when it is called with hour 22 and request code 100.
     */
    fun cancelNightAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = "auto.time.night.clock.action"

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            100,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(pendingIntent)
    }

    fun cancelDelayAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = "auto.time.delay.action"

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            102,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(pendingIntent)
    }

    /**
     * Matches what scheduleDailyAlarm builds for hour 6 with request code 101, the only non-22
     * hour used in this object.
     */
    fun cancelMonAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = "auto.time.mon.clock.action"

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            101,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(pendingIntent)
    }

    fun cancelAllAlarms(context: Context) {
        cancelNightAlarm(context)
        cancelMonAlarm(context)
        cancelDelayAlarm(context)
    }

    /**
     * time is the delay in seconds that is passed to scheduleDelayAlarm when the immediate branch
     * is not taken.
     */
    fun checkAndSchedule(context: Context, time: Int) {
        // Cancelling first also removes a delay alarm left over from an earlier call in the case
        // where this call posts 1 instead of arming a new one.
        cancelAllAlarms(context)
        scheduleDailyAlarm(context, 6, 101)
        scheduleDailyAlarm(context, 22, 100)

        Logger.log(TAG, "isDayTime : ${DeviceUtils.isNightTime()}")
        Logger.log(TAG, "getUpdateState : ${TeenModeStore().getSaveUpdateState()}")

        // 满足时间条件且未更新时直接发出 1，否则设置延时闹钟
        if (DeviceUtils.isNightTime() && !TeenModeStore().getSaveUpdateState()) {
            WelvoMexObservable.timeOkMutable().postValue(1)
        } else {
            scheduleDelayAlarm(context, time)
        }
    }

    // ---------- 网络 ----------
    suspend fun fetchWelvoMex(context: Context, onSuccess: (TeenResponse) -> Unit) {
        // Any exception thrown here is logged and onSuccess is skipped, including the one from !!
        // when the app id or key is not stored. The caller gets no failure callback.
        runCatching {
            val req = TeenRequest(
                cid = DeviceUtils.getAndroidId(context),
                appid = TeenModeStore().getAppId()!!,
                appkey = TeenModeStore().getAppKey()!!
            )
            Logger.log(TAG, "getWelvoMex res: $req")
            // The API result becomes the runCatching value, which is what onSuccess receives.
            TeenApiHolder.api().getWelvoMex(req)
        }.onSuccess { response ->
            onSuccess(response)
        }.onFailure { e ->
            Logger.log(TAG, "getWelvoMex onFailure: $e")
        }
    }

    suspend fun fetchWelvoMexStatus(
        context: Context,
        status: Int,
        pwd: String,
        onSuccess: (TeenStatusResponse) -> Unit
    ) {
        // Only the MD5 of pwd is placed in the request; status is sent unchanged.
        runCatching {
            val req = TeenRequest(
                cid = DeviceUtils.getAndroidId(context),
                appid = TeenModeStore().getAppId()!!,
                appkey = TeenModeStore().getAppKey()!!,
                status = status,
                pwd = Md5Utils.instance.md5(pwd)
            )
            Logger.log(TAG, "getTeenModestatus res: $req")
            TeenApiHolder.api().getWelvoMexStatus(req)
        }.onSuccess { response ->
            onSuccess(response)
        }.onFailure { e ->
            Logger.log(TAG, "getTeenModestatus onFailure: $e")
        }
    }

    /**
     * time is forwarded unchanged with the identity fields; failures are logged the same way as in
     * the other calls.
     */
    suspend fun reportTeenTime(context: Context, time: Int, onSuccess: (TeenTimeResponse) -> Unit) {
        runCatching {
            val req = TeenRequest(
                cid = DeviceUtils.getAndroidId(context),
                appid = TeenModeStore().getAppId()!!,
                appkey = TeenModeStore().getAppKey()!!,
                time = time
            )
            Logger.log(TAG, "reportTeenTime res: $req")
            TeenApiHolder.api().reportTeenTime(req)
        }.onSuccess { response ->
            onSuccess(response)
        }.onFailure { e ->
            Logger.log(TAG, "reportTeenTime onFailure: $e")
        }
    }

    /**
     * The request carries only the identity fields, with no password.
     */
    suspend fun resetPassword(context: Context, onSuccess: (TeenResetPwdResponse) -> Unit) {
        runCatching {
            val req = TeenRequest(
                cid = DeviceUtils.getAndroidId(context),
                appid = TeenModeStore().getAppId()!!,
                appkey = TeenModeStore().getAppKey()!!
            )
            Logger.log(TAG, "resetPwd res: $req")
            TeenApiHolder.api().resetPwd(req)
        }.onSuccess { response ->
            onSuccess(response)
        }.onFailure { e ->
            Logger.log(TAG, "resetPwd onFailure: $e")
        }
    }

    suspend fun updatePassword(context: Context, oldPwd: String, newPwd: String, onSuccess: (TeenPwdResponse) -> Unit) {
        runCatching {
            // Both passwords are hashed with the same Md5Utils instance, so the server receives
            // only digests.
            val md5Utils = Md5Utils.instance
            val req = TeenRequest(
                cid = DeviceUtils.getAndroidId(context),
                appid = TeenModeStore().getAppId()!!,
                appkey = TeenModeStore().getAppKey()!!,
                pwd = md5Utils.md5(oldPwd),
                npwd = md5Utils.md5(newPwd)
            )
            Logger.log(TAG, "updatePwd res: $req")
            TeenApiHolder.api().updatePwd(req)
        }.onSuccess { response ->
            onSuccess(response)
        }.onFailure { e ->
            Logger.log(TAG, "updatePwd onFailure: $e")
        }
    }

    // ---------- 弹窗 ----------
    /** 显示青少年模式弹窗并返回实例。 */
    fun showWelvoMexDialog(supportFragmentManager: FragmentManager): WelvoMexDialogFragment {
        // setStyle is called before show because a DialogFragment applies its style when the
        // dialog is created.
        val dialogFragment = WelvoMexDialogFragment()
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme)
        dialogFragment.show(supportFragmentManager, "teen")
        return dialogFragment
    }

    /** 显示 ok 弹窗并返回实例，mode 原样传给弹窗。 */
    fun showTimeOkDialog(supportFragmentManager: FragmentManager, mode: Int): TeenTimeOkDialogFragment {
        // Shown under the tag "timeOk", which is separate from the "teen" tag used by the
        // teen-mode dialog.
        val dialogFragment = TeenTimeOkDialogFragment(mode)
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme)
        dialogFragment.show(supportFragmentManager, "timeOk")
        return dialogFragment
    }

    /** 订阅 timeOk，值不为 -1 时回调并重置为 -1。 */
    fun observeTimeOk(lifecycleOwner: LifecycleOwner, onResult: (Int) -> Unit) {
        // Each call registers a new TimeOkObserver tied to lifecycleOwner, so onResult is only
        // called while that owner's lifecycle allows observation.
        WelvoMexObservable.timeOk().observe(lifecycleOwner, TimeOkObserver(onResult))
    }
}
