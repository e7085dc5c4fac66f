/*
 * Plain stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves.
 * A reward video ad: load answers on the main looper with onAdFailed when the ad place id is empty, else with
 * onAdLoaded and onVideoDownloadSuccess; show opens the full-screen stand-in (onAdShow), and closing it ends
 * the "video": playCompletion, onRewardVerify(true), then onAdClose.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.ads.AdStandIn;

public class RewardVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();
    }

    public void load() {
        AdStandIn.post(() -> {
            if (!AdStandIn.hasId(adPlaceId)) {
                listener.onAdFailed(SplashAd.ERROR_NO_ID + " ad place id is empty");
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        AdStandIn.open(context, "百度 激励视频", adPlaceId, true, new AdStandIn.Screen() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClick();
            }

            @Override
            public void onComplete() {
                listener.playCompletion();
                listener.onRewardVerify(true);
            }

            @Override
            public void onClose() {
                listener.onAdClose(1f);
            }
        });
    }
}
