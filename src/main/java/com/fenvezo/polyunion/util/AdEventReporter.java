/*
 * Builds one JSON body per event from the slot or ad-source fields, then send adds the event name,
 * time and package, serialises it on the caller's thread and posts it to the server's event
 * endpoint on a worker thread. Errors while filling the body are swallowed, so a partial body is
 * still sent, and a failed post is only logged.
 */
package com.fenvezo.polyunion.util;

import android.content.Context;

import com.fenvezo.polyunion.bean.AdPlacement;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.core.ServerSettings;

/**
 * Sends the aggregator's events (request, result, per-ad lifecycle) to the server's event
 * endpoint, as JSON, on a worker thread. A null context or ad is allowed.
 */
public final class AdEventReporter {
    private AdEventReporter() {
    }

    /** What the reports say about an SDK ad object: its kind. Null for no ad. */
    public static Map<String, String> getAdExtra(Object ad) {
        if (ad == null) {
            return null;
        }
        Map<String, String> extra = new HashMap<>();
        // Only the simple class name goes into the report, without its package.
        extra.put("ad_class", ad.getClass().getSimpleName());
        return extra;
    }

    /** The config request of one slot. */
    public static void reportRequest(Context context, String event, String appId, String slotId, String searchId,
                                     int criteriaId, int dspCode, Map<String, String> params) {
        JSONObject body = new JSONObject();
        try {
            body.put("appid", appId);
            body.put("slotid", slotId);
            body.put("sdksearchid", searchId);
            body.put("criteriaId", criteriaId);
            body.put("dspCode", dspCode);
        } catch (Exception ignored) {
        }
        send(context, event, body, params, null);
    }

    /** The end of one request, with the route it took. */
    public static void reportResult(Context context, AdPlacement.AdInfo adInfo, Map<String, String> params, JSONArray route) {
        // Starts from the ad source's fields; a null route is sent as an empty array, so the route
        // key is present even with no route.
        JSONObject body = describe(adInfo);
        try {
            body.put("route", route == null ? new JSONArray() : route);
        } catch (Exception ignored) {
        }
        send(context, "AD_RESULT", body, params, null);
    }

    /** One lifecycle event of the ad loaded through adInfo. */
    public static void report(Context context, AdPlacement.AdInfo adInfo, String event, Map<String, String> params,
                              Map<String, String> adExtra) {
        send(context, event, describe(adInfo), params, adExtra);
    }

    /**
     * A null adInfo gives an empty body, so the event still goes out with only the fields send
     * adds. is_cache is 2 for an ad loaded for the cache and 1 for a live one.
     */
    private static JSONObject describe(AdPlacement.AdInfo adInfo) {
        JSONObject body = new JSONObject();
        if (adInfo != null) {
            try {
                body.put("dsp", String.valueOf(adInfo.getAdSource()));
                body.put("channel", adInfo.getChannel());
                body.put("third_appid", adInfo.getAppId());
                body.put("third_slotid", adInfo.getSlotId());
                body.put("is_cache", adInfo.isCache() ? 2 : 1);
            } catch (Exception ignored) {
            }
        }
        return body;
    }

    private static void send(Context context, String event, JSONObject body, Map<String, String> params,
                             Map<String, String> adExtra) {
        try {
            body.put("event", event);
            body.put("ts", System.currentTimeMillis());
            if (context != null) {
                body.put("pkg", context.getPackageName());
            }
            if (params != null) {
                body.put("params", new JSONObject(params));
            }
            if (adExtra != null) {
                body.put("extra", new JSONObject(adExtra));
            }
        } catch (Exception ignored) {
        }
        // Serialised here, before the hand-off, so later changes to body, params or adExtra cannot
        // alter what the worker sends.
        final String json = body.toString();
        final String url = ServerSettings.url(ServerSettings.POLYUNION_BASE_URL) + "event";
        MainThreadUtil.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the worker; an HTTP or network failure is logged under the event
                    // name and the event is dropped, with no retry.
                    Http.postJson(url, json);
                } catch (Exception e) {
                    Log.e("report " + event, e);
                }
            }
        });
    }
}
