/*
 * Plain stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves.
 * A banner ad: loadAd answers with onAdLoadSuccess and onAdRenderSuccess with its placeholder (or
 * onAdLoadFailed without a placement id); the placeholder is exposed once attached, and its close button calls
 * onAdDismissed.
 */
package com.jd.ad.sdk.imp.banner;

import android.app.Activity;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.JadLoad;
import com.jd.ad.sdk.work.JadPlacementParams;

import standin.ads.AdStandIn;

public class JadBanner {
    private final Activity activity;
    private final JadPlacementParams params;
    private final JadListener listener;
    private boolean destroyed;

    public JadBanner(Activity activity, JadPlacementParams params, JadListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        JadLoad.load(params, listener, id -> AdStandIn.banner(activity, "京东 横幅", id, new AdStandIn.Shown() {
            @Override
            public void onShow() {
                listener.onAdExposure();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onEnd(boolean byUser) {
                if (!destroyed) {
                    listener.onAdDismissed();
                }
            }
        }));
    }

    public void destroy() {
        destroyed = true;
    }
}
