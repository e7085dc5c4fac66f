package app.common;

import android.content.Context;

import app.core.ServerSettings;

/** Names for the update SDK: its download folder (also its log tag) and the update-server query URL. */
public class AppDirUtil {
    public static String getDirName(Context context) {
        return context.getPackageName();
    }

    public static String getQueryUrl(Context context) {
        return ServerSettings.url(ServerSettings.UPDATE_BASE_URL) + "query";
    }
}
