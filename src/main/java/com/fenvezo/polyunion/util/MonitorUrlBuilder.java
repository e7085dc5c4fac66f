package com.fenvezo.polyunion.util;

import android.content.Context;
import android.os.Build;

import app.core.ServerSettings;

/**
 * Builds the REQ/RES monitor URLs of the aggregator server. The callers append their own
 * "&key=value" pairs after getCommonParams.
 */
public final class MonitorUrlBuilder {
    private MonitorUrlBuilder() {
    }

    /** The monitor endpoint for type "REQ" or "RES"; the type stands in the URL. */
    public static String getMonitorUrl(String type, String appId, String slotId) {
        String base = ServerSettings.url(ServerSettings.POLYUNION_BASE_URL);
        if (base.isEmpty()) {
            return "";
        }
        return base + "monitor?type=" + type;
    }

    public static String getCommonParams(Context context, String appId, String slotId, boolean isCache) {
        StringBuilder sb = new StringBuilder();
        sb.append("&appid=").append(appId);
        sb.append("&slotid=").append(slotId);
        sb.append("&os=android&osv=").append(Build.VERSION.SDK_INT);
        if (context != null) {
            sb.append("&pkg=").append(context.getPackageName());
        }
        sb.append("&ts=").append(System.currentTimeMillis());
        return sb.toString();
    }
}
