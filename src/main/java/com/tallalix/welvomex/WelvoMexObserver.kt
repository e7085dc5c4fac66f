/*
 * Reacts to its owner's creation by fetching data through WelvoMexManager.fetchWelvoMex, or
 * publishing 3 straight away when there is no network. The response is mapped to a value in
 * WelvoMexState's status LiveData. No response, or a code other than 200, gives 3. A server clock
 * 300 or more seconds away from the device gives 4. A status of 1 gives 1 or 2 by isEduH5. Any
 * other status gives -1 or -2 on the first check of a calendar day and 0 after that. onDestroy and
 * onResume only call super.
 */
package com.tallalix.welvomex

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.utils.Logger
import app.utils.NetworkUtils
import app.utils.TeenModeStore
import app.utils.DeviceUtils
import kotlinx.coroutines.launch
import welvomex.control.WelvoMexManager
import welvomex.control.WelvoMexState
import java.util.TimeZone
import kotlin.math.abs

class WelvoMexObserver(val context: Context) : DefaultLifecycleObserver {

    private fun requestWelvoMexData(owner: LifecycleOwner) {

        // The fetch runs in the owner's lifecycleScope, so it is cancelled when the owner is
        // destroyed.
        owner.lifecycleScope.launch {

            WelvoMexManager.fetchWelvoMex(context){
                if (it != null) {
                    if (it.code == 200) {
                        val serverTime = it.now
                        // Device time is turned from milliseconds to seconds so it can be compared
                        // with the server's seconds value.
                        val device = System.currentTimeMillis() / 1000

                        Logger.log(
                            "WelvoMexObserver",
                            " requestWelvoMexData:abs time = ${abs(serverTime - device)}  "
                        )
                        Logger.log(
                            "WelvoMexObserver",
                            " requestWelvoMexData:abs currentTimeMillis = ${(System.currentTimeMillis() / 1000)} "
                        )

                        //和服务器的时间差太大，不弹窗
                        if (abs(it.now -( System.currentTimeMillis() / 1000)) < 300) {

                            // eduH5 is written only in this branch, so when status is 1 it keeps
                            // whatever value it held before.
                            if (it.status != 1) {
                                val store = TeenModeStore()
                                //判断当天是否已弹过窗
                                val isSameDay = DeviceUtils.isSameDay(
                                    System.currentTimeMillis(),
                                    store.getLongByKey("teen_save_same_day_open_dialog_time"),
                                    TimeZone.getDefault()
                                )
                                // Stored before status changes so WelvoMexDialogFragment reads the
                                // current eduH5 value.
                                WelvoMexState.eduH5.value = it.isEduH5
                                Logger.log(
                                    "WelvoMexObserver",
                                    " requestWelvoMexData isSameDay =${isSameDay} >>>>Utils.isDaySixTime() = ${DeviceUtils.isDayTime()}"
                                )

                                // Example: if the last stored time was yesterday, this branch
                                // publishes -1 or -2 and stores now, so a second fetch later the
                                // same day falls to 0.
                                if (!isSameDay) {
                                    if (it.isEduH5) {
                                        WelvoMexState.statusLiveData().value = -1
                                    }
                                    else{
                                        WelvoMexState.statusLiveData().value = -2
                                    }
                                    TeenModeStore().putLongByKey(
                                        "teen_save_same_day_open_dialog_time",
                                        System.currentTimeMillis()
                                    )
                                }
                                else{
                                    WelvoMexState.statusLiveData().value = 0
                                }
                            }
                            else{
                                if (it.isEduH5){
                                    WelvoMexState.statusLiveData().value = 1
                                }
                                else{
                                    WelvoMexState.statusLiveData().value = 2
                                }
                            }
                        }
                        else{
                            // Example: now = 1000 and device = 1300 gives a gap of 300, which is
                            // not below 300, so 4 is published.
                            WelvoMexState.statusLiveData().value = 4
                        }

                    } else {
                        WelvoMexState.statusLiveData().value = 3
                    }
                }
                else{
                    // A null response from fetchWelvoMex is treated the same as a non-200 code.
                    WelvoMexState.statusLiveData().value = 3
                }

            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Without a connection, no fetch is started and status 3 is published immediately.
        if (NetworkUtils.isNetworkConnected(context)) {
            requestWelvoMexData(owner)
        }
        else{
            WelvoMexState.statusLiveData().value = 3
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }

}
