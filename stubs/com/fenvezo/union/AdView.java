/*
 * Plain stand-in for the union ad SDK (com.fenvezo.union), which no registry serves and whose source the project lacks.
 * One ad of any AdSize. It loads by itself once a listener is set (nothing calls a load method): on the main
 * looper it answers onAdFailed when the API's slot id is empty, else onAdReady. A banner or splash then shows
 * its placeholder in itself once attached (onAdShow; a banner switches every banner interval while shown, a
 * splash ends by itself with onAdDismissed after AdStandIn's splash time);
 * the request's extra info may name a splash's material type ("material=3") and ask for the SDK's confirm dialog
 * on a click ("confirm=1": onDialogShow, and onDialogDismissed when it is closed);
 * an interstitial (showInterstialAd*) or reward video (showVideoAd) opens the full-screen stand-in, whose
 * closing calls onAdDismissed / onPlayCompleted and onAdDismiss.
 */
package com.fenvezo.union;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdStandIn;

public class AdView extends FrameLayout {
    /** Error code of a request without a slot id. */
    public static final int ERROR_NO_SLOT = 1001;

    private static final Map<String, int[]> SIZES = new HashMap<>();

    private final AdSize adSize;
    private final API api;
    private AdViewListener listener;
    private RewardVideoListener rewardListener;
    private boolean loadStarted;
    private boolean ready;
    private boolean shown;
    private boolean destroyed;
    private int bannerIntervalSeconds;
    private TextView placeholder;
    private final Runnable bannerSwitch = new Runnable() {
        @Override
        public void run() {
            if (!destroyed && isAttachedToWindow()) {
                refreshBannerNow();
            }
        }
    };

    /** A shown splash ends by itself after AdStandIn's splash time, as the other networks' splashes do. */
    private final Runnable splashOver = new Runnable() {
        @Override
        public void run() {
            if (!destroyed && listener != null) {
                listener.onAdDismissed();
            }
        }
    };

    public AdView(Context context, AdSize adSize, String key, String tag, API api) {
        super(context);
        this.adSize = adSize;
        this.api = api;
    }

    /** Size in px of the ads of one slot. */
    public static void setAdSize(String slotId, int width, int height) {
        synchronized (SIZES) {
            SIZES.put(slotId, new int[]{width, height});
        }
    }

    public static void setAllowedNetworkType(int... types) {
    }

    public static void preLoad(Context context, String clientId, String channelId, Object oaidProvider) {
    }

    public static void setLogSwitch(boolean on) {
    }

    public static void setIsDebug(boolean debug) {
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        startLoad();
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.rewardListener = listener;
        startLoad();
    }

    public void setVideoListener(VideoPlayListener listener) {
    }

    public void setRewardVideoOrientation(int orientation) {
    }

    public void setBannerInterval(int seconds) {
        bannerIntervalSeconds = seconds;
    }

    /** As the extra info names it: 3, a video with its own skip ("material=3"); else 1, an image splash. */
    public int getSplashAdMaterialType() {
        return extra("material=3") ? 3 : 1;
    }

    private boolean extra(String item) {
        return api != null && api.extra != null && ("&" + api.extra + "&").contains("&" + item + "&");
    }

    private String slotId() {
        return api == null ? null : api.slotId;
    }

    private void startLoad() {
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        AdStandIn.post(this::load);
    }

    private void load() {
        if (destroyed) {
            return;
        }
        if (!AdStandIn.hasId(slotId())) {
            String reason = ERROR_NO_SLOT + ": slot id is empty";
            if (listener != null) {
                listener.onAdFailed(reason);
            }
            if (rewardListener != null) {
                rewardListener.onAdFailed(reason);
            }
            return;
        }
        ready = true;
        if (adSize == AdSize.VideoAd) {
            if (rewardListener != null) {
                rewardListener.onAdReady();
            }
            return;
        }
        if (listener != null) {
            listener.onAdReady();
        }
        if (adSize == AdSize.Banner || adSize == AdSize.NativeBanner || adSize == AdSize.SplashAd) {
            showPlaceholder();
        }
    }

    private void showPlaceholder() {
        placeholder = AdStandIn.placeholder(getContext(), "联盟 " + adSize.name(), slotId());
        placeholder.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(slotId());
                if (extra("confirm=1")) {
                    confirmDialog();
                }
            }
        });
        int[] size;
        synchronized (SIZES) {
            size = SIZES.get(slotId());
        }
        addView(placeholder, size != null ? new LayoutParams(size[0], size[1])
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdStandIn.whenAttached(placeholder, () -> {
            if (destroyed) {
                return;
            }
            if (listener != null) {
                listener.onAdShow();
            }
            if (adSize == AdSize.SplashAd) {
                AdStandIn.postDelayed(splashOver, AdStandIn.SPLASH_MILLIS);
            }
            scheduleBannerSwitch();
        });
    }

    /** The SDK's own confirm dialog over the ad. */
    private void confirmDialog() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(AdStandIn.placeholder(getContext(), "联盟 确认", slotId()));
        dialog.setOnDismissListener(d -> listener.onDialogDismissed());
        dialog.show();
        listener.onDialogShow();
    }

    private void scheduleBannerSwitch() {
        if (adSize != AdSize.SplashAd && bannerIntervalSeconds > 0) {
            AdStandIn.cancel(bannerSwitch);
            AdStandIn.postDelayed(bannerSwitch, bannerIntervalSeconds * 1000L);
        }
    }

    /** A shown banner switches to its next ad (onAdSwitch). */
    public void refreshBannerNow() {
        if (destroyed || placeholder == null || listener == null) {
            return;
        }
        listener.onAdSwitch();
        scheduleBannerSwitch();
    }

    public void showInterstialAd(int requestCode) {
        showInterstitial();
    }

    public void showInterstialAdByPopup(int requestCode) {
        showInterstitial();
    }

    private void showInterstitial() {
        if (!ready || shown || destroyed || listener == null) {
            return;
        }
        shown = true;
        AdStandIn.open(getContext(), "联盟 插屏", slotId(), false, new AdStandIn.Screen() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClick(slotId());
            }

            @Override
            public void onClose() {
                listener.onAdDismissed();
            }
        });
    }

    public boolean isVideoAdOk() {
        return ready && !shown && !destroyed;
    }

    public void showVideoAd() {
        if (!isVideoAdOk() || rewardListener == null) {
            return;
        }
        shown = true;
        AdStandIn.open(getContext(), "联盟 激励视频", slotId(), true, new AdStandIn.Screen() {
            @Override
            public void onShow() {
                rewardListener.onAdShow();
            }

            @Override
            public void onClick() {
                rewardListener.onAdClick(slotId());
            }

            @Override
            public void onComplete() {
                rewardListener.onPlayCompleted();
            }

            @Override
            public void onClose() {
                rewardListener.onAdDismiss();
            }
        });
    }

    public void onDestroyAd() {
        destroyed = true;
        AdStandIn.cancel(bannerSwitch);
        AdStandIn.cancel(splashOver);
        removeAllViews();
    }
}
