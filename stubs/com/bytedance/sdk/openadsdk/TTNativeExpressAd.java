/*
 * Plain stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 * A loaded express (template) ad: render() answers with onRenderSuccess and the view; a banner's view shows
 * once attached and closes through the dislike callback; an interaction ad shows in the full-screen stand-in
 * and closes with onAdDismiss.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.ads.AdStandIn;

public class TTNativeExpressAd {
    private final Context context;
    private final String codeId;
    private final boolean interaction;
    private View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private boolean destroyed;

    TTNativeExpressAd(Context context, String codeId, boolean interaction) {
        this.context = context;
        this.codeId = codeId;
        this.interaction = interaction;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored, so no video callbacks ever arrive here, while the SDK reports playback of video
     * express ads through this listener.
     */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Ignored in this stub, which never rotates banners; the SDK uses this interval for its
     * carousel.
     */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    /**
     * Always the browser type in this stub; the SDK returns the loaded ad's own type, such as
     * download.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** Image ads only: 5 and 15 would be video. */
    public int getImageMode() {
        // Fixed in this stub; the SDK returns the mode of the ad it actually loaded.
        return 3;
    }

    public void render() {
        AdStandIn.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (view == null) {
                view = interaction ? AdStandIn.placeholder(context, "穿山甲 插屏", codeId)
                        : AdStandIn.banner(context, "穿山甲 横幅", codeId, new AdStandIn.Shown() {
                    @Override
                    public void onShow() {
                        if (listener != null) {
                            listener.onAdShow(view, getInteractionType());
                        }
                    }

                    @Override
                    public void onClick() {
                        if (listener != null) {
                            listener.onAdClicked(view, getInteractionType());
                        }
                    }

                    @Override
                    public void onEnd(boolean byUser) {
                        // The dislike choice is made without any dialog, always as position 0; the
                        // SDK passes the user's choice from its own dialog.
                        if (dislike != null) {
                            dislike.onShow();
                            dislike.onSelected(0, "不感兴趣", false);
                        }
                    }
                });
            }
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        AdStandIn.open(activity, "穿山甲 插屏", codeId, false, new AdStandIn.Screen() {
            @Override
            public void onShow() {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked(view, getInteractionType());
                }
            }

            @Override
            public void onClose() {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
