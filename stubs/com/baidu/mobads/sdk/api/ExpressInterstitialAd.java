/*
 * Plain stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves.
 * An express interstitial ad: load answers on the main looper with onNoAd when the ad place id is empty, else
 * with onADLoaded and onAdCacheSuccess; show opens the full-screen stand-in (onADExposed), and closing it calls
 * onAdClose.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.ads.AdStandIn;

public class ExpressInterstitialAd {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setDialogFrame(boolean dialogFrame) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (!AdStandIn.hasId(adPlaceId)) {
                listener.onNoAd(SplashAd.ERROR_NO_ID, "ad place id is empty");
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        if (!loaded) {
            if (listener != null) {
                listener.onADExposureFailed();
            }
            return;
        }
        loaded = false;
        AdStandIn.open(activity, "百度 插屏", adPlaceId, false, new AdStandIn.Screen() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onADExposed();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }
}
