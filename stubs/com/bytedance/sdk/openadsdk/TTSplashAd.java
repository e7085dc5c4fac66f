/*
 * Plain stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 * A loaded splash ad: its view shows once attached, clicks on it, skips through its button and times out
 * AdStandIn.SPLASH_MILLIS after it shows.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.ads.AdStandIn;

public class TTSplashAd {
    private final Context context;
    private final String codeId;
    private View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        if (view == null) {
            view = AdStandIn.splash(context, "穿山甲 开屏", codeId, new AdStandIn.Shown() {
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
                    if (listener == null) {
                        return;
                    }
                    if (byUser) {
                        listener.onAdSkip();
                    } else {
                        listener.onAdTimeOver();
                    }
                }
            });
        }
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored, as this stub shows no click-eye window.
     */
    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
    }

    /**
     * Always the browser type here; the SDK returns the loaded ad's own type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /**
     * Dropped, since this stub never downloads; the SDK reports progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
