/*
 * Stand-in for ByteDance AppLog (vendor repository only). It reports nothing anywhere: init keeps the
 * config it is given, and starts only when that config names an app id.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public final class AppLog {
    private static boolean started;

    private AppLog() {
    }

    public static synchronized void init(Context context, InitConfig initConfig) {
        started = context != null && initConfig != null
                && initConfig.getAppId() != null && !initConfig.getAppId().isEmpty();
        Log.d("AppLog", "init " + initConfig + " started=" + started);
    }
}
