/*
 * Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves.
 * A reward ad: loadAd answers on the main looper with onRewardAdFailedToLoad when the ad id is empty, else with
 * onRewardAdLoaded; show opens the full-screen stand-in (onRewardAdOpened, onRewardAdStarted), and closing it
 * ends the "video": onRewardAdCompleted, onRewarded, then onRewardAdClosed.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdErrors;
import com.huawei.hms.ads.AdParam;

import standin.ads.AdStandIn;

public class RewardAd {
    private String adId;
    private RewardAdListener listener = new RewardAdListener();
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void setRewardAdListener(RewardAdListener listener) {
        this.listener = listener != null ? listener : new RewardAdListener();
    }

    public void loadAd(String adId, AdParam param) {
        this.adId = adId;
        AdStandIn.post(() -> {
            if (!AdStandIn.hasId(adId)) {
                listener.onRewardAdFailedToLoad(AdErrors.NO_AD_ID);
                return;
            }
            loaded = true;
            listener.onRewardAdLoaded();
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
        AdStandIn.open(activity, "华为 激励视频", adId, true, new AdStandIn.Screen() {
            @Override
            public void onShow() {
                listener.onRewardAdOpened();
                listener.onRewardAdStarted();
            }

            @Override
            public void onComplete() {
                listener.onRewardAdCompleted();
                listener.onRewarded(new Reward());
            }

            @Override
            public void onClose() {
                listener.onRewardAdClosed();
            }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
