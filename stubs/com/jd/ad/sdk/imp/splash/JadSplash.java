/*
 * Plain stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves.
 * A splash ad: loadAd answers with onAdLoadSuccess and onAdRenderSuccess (or onAdLoadFailed without a placement
 * id); showAd puts its placeholder into the container, exposed once attached and dismissed through its skip
 * button or AdStandIn.SPLASH_MILLIS after it shows.
 */
package com.jd.ad.sdk.imp.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.JadLoad;
import com.jd.ad.sdk.work.JadPlacementParams;

import standin.ads.AdStandIn;

public class JadSplash {
    private final Activity activity;
    private final JadPlacementParams params;
    private final JadListener listener;
    private View view;
    private boolean destroyed;

    public JadSplash(Activity activity, JadPlacementParams params, JadListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        JadLoad.load(params, listener, id -> view = AdStandIn.splash(activity, "京东 开屏", id, new AdStandIn.Shown() {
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

    public void showAd(ViewGroup container) {
        if (view != null && view.getParent() == null) {
            AdStandIn.addTo(container, view);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
