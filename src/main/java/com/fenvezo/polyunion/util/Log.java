package com.fenvezo.polyunion.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The aggregator's log, under one tag. Debug and info lines are written while the app is
 * debuggable or the init config asks for debug; errors always.
 */
public final class Log {
    private static final String TAG = "PolyUnion";
    private static volatile boolean verbose = true;

    private Log() {
    }

    public static void init(Context context) {
        boolean debuggable = context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        verbose = debuggable || AdConfigUtil.isDebug();
    }

    public static void d(String msg) {
        if (verbose) android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void d(Throwable e) {
        if (verbose) android.util.Log.d(TAG, "", e);
    }

    public static void i(String msg) {
        if (verbose) android.util.Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        android.util.Log.e(TAG, "", e);
    }

    public static void e(String msg, Throwable e) {
        android.util.Log.e(TAG, String.valueOf(msg), e);
    }
}
