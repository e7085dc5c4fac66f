/*
 * Stand-in for the Umeng analytics SDK's UMConfigure (not served by any open registry). It sends nothing:
 * it records what the app hands it (app key, channel, device type) and logs it when logging is on.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        record(key, channelName);
        log("preInit " + key + " channel=" + channelName);
    }

    public static void init(Context context, String key, String channelName, int type, String pushSecret) {
        record(key, channelName);
        deviceType = type;
        initialized = context != null && key != null && !key.isEmpty();
        log("init " + key + " channel=" + channelName + " device=" + type + " ok=" + initialized);
    }

    /** The channel of the last preInit or init. */
    public static String getChannel() {
        return channel;
    }

    private static synchronized void record(String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    private static void log(String message) {
        if (logEnabled) Log.d(TAG, message);
    }
}
