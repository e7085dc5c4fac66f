package com.tallalix.welvomex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.utils.Logger
import welvomex.control.WelvoMexState

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        Logger.log(TAG, ">>>>>>>action = $action")
        // Each action posts code 0, 1 or 2. A null intent or any other action throws, crashing the
        // receiver.
        when (action) {
            "auto.time.delay.action" -> {
                WelvoMexState.alarmEvent().postValue(0)
            }
            "auto.time.night.clock.action" -> {
                WelvoMexState.alarmEvent().postValue(1)
            }
            "auto.time.mon.clock.action" -> {
                WelvoMexState.alarmEvent().postValue(2)
            }
            else -> throw IllegalStateException("Type of property $action is not supported")
        }
    }

    companion object {
        private const val TAG = "AlarmReceiver"
    }
}
