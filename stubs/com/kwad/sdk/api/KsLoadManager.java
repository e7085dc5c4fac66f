/*
 * Plain stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves.
 * Loads ads: each load answers once on the main looper, with the ad when the position id is positive, else
 * with onError(ERROR_NO_ID, ...).
 */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.ads.AdStandIn;

public class KsLoadManager {
    /** Error code of a request without a valid position id. */
    public static final int ERROR_NO_ID = 40003;

    KsLoadManager() {
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    private static boolean valid(KsScene scene) {
        return scene != null && scene.posId > 0;
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        AdStandIn.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_NO_ID, "invalid position id");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
        });
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        AdStandIn.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_NO_ID, "invalid position id");
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene.posId)));
        });
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_NO_ID, "invalid position id");
                return;
            }
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd(scene.posId)));
        });
    }
}
