/*
 * Turns one slot's config JSON into an AdPlacement that holds its ids and a list of AdInfo, one
 * per network. Entries whose dsp text is not an AdSource constant are dropped. Each AdInfo also
 * sends its lifecycle reports: load result, load failure, show, click, close and dislike. Each
 * report gives AdEventReporter an event name, a map of fields and the caller's ad extras. The load
 * reports carry a duration only if markRequestStart was called before them.
 */
package com.fenvezo.polyunion.bean;

import android.content.Context;

import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.AdStatusCodes;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One slot's config from the aggregator server: the ordered networks (the waterfall) and the ids
 * that the reports carry.
 */
public class AdPlacement {
    /**
     * -99 and -1 are also the values fromJson uses when the JSON lacks these fields.
     */
    private int criteriaId = -99;
    private String searchId = "";
    private int adParallel = -1;
    private final List<AdInfo> dspItems = new ArrayList<>();

    /** Reads the server's answer; entries naming a network that the aggregator doesn't know are left out. */
    public static AdPlacement fromJson(JSONObject json) {
        AdPlacement placement = new AdPlacement();
        placement.criteriaId = json.optInt("criteriaId", -99);
        placement.searchId = json.optString("searchId", "");
        placement.adParallel = json.optInt("adParallel", -1);
        JSONArray items = json.optJSONArray("dspItems");
        // A missing or non-array dspItems leaves the list empty; otherwise the JSON order is kept.
        for (int i = 0; items != null && i < items.length(); i++) {
            // optJSONObject gives null for an element that is not an object, and AdInfo.fromJson
            // returns null for it, so that element is skipped.
            AdInfo info = AdInfo.fromJson(items.optJSONObject(i));
            if (info != null) {
                placement.dspItems.add(info);
            }
        }
        return placement;
    }

    public int getCriteriaId() {
        return criteriaId;
    }

    public String getSearchId() {
        return searchId;
    }

    /** 1 or 3: all networks at once; 2: one after another. */
    public int getAdParallel() {
        return adParallel;
    }

    /** Mutable: the waterfall removes each network once it is done. */
    public List<AdInfo> getDspItems() {
        return dspItems;
    }

    /**
     * One network of the waterfall: its ids and keys for this slot, and the lifecycle reports of the
     * ad loaded through it.
     */
    public static class AdInfo {
        private AdSource adSource;
        private int channel;
        private String appId = "";
        private String appKey = "";
        private String slotId = "";
        private String channelId = "";
        private String extraInfo = "";
        private String unionPosId = "";
        private String unionAppId = "";
        private int adStyle;
        private int renderType;
        private boolean cache;
        /**
         * -1 means markRequestStart has not run, and timed then leaves the duration out.
         */
        private long requestStartTime = -1;

        static AdInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AdInfo info = new AdInfo();
            try {
                // valueOf throws when dsp is missing or does not match a constant name exactly,
                // case included, and then the whole entry is dropped.
                info.adSource = AdSource.valueOf(json.optString("dsp"));
            } catch (IllegalArgumentException e) {
                return null;
            }
            // Missing fields become 0 or an empty string, never null.
            info.channel = json.optInt("channel");
            info.appId = json.optString("appId");
            info.appKey = json.optString("appKey");
            info.slotId = json.optString("slotId");
            info.channelId = json.optString("channelId");
            info.extraInfo = json.optString("extraInfo");
            info.unionPosId = json.optString("unionPosId");
            info.unionAppId = json.optString("unionAppId");
            info.adStyle = json.optInt("adStyle");
            info.renderType = json.optInt("renderType");
            return info;
        }

        public AdSource getAdSource() {
            return adSource;
        }

        /** The network's channel code, as the route report names it. */
        public int getChannel() {
            return channel;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        /** The network's own slot (placement) id. */
        public String getSlotId() {
            return slotId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public String getUnionPosId() {
            return unionPosId;
        }

        public String getUnionAppId() {
            return unionAppId;
        }

        /** Interstitial style: 4 and 5 are the full-screen kinds. */
        public int getAdStyle() {
            return adStyle;
        }

        public int getRenderType() {
            return renderType;
        }

        public void setCache(boolean cache) {
            this.cache = cache;
        }

        public boolean isCache() {
            return cache;
        }

        public void markRequestStart() {
            requestStartTime = System.currentTimeMillis();
        }

        public void reportLoadResult(Context context, Map<String, String> adExtra, String msg) {
            Map<String, String> map = timed();
            map.put("success", AdStatusCodes.SUCCESS);
            // msg is added only when it is non-null and non-empty.
            if (msg != null && msg.length() > 0) {
                map.put("msg", msg);
            }
            AdEventReporter.report(context, this, "AD_LOAD_RESULT", map, adExtra);
        }

        public void reportLoadFail(Context context, String errCode, String errMsg, String detail) {
            Map<String, String> map = timed();
            map.put("success", AdStatusCodes.FAIL);
            // String.valueOf turns a null argument into the text "null", so all three keys are
            // always present.
            map.put("err_code", String.valueOf(errCode));
            map.put("err_msg", String.valueOf(errMsg));
            map.put("detail", String.valueOf(detail));
            // A failure report sends no ad extras.
            AdEventReporter.report(context, this, "AD_LOAD_RESULT", map, null);
        }

        public void reportShow(Context context, Map<String, String> adExtra) {
            AdEventReporter.report(context, this, "AD_SHOW", null, adExtra);
        }

        public void reportClick(Context context, Map<String, String> adExtra) {
            AdEventReporter.report(context, this, "AD_CLICK", null, adExtra);
        }

        /** isAuto: the ad closed by itself (time over, dismissed by the SDK) rather than by the user. */
        public void reportDismiss(Context context, Map<String, String> adExtra, boolean isAuto) {
            Map<String, String> map = new HashMap<>();
            // isauto reuses the success and fail codes as true and false.
            map.put("isauto", isAuto ? AdStatusCodes.SUCCESS : AdStatusCodes.FAIL);
            AdEventReporter.report(context, this, "AD_CLOSE", map, adExtra);
        }

        public void recordDislike(Context context, Map<String, String> adExtra, String reason) {
            Map<String, String> map = new HashMap<>();
            map.put("reason", String.valueOf(reason));
            AdEventReporter.report(context, this, "AD_DISLIKE", map, adExtra);
        }

        private Map<String, String> timed() {
            Map<String, String> map = new HashMap<>();
            // For example, a request started at 1,000 ms and reported at 1,250 ms gives a duration
            // of "250".
            if (requestStartTime > 0) {
                map.put("duration", String.valueOf(System.currentTimeMillis() - requestStartTime));
            }
            return map;
        }
    }
}
