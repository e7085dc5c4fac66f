package com.fenvezo.polyunion.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.fenvezo.polyunion.bean.AdPlacement;
import com.fenvezo.polyunion.listener.DspInfoBack;

import org.json.JSONObject;

import app.core.ServerSettings;

/**
 * Talks to the aggregator server: a slot's network list (the waterfall) and the monitor hits.
 */
public final class DspConfigFetcher {
    private DspConfigFetcher() {
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * Fetches the slot's config on a worker thread and answers there, with the HTTP time in ms. An
     * unknown slot, a server error or no answer ends in onError.
     */
    public static void fetchDspInfo(Context context, String appId, String slotId, DspInfoBack back, boolean isCache) {
        MainThreadUtil.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                String url = ServerSettings.url(ServerSettings.POLYUNION_BASE_URL)
                        + "slot?appId=" + appId + "&slotId=" + slotId + "&isCache=" + (isCache ? 1 : 0);
                JSONObject json;
                try {
                    json = new JSONObject(Http.get(url));
                } catch (Exception e) {
                    Log.e("fetchDspInfo " + slotId, e);
                    back.onError("SDK httpGetDspInfo error: " + e.getMessage(), "", -99, -1, System.currentTimeMillis() - start);
                    return;
                }
                long spend = System.currentTimeMillis() - start;
                int code = json.optInt("code", -1);
                if (code != 0) {
                    back.onError(json.optString("msg", "error " + code), json.optString("searchId", ""),
                            json.optInt("criteriaId", -99), json.optInt("dspCode", code), spend);
                    return;
                }
                back.onDspInfosBack(AdPlacement.fromJson(json), spend, json.optInt("dspCode", 0));
            }
        });
    }

    /** Sends one monitor hit; callers are already on a worker thread. */
    public static void sendMonitor(String type, String url) {
        try {
            Http.get(url);
        } catch (Exception e) {
            Log.e("sendMonitor " + type, e);
        }
    }

    /** The splash "skip" button: white text on a rounded dark translucent pill. */
    public static void applyCloseButtonStyle(Context context, TextView view) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#80000000"));
        bg.setCornerRadius(UIUtils.dp2px(context, 16));
        view.setBackground(bg);
        view.setTextColor(Color.WHITE);
    }
}
