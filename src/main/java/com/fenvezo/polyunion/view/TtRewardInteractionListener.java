/*
 * Forwards show, click, close, video and reward callbacks from a loaded Toutiao reward video to
 * the app's RewardVideoListener and to reporting. The controller and context come from the
 * TtRewardVideoLoader that built it. The ad whose extra data goes into each report is the one
 * passed in at construction. Show, click and close use the AdInfo's own report methods; the other
 * events go through AdEventReporter.report.
 */
package com.fenvezo.polyunion.view;

import android.os.Bundle;

import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.Log;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class TtRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final TtRewardVideoLoader loader;
    public final TTRewardVideoAd ad;

    public TtRewardInteractionListener(TtRewardVideoLoader loader, TTRewardVideoAd ad) {

        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        Log.i("TT RewardVideo " + "onAdShow");
        RewardVideoAdController.getAdData(loader.controller).reportShow(loader.context, AdEventReporter.getAdExtra(ad));
        RewardVideoAdController.getRewardListener(loader.controller).onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        Log.i("TT RewardVideo " + "onAdVideoBarClick");
        // A click on the video bar counts as the ad click for both the report and the app.
        RewardVideoAdController.getAdData(loader.controller).reportClick(loader.context, AdEventReporter.getAdExtra(ad));
        RewardVideoAdController.getRewardListener(loader.controller).onAdClick("");
    }

    @Override
    public void onAdClose() {
        Log.i("TT RewardVideo " + "onAdClose");
        RewardVideoAdController.getAdData(loader.controller).reportDismiss(loader.context, AdEventReporter.getAdExtra(ad), false);
        RewardVideoAdController.getRewardListener(loader.controller).onAdClose();
    }

    @Override
    public void onVideoError() {
        Log.i("TT RewardVideo " + "onVideoError");
        // A play error reaches the app as onAdFailed; no next DSP is requested.
        RewardVideoAdController.getRewardListener(loader.controller).onAdFailed("TT RewardVideo " + "onVideoError");
        AdEventReporter.report(loader.context, RewardVideoAdController.getAdData(loader.controller), "VIDEO_ERROR", null, AdEventReporter.getAdExtra(ad));
    }

    @Override
    public void onVideoComplete() {
        Log.i("TT RewardVideo " + "onVideoComplete");
        RewardVideoAdController.getRewardListener(loader.controller).onVideoComplete();
        AdEventReporter.report(loader.context, RewardVideoAdController.getAdData(loader.controller), "VIDEO_COMPLETE", null, AdEventReporter.getAdExtra(ad));
    }

    @Override
    public void onSkippedVideo() {
        Log.i("TTRewardVideo Ad " + "onSkippedVideo");
        // A skip is only reported; the app hears nothing until onAdClose.
        AdEventReporter.report(loader.context, RewardVideoAdController.getAdData(loader.controller), "VIDEO_SKIP", null, AdEventReporter.getAdExtra(ad));
    }

    /**
     * Empty: reward handling is done in onRewardVerify below.
     */
    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        Log.i("TT RewardVideo " + "onRewardVerify: " + rewardVerify + "," + rewardAmount + "," + rewardName);

        // The app gets onAdReward only when the reward is verified, but AD_REWARD is reported in
        // both cases; rewardAmount and rewardName are only logged.
        if (rewardVerify) {
            RewardVideoAdController.getRewardListener(loader.controller).onAdReward();
        }
        AdEventReporter.report(loader.context, RewardVideoAdController.getAdData(loader.controller), "AD_REWARD", null, AdEventReporter.getAdExtra(ad));
    }


}
