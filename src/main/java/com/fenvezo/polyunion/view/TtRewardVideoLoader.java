/*
 * Handles the Toutiao result for one reward video request made by loadToutiao. An error or a null
 * ad is reported as a load failure and passed on with requestNextDsp. A loaded ad is monitored,
 * reported and stored in the controller, then wired to TtRewardInteractionListener and
 * TtDownloadStatusListener before the app hears onAdReady. The cached callback with an ad argument
 * later tells the app the video is cached and reports a successful load result.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;

import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.AdStatusCodes;
import com.fenvezo.polyunion.util.Log;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

class TtRewardVideoLoader implements TTAdNative.RewardVideoAdListener {
    public final RewardVideoAdController controller;
    public final Context context;

    public TtRewardVideoLoader(RewardVideoAdController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        Log.i("TT RewardVideo " + "onError: " + code + message);
        // Code and message are concatenated without a separator in both the failure detail and the
        // next-DSP reason.
        RewardVideoAdController.getAdData(this.controller).reportLoadFail(this.context, String.valueOf(code), message, "onError: " + code + message);
        RewardVideoAdController.getLogicListener(this.controller).requestNextDsp("onError: " + code + message);

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Log.i("TT RewardVideo " + "onRewardVideoAdLoad");
        if (ad == null) {
            RewardVideoAdController.getAdData(this.controller).reportLoadFail(this.context, null, "Null ad", "onRewardVideoAdLoad ad null");
            RewardVideoAdController.getLogicListener(this.controller).requestNextDsp("onRewardVideoAdLoad ad null");
            return;
        }
        // Success is monitored and reported before the ad is stored and wired.
        RewardVideoAdController.getLogicListener(this.controller).sendRealResMonitor(true);
        RewardVideoAdController.getAdData(this.controller).reportLoadResult(this.context, AdEventReporter.getAdExtra(ad), "");


        // Storing the ad is what makes isReady return true for Toutiao; the listeners below are
        // attached before onAdReady, so a show started from that callback already has them.
        RewardVideoAdController.setTtRewardVideoAd(this.controller, ad);

        // Asks the SDK to show its download bar during playback.
        ad.setShowDownLoadBar(true);
        ad.setRewardAdInteractionListener(new TtRewardInteractionListener(this, ad));
        ad.setDownloadListener(new TtDownloadStatusListener(this, ad));


        RewardVideoAdController.getRewardListener(this.controller).onAdReady();
    }

    /**
     * The no-argument cached callback is ignored; only the variant with the ad below reports.
     */
    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        Log.i("TT RewardVideo " + "onRewardVideoCached");
        RewardVideoAdController.getRewardListener(this.controller).onVideoCached();
        Map<String, String> opt = new HashMap<>();
        opt.put("success", AdStatusCodes.SUCCESS);
        // Extra data comes from the ad stored in the controller rather than from the callback's ad
        // argument.
        AdEventReporter.report(this.context, RewardVideoAdController.getAdData(this.controller), "VIDEO_LOAD_RESULT", opt, AdEventReporter.getAdExtra(RewardVideoAdController.getTtRewardVideoAd(this.controller)));
    }
}
