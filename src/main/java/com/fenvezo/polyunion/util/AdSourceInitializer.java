package com.fenvezo.polyunion.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.listener.InitCallback;
import com.fenvezo.polyunion.view.InitSDKConfig;

/**
 * Initialises one ad network before its first ad: the network's SDK must be in the app and the
 * slot's config must name the app id the network knows the app by. TT is started through its SDK,
 * with the names and theme of the init config. Answers on any thread.
 */
public final class AdSourceInitializer {
    public static final int ERROR_NOT_INSTALLED = -1;
    public static final int ERROR_NO_APP_ID = -2;

    private static volatile AdSourceInitializer instance;
    private final Context context;

    private AdSourceInitializer(Context context) {
        this.context = context;
    }

    public static AdSourceInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (AdSourceInitializer.class) {
                if (instance == null) {
                    instance = new AdSourceInitializer(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void initAdSource(final AdSource source, String thirdAppId, final InitCallback callback) {
        if (!source.isAdSourceInstalled()) {
            callback.fail(ERROR_NOT_INSTALLED, source + " SDK not installed");
            return;
        }
        if (!DspConfigFetcher.isNotEmpty(thirdAppId)) {
            callback.fail(ERROR_NO_APP_ID, source + " app id is empty");
            return;
        }
        if (source == AdSource.TOUTIAO) {
            InitSDKConfig config = AdConfigUtil.getInitConfig();
            TTAdConfig ttConfig = new TTAdConfig.Builder()
                    .appId(thirdAppId)
                    .appName(config == null ? "" : config.getTTAppName())
                    .titleBarTheme(config == null ? 0 : config.getTTAdLoadingPageTheme())
                    .debug(AdConfigUtil.isDebug())
                    .build();
            TTAdSdk.init(context, ttConfig, new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    source.setInitialized(true);
                    callback.success();
                }

                @Override
                public void fail(int code, String msg) {
                    callback.fail(code, msg);
                }
            });
            return;
        }
        source.setInitialized(true);
        callback.success();
    }
}
