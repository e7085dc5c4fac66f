/*
 * Relays playback and interaction callbacks from a loaded Kuaishou reward video to the app's
 * RewardVideoListener and to event reporting. Each callback reaches the controller through the
 * loader it was built with. It then pulls the listener, the ad data and the stored KsRewardVideoAd
 * through RewardVideoAdController's static accessors, so the ad must be stored in the controller
 * before any callback runs. Click and dismiss use the AdInfo's own report methods. Reward,
 * completion, error, start and skip go through AdEventReporter.report with a named event.
 */
package com.fenvezo.polyunion.view;

import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.Log;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

class KsRewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

    /**
     * Source of the controller and the Context used in every report; KsRewardVideoLoader builds
     * one of these per loaded ad.
     */
    public final KsRewardVideoLoader loader;

    public KsRewardInteractionListener(KsRewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked() {
        RewardVideoAdController.getRewardListener(this.loader.controller).onAdClick("");
        // The ad extra is read from the ad currently stored in the controller, not from a
        // reference kept here, so a later setKsRewardVideoAd changes what is reported.
        RewardVideoAdController.getAdData(this.loader.controller).reportClick(this.loader.context, AdEventReporter.getAdExtra(RewardVideoAdController.getKsRewardVideoAd(this.loader.controller)));
    }

    public void onExtraRewardVerify(int extraRewardType) {
    }

    @Override
    public void onPageDismiss() {
        RewardVideoAdController.getRewardListener(this.loader.controller).onAdClose();
        // The trailing false is the same value every other dismiss report in the controller
        // passes.
        RewardVideoAdController.getAdData(this.loader.controller).reportDismiss(this.loader.context, AdEventReporter.getAdExtra(RewardVideoAdController.getKsRewardVideoAd(this.loader.controller)), false);
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
    }

    @Override
    public void onRewardVerify() {
        Log.i("KsRewardVideo onRewardVerify");
        RewardVideoAdController.getRewardListener(this.loader.controller).onAdReward();
        AdEventReporter.report(this.loader.context, RewardVideoAdController.getAdData(this.loader.controller), "AD_REWARD", null, AdEventReporter.getAdExtra(RewardVideoAdController.getKsRewardVideoAd(this.loader.controller)));
    }

    @Override
    public void onVideoPlayEnd() {
        Log.i("KsRewardVideo onVideoPlayEnd");
        RewardVideoAdController.getRewardListener(this.loader.controller).onVideoComplete();
        AdEventReporter.report(this.loader.context, RewardVideoAdController.getAdData(this.loader.controller), "VIDEO_COMPLETE", null, AdEventReporter.getAdExtra(RewardVideoAdController.getKsRewardVideoAd(this.loader.controller)));
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        Log.i("KsRewardVideo onVideoPlayError: " + code + "---" + extra);
        // A playback error reaches the app as onAdFailed and does not call requestNextDsp, so no
        // other network is tried here; code 3 with extra 5 gives "KsRewardVideo onVideoPlayError:
        // 3---5".
        RewardVideoAdController.getRewardListener(this.loader.controller).onAdFailed("KsRewardVideo " + "onVideoPlayError: " + code + "---" + extra);
        Map<String, String> opt = new HashMap<>();
        // Both values become strings by concatenation with an empty string, so err_msg holds the
        // numeric extra rather than text.
        opt.put("err_code", "" + code);
        opt.put("err_msg", "" + extra);
        AdEventReporter.report(this.loader.context, RewardVideoAdController.getAdData(this.loader.controller), "VIDEO_ERROR", opt, AdEventReporter.getAdExtra(RewardVideoAdController.getKsRewardVideoAd(this.loader.controller)));
    }

    @Override
    public void onVideoPlayStart() {
        Log.i("KsRewardVideo onVideoPlayStart");
        // Start is only reported; the app listener gets no call.
        AdEventReporter.report(this.loader.context, RewardVideoAdController.getAdData(this.loader.controller), "VIDEO_START", null, AdEventReporter.getAdExtra(RewardVideoAdController.getKsRewardVideoAd(this.loader.controller)));
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
        Log.i("KsRewardVideo onVideoSkipToEnd");
        // Skipping is only reported: playDuration is not passed on and the app listener is not
        // told.
        AdEventReporter.report(this.loader.context, RewardVideoAdController.getAdData(this.loader.controller), "VIDEO_SKIP_TO_END", null, AdEventReporter.getAdExtra(RewardVideoAdController.getKsRewardVideoAd(this.loader.controller)));
    }
}
