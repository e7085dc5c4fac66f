/*
 * Turns Toutiao app-download callbacks for one reward video into report events and sends each
 * state once per change. The current state lives in the controller's downloadState, read and
 * written through static accessors. Repeated callbacks in the same state, such as many
 * onDownloadActive progress calls, produce a single report until a different state is entered.
 * Each report carries the app name and the ad's extra data, and, where byte counts are known, a
 * whole-number progress percent.
 */
package com.fenvezo.polyunion.view;

import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.AdStatusCodes;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

class TtDownloadStatusListener implements TTAppDownloadListener {
    /**
     * The loader supplies the controller and context; the ad is kept for the extra data attached
     * to each report.
     */
    public final TtRewardVideoLoader loader;
    public final TTRewardVideoAd ad;

    public TtDownloadStatusListener(TtRewardVideoLoader loader, TTRewardVideoAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        // Only the change into the active state is reported, so later progress updates are dropped
        // until another state comes in between.
        if (RewardVideoAdController.getDownloadState(this.loader.controller) != AdStatusCodes.DOWNLOAD_ACTIVE) {
            RewardVideoAdController.setDownloadState(this.loader.controller, AdStatusCodes.DOWNLOAD_ACTIVE);
            Map<String, String> opt = new HashMap<>();
            // A total of zero or less leaves out the progress rather than dividing by zero; 3000
            // of 12000 bytes gives 3000*100/12000 = 25, computed in long before the int cast.
            if (totalBytes > 0L)
                opt.put("app_progress", String.valueOf((int) (currentBytes * 100L / totalBytes)));
            opt.put("app_name", appName);
            AdEventReporter.report(this.loader.context, RewardVideoAdController.getAdData(this.loader.controller), "APP_DOWNLOAD_START", opt, AdEventReporter.getAdExtra(ad));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        if (RewardVideoAdController.getDownloadState(this.loader.controller) != AdStatusCodes.DOWNLOAD_FAILED) {
            RewardVideoAdController.setDownloadState(this.loader.controller, AdStatusCodes.DOWNLOAD_FAILED);
            Map<String, String> opt = new HashMap<>();
            if (totalBytes > 0L)
                opt.put("app_progress", String.valueOf((int) (currentBytes * 100L / totalBytes)));
            opt.put("app_name", appName);
            // Failure and finish share the APP_DOWNLOAD_RESULT event and differ only in the
            // success flag.
            opt.put("success", AdStatusCodes.FAIL);
            AdEventReporter.report(this.loader.context, RewardVideoAdController.getAdData(this.loader.controller), "APP_DOWNLOAD_RESULT", opt, AdEventReporter.getAdExtra(ad));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (RewardVideoAdController.getDownloadState(this.loader.controller) != AdStatusCodes.DOWNLOAD_FINISHED) {
            RewardVideoAdController.setDownloadState(this.loader.controller, AdStatusCodes.DOWNLOAD_FINISHED);
            // No progress on finish, since this callback gives no current byte count.
            Map<String, String> opt = new HashMap<>();
            opt.put("app_name", appName);
            opt.put("success", AdStatusCodes.SUCCESS);
            AdEventReporter.report(this.loader.context, RewardVideoAdController.getAdData(this.loader.controller), "APP_DOWNLOAD_RESULT", opt, AdEventReporter.getAdExtra(ad));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        // A pause followed by a resume counts as two changes, so the next onDownloadActive reports
        // APP_DOWNLOAD_START again.
        if (RewardVideoAdController.getDownloadState(this.loader.controller) != AdStatusCodes.DOWNLOAD_PAUSED) {
            RewardVideoAdController.setDownloadState(this.loader.controller, AdStatusCodes.DOWNLOAD_PAUSED);
            Map<String, String> opt = new HashMap<>();
            if (totalBytes > 0L)
                opt.put("app_progress", String.valueOf((int) (currentBytes * 100L / totalBytes)));
            opt.put("app_name", appName);
            AdEventReporter.report(this.loader.context, RewardVideoAdController.getAdData(this.loader.controller), "APP_DOWNLOAD_PAUSE", opt, AdEventReporter.getAdExtra(ad));
        }
    }

    /**
     * Idle leaves downloadState untouched, so it doesn't count as a change for the checks above.
     */
    @Override
    public void onIdle() {

    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // Installation is reported once for as long as the state stays installed.
        if (RewardVideoAdController.getDownloadState(this.loader.controller) != AdStatusCodes.DOWNLOAD_INSTALLED) {
            RewardVideoAdController.setDownloadState(this.loader.controller, AdStatusCodes.DOWNLOAD_INSTALLED);
            Map<String, String> opt = new HashMap<>();
            opt.put("app_name", appName);
            AdEventReporter.report(this.loader.context, RewardVideoAdController.getAdData(this.loader.controller), "APP_INSTALL_SUCCESS", opt, AdEventReporter.getAdExtra(ad));
        }
    }
}
