/*
 * Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves.
 * A splash view: load answers on the main looper with onAdFailedToLoad when the ad id is empty, else with
 * onAdLoaded and its placeholder in itself; it shows once attached (onAdShowed) and is dismissed through its
 * skip button or AdStandIn.SPLASH_MILLIS after it shows.
 */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdErrors;
import com.huawei.hms.ads.AdParam;

import standin.ads.AdStandIn;

public class SplashView extends FrameLayout {
    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener();
    private boolean destroyed;

    public SplashView(Context context) {
        super(context);
    }

    /** Load callbacks: a class with empty bodies, since the app's overrides call super. */
    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public void setAudioFocusType(int type) {
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        this.displayListener = listener != null ? listener : new SplashAdDisplayListener();
    }

    public void load(final String adId, int orientation, AdParam param, final SplashAdLoadListener listener) {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdStandIn.hasId(adId)) {
                listener.onAdFailedToLoad(AdErrors.NO_AD_ID);
                return;
            }
            removeAllViews();
            listener.onAdLoaded();
            AdStandIn.addTo(this, AdStandIn.splash(getContext(), "华为 开屏", adId, new AdStandIn.Shown() {
                @Override
                public void onShow() {
                    displayListener.onAdShowed();
                }

                @Override
                public void onClick() {
                    displayListener.onAdClick();
                }

                @Override
                public void onEnd(boolean byUser) {
                    if (!destroyed) {
                        listener.onAdDismissed();
                    }
                }
            }));
        });
    }

    public void pauseView() {
    }

    public void resumeView() {
    }

    public void destroyView() {
        destroyed = true;
        removeAllViews();
    }
}
