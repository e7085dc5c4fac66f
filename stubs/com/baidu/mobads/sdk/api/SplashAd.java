/*
 * Plain stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves.
 * A splash ad: loadAndShow answers on the main looper with onAdFailed when the ad place id is empty, else with
 * onADLoaded and onAdCacheSuccess, shows its placeholder in the container (onAdPresent) and is dismissed
 * through its skip button or AdStandIn.SPLASH_MILLIS after it shows.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.ads.AdStandIn;

public class SplashAd {
    /** Error code of a request without an ad place id. */
    public static final int ERROR_NO_ID = 1040001;

    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private boolean destroyed;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void loadAndShow(final ViewGroup container) {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdStandIn.hasId(adPlaceId)) {
                listener.onAdFailed(ERROR_NO_ID + " ad place id is empty");
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            AdStandIn.addTo(container, AdStandIn.splash(context, "百度 开屏", adPlaceId, new AdStandIn.Shown() {
                @Override
                public void onShow() {
                    listener.onAdPresent();
                }

                @Override
                public void onClick() {
                    listener.onAdClick();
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

    public void destroy() {
        destroyed = true;
    }
}
