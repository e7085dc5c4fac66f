/*
 * Turns three alarm broadcast actions into the codes 0, 1 and 2, posted through
 * WelvoMexObservable.timeOkMutable() for whoever observes it. Because postValue is used, observers
 * receive the code later on the main thread rather than inside onReceive.
 */
package com.tallalix.welvomex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.utils.Logger
import welvomex.control.WelvoMexObservable

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        Logger.log(TAG, ">>>>>>>action = $action")
        when (action) {
            "auto.time.delay.action" -> {
                WelvoMexObservable.timeOkMutable().postValue(0)
            }
            "auto.time.night.clock.action" -> {
                WelvoMexObservable.timeOkMutable().postValue(1)
            }
            "auto.time.mon.clock.action" -> {
                WelvoMexObservable.timeOkMutable().postValue(2)
            }
            else -> throw IllegalStateException("Type of property $action is not supported")
        }
    }

    companion object {
        private const val TAG = "AlarmReceiver"
    }
}
