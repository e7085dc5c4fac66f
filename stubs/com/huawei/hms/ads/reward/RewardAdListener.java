/* Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves. Callbacks of a reward ad: a class with empty bodies, like the SDK's listener classes. */
package com.huawei.hms.ads.reward;

public class RewardAdListener {
    public void onRewardAdLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardAdOpened() {
    }

    public void onRewardAdStarted() {
    }

    public void onRewardAdClosed() {
    }

    public void onRewardAdCompleted() {
    }

    public void onRewardAdLeftApp() {
    }

    public void onRewarded(Reward reward) {
    }
}
