/*
 * Plain stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 * Loads ads: each load answers once on the main looper, with the ad when the slot's code id is non-empty,
 * else with onError(ERROR_NO_ID, ...).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdStandIn;

public class TTAdNative {
    /** Error code of a request without a code id. */
    public static final int ERROR_NO_ID = 40006;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * Only a missing code id fails in this stub; the SDK can also fail a load for other reasons,
     * such as having no ad to fill.
     */
    private static boolean failed(AdSlot slot, final ErrorSink sink) {
        if (slot != null && AdStandIn.hasId(slot.codeId)) {
            return false;
        }
        AdStandIn.post(() -> sink.onError(ERROR_NO_ID, "code id is empty"));
        return true;
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    /**
     * The timeout is ignored, so onTimeout is never called here, while the SDK gives up on a load
     * that is slower than the timeout.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeoutMillis) {
        if (!failed(slot, listener::onError)) {
            AdStandIn.post(() -> listener.onSplashAdLoad(new TTSplashAd(context, slot.codeId)));
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, false);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, true);
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener, final boolean interaction) {
        if (!failed(slot, listener::onError)) {
            AdStandIn.post(() -> {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) {
                    ads.add(new TTNativeExpressAd(context, slot.codeId, interaction));
                }
                listener.onNativeExpressAdLoad(ads);
            });
        }
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        if (!failed(slot, listener::onError)) {
            AdStandIn.post(() -> {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.codeId);
                listener.onFullScreenVideoAdLoad(ad);
                // Both cached callbacks come right after the load, with nothing downloaded; the
                // SDK sends them only once the video is cached.
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        if (!failed(slot, listener::onError)) {
            AdStandIn.post(() -> {
                TTRewardVideoAd ad = new TTRewardVideoAd(slot.codeId);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }
    }
}
