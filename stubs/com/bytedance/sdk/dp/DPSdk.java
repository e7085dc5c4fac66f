/*
 * Stand-in for the DP content SDK (draw video feed and live cards; vendor repository only). It shows no
 * content: init checks what it is given and reports through the config's InitListener, and the widgets'
 * pages are plain placeholders (DPPlaceholderFragment) that say what they stand for.
 */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

public final class DPSdk {
    private static volatile DPSdkConfig config;
    private static volatile boolean initSuccess;
    private static final WidgetFactory FACTORY = new WidgetFactory();
    private static final LiveService LIVE = new LiveService();

    private DPSdk() {
    }

    /** Succeeds when there is a context and a settings file name; tells the config's InitListener. */
    public static void init(Context context, String configName, DPSdkConfig sdkConfig) {
        config = sdkConfig;
        initSuccess = context != null && configName != null && !configName.isEmpty() && sdkConfig != null;
        Log.d("DPSdk", "init " + configName + " success=" + initSuccess);
        if (sdkConfig != null && sdkConfig.initListener != null) {
            sdkConfig.initListener.onInitComplete(initSuccess);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static WidgetFactory factory() {
        return FACTORY;
    }

    public static LiveService liveService() {
        return LIVE;
    }

    static boolean isTeenagerMode() {
        DPSdkConfig c = config;
        return c != null && c.privacyController != null && c.privacyController.isTeenagerMode();
    }

    public static final class WidgetFactory {
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return widget(DPPlaceholderFragment.newDraw(params.titleTopMargin));
        }

        public IDPWidget createLiveCard(DPWidgetLiveCardParams params) {
            return widget(DPPlaceholderFragment.newLiveCard());
        }

        private static IDPWidget widget(Fragment fragment) {
            return () -> fragment;
        }
    }

    public static final class LiveService {
        /** The live service is up when init succeeded with a LiveConfig; told on the main thread. */
        public void registerLiveListener(ILiveListener listener) {
            DPSdkConfig c = config;
            boolean ok = initSuccess && c != null && c.liveConfig != null;
            new Handler(Looper.getMainLooper()).post(() -> listener.onLiveInit(ok));
        }
    }
}
