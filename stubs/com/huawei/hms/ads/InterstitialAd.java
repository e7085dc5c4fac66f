/*
 * Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves.
 * An interstitial ad: loadAd answers on the main looper with onAdFailed when the ad id is empty, else with
 * onAdLoaded; show opens the full-screen stand-in (onAdOpened, onAdImpression), and closing it calls
 * onAdClosed.
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

import standin.ads.AdStandIn;

public class InterstitialAd {
    private String adId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener != null ? listener : new AdListener();
    }

    public void loadAd(AdParam param) {
        AdStandIn.post(() -> {
            if (!AdStandIn.hasId(adId)) {
                listener.onAdFailed(AdErrors.NO_AD_ID);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdStandIn.open(activity, "华为 插屏", adId, false, new AdStandIn.Screen() {
            @Override
            public void onShow() {
                listener.onAdOpened();
                listener.onAdImpression();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onClose() {
                listener.onAdClosed();
            }
        });
    }
}
