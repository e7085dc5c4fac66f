/*
 * Broadcast receiver that refreshes ad configuration when the device's connectivity changes.
 */
package com.eltavo.video.ad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.ads.AdConfigManager

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions and a null context are ignored, and the refresh is the same call initSdks
        // makes at startup.
        if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION && context != null) {
            AdConfigManager.instance.refreshIfDue(context)
        }
    }
}
