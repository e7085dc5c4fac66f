/*
 * Plain stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves.
 * A loaded splash ad: its view shows once attached, clicks on it, skips through its button and ends
 * AdStandIn.SPLASH_MILLIS after it shows.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.AdStandIn;

public class KsSplashScreenAd {
    private final long posId;

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String message);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        return AdStandIn.splash(context, "快手 开屏", String.valueOf(posId), new AdStandIn.Shown() {
            @Override
            public void onShow() {
                listener.onAdShowStart();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onEnd(boolean byUser) {
                if (byUser) {
                    listener.onSkippedAd();
                } else {
                    listener.onAdShowEnd();
                }
            }
        });
    }
}
