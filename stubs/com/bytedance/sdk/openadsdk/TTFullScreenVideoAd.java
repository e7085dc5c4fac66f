/* Plain stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. A loaded full-screen video ad, shown in the full-screen stand-in; closing it ends the "video". */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.ads.AdStandIn;

public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        /**
         * This stub never calls onSkippedVideo, while the SDK calls it when the user skips the
         * video.
         */
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped because this stub never downloads anything; the SDK reports download
     * progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdStandIn.open(activity, "穿山甲 全屏视频", codeId, true, new AdStandIn.Screen() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }
}
