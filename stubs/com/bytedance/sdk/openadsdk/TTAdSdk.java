/* Plain stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Holds only the members that the app calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.ads.AdStandIn;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    /** Succeeds when the config carries an app id; answers on the main looper. */
    public static void init(Context context, TTAdConfig adConfig, final InitCallback callback) {
        final boolean ok = adConfig != null && AdStandIn.hasId(adConfig.appId);
        AdStandIn.post(() -> {
            if (ok) {
                callback.success();
            } else {
                callback.fail(TTAdNative.ERROR_NO_ID, "app id is empty");
            }
        });
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
