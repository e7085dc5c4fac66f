/*
 * Plain stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves.
 * An interstitial ad: loadAd answers with onAdLoadSuccess and onAdRenderSuccess (or onAdLoadFailed without a
 * placement id); showInterstitialAd opens the full-screen stand-in (onAdExposure), and closing it calls
 * onAdDismissed.
 */
package com.jd.ad.sdk.imp.interstitial;

import android.app.Activity;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.JadLoad;
import com.jd.ad.sdk.work.JadPlacementParams;

import standin.ads.AdStandIn;

public class JadInterstitial {
    private final Activity activity;
    private final JadPlacementParams params;
    private final JadListener listener;
    private boolean loaded;

    public JadInterstitial(Activity activity, JadPlacementParams params, JadListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        JadLoad.load(params, listener, id -> {
            loaded = true;
            return AdStandIn.placeholder(activity, "京东 插屏", id);
        });
    }

    public void showInterstitialAd(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdStandIn.open(activity, "京东 插屏", params.getPlacementId(), false, new AdStandIn.Screen() {
            @Override
            public void onShow() {
                listener.onAdExposure();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onClose() {
                listener.onAdDismissed();
            }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
