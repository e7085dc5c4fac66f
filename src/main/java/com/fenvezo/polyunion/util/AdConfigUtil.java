package com.fenvezo.polyunion.util;

import android.content.Context;
import android.content.res.Configuration;

import com.fenvezo.polyunion.view.InitSDKConfig;

/**
 * The init config, kept for the whole process once AdView.initSDK has stored it.
 */
public final class AdConfigUtil {
    private static volatile InitSDKConfig config;
    private static volatile int orientation = Configuration.ORIENTATION_PORTRAIT;

    private AdConfigUtil() {
    }

    public static void init(Context context, InitSDKConfig initConfig) {
        config = initConfig;
        if (context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    public static InitSDKConfig getInitConfig() {
        return config;
    }

    /** Empty until init. */
    public static String getAppId() {
        InitSDKConfig c = config;
        return c == null || c.getAppId() == null ? "" : c.getAppId();
    }

    /** The network types over which networks may download apps. */
    public static int[] getAllowedNetworkType() {
        InitSDKConfig c = config;
        return c == null ? new int[0] : c.getTTAllowDownloadNetworkTypes();
    }

    public static boolean isDebug() {
        InitSDKConfig c = config;
        return c != null && c.isDebug();
    }

    /** 1 portrait, 2 landscape: the app's orientation at init. */
    public static int getOrientation() {
        return orientation;
    }
}
