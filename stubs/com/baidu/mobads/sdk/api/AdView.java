/*
 * Plain stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves.
 * A banner view that loads by itself once its listener is set: it answers on the main looper with onAdFailed
 * when the ad place id is empty, else with onAdReady and its placeholder; it is shown once attached, and its
 * close button calls onAdClose.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import standin.ads.AdStandIn;

public class AdView extends RelativeLayout {
    private final String adPlaceId;
    private AdViewListener listener;
    private boolean destroyed;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    public void setListener(AdViewListener listener) {
        boolean first = this.listener == null;
        this.listener = listener;
        if (first) {
            AdStandIn.post(this::load);
        }
    }

    private void load() {
        if (destroyed) {
            return;
        }
        if (!AdStandIn.hasId(adPlaceId)) {
            listener.onAdFailed(SplashAd.ERROR_NO_ID + " ad place id is empty");
            return;
        }
        AdStandIn.addTo(this, AdStandIn.banner(getContext(), "百度 横幅", adPlaceId, new AdStandIn.Shown() {
            @Override
            public void onShow() {
                listener.onAdShow(new JSONObject());
            }

            @Override
            public void onClick() {
                listener.onAdClick(new JSONObject());
            }

            @Override
            public void onEnd(boolean byUser) {
                listener.onAdClose(new JSONObject());
            }
        }));
        listener.onAdReady(this);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
