/*
 * Receives the Kuaishou load result for one reward video request started by loadKuaishou. An
 * error, a null or empty list, or a null first element is reported as a load failure and hands
 * control to the logic listener's requestNextDsp. On success the first ad is stored in the
 * controller and a KsRewardInteractionListener is attached to it. Only after that does the code
 * signal readiness, send the monitor signal and report the load result.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenvezo.polyunion.util.AdEventReporter;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

class KsRewardVideoLoader implements KsLoadManager.RewardVideoAdListener {
    /**
     * The controller owns the ad handle and the listeners; the context is reused by the
     * interaction listener built from this loader.
     */
    public final RewardVideoAdController controller;
    public final Context context;

    public KsRewardVideoLoader(RewardVideoAdController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {

        // Code and message are joined without a separator, so code 40003 with message "x" yields
        // "onError: 40003x" in both the report and the next-DSP reason.
        RewardVideoAdController.getAdData(this.controller).reportLoadFail(this.context, String.valueOf(code), message, "onError: " + code + message);
        RewardVideoAdController.getLogicListener(this.controller).requestNextDsp("onError: " + code + message);
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
        // Null and empty lists are treated alike. Only index 0 is used, so any further ads in a
        // longer list are ignored.
        if (adList == null || adList.size() == 0) {
            RewardVideoAdController.getAdData(this.controller).reportLoadFail(this.context, null, "Null or empty ad list", "onRewardVideoAdLoad adList null");
            RewardVideoAdController.getLogicListener(this.controller).requestNextDsp("onRewardVideoAdLoad adList null");
            return;
        }

        // Stored before the listener is attached, because every interaction callback reads the ad
        // back from the controller.
        RewardVideoAdController.setKsRewardVideoAd(this.controller, adList.get(0));
        // The list's first element can itself be null; that case is reported as "Null ad" and
        // moves on to the next DSP.
        if (RewardVideoAdController.getKsRewardVideoAd(this.controller) != null) {
            RewardVideoAdController.getKsRewardVideoAd(this.controller).setRewardAdInteractionListener(new KsRewardInteractionListener(this));
            // onVideoCached and onAdReady go out together right after load; from here isReady for
            // Kuaishou depends on isAdEnable().
            RewardVideoAdController.getRewardListener(this.controller).onVideoCached();
            RewardVideoAdController.getRewardListener(this.controller).onAdReady();
            RewardVideoAdController.getLogicListener(this.controller).sendRealResMonitor(true);
            RewardVideoAdController.getAdData(this.controller).reportLoadResult(this.context, AdEventReporter.getAdExtra(RewardVideoAdController.getKsRewardVideoAd(this.controller)), "");

        } else {
            RewardVideoAdController.getAdData(this.controller).reportLoadFail(this.context, null, "Null ad", "onRewardVideoAdLoad mKsRewardVideo null");
            RewardVideoAdController.getLogicListener(this.controller).requestNextDsp("onRewardVideoAdLoad mKsRewardVideo null");
        }
    }

    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
    }
}
