/*
 * Stand-in for the Umeng analytics SDK's UMConfigure (not served by any open registry). It sends nothing:
 * it logs what the app hands it (app key, channel, device type) when logging is on.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        log("preInit " + key + " channel=" + channelName);
    }

    public static void init(Context context, String key, String channelName, int type, String pushSecret) {
        boolean ok = context != null && key != null && !key.isEmpty();
        log("init " + key + " channel=" + channelName + " device=" + type + " ok=" + ok);
    }

    private static void log(String message) {
        if (logEnabled) Log.d(TAG, message);
    }
}
