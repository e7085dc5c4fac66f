package com.fenvezo.polyunion.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Process-wide state of the TT splash click-eye: whether it is on, and the splash it would shrink.
 */
public final class SplashClickEyeManager {
    private static volatile SplashClickEyeManager instance;

    private boolean supportSplashClickEye;
    private TTSplashAd splashAd;
    private View splashView;
    private View decorView;

    private SplashClickEyeManager() {
    }

    public static SplashClickEyeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        return instance;
    }

    public void setSupportSplashClickEye(boolean support) {
        supportSplashClickEye = support;
    }

    /** Kept only while the click-eye is on. */
    public void setSplashInfo(TTSplashAd ad, View splashView, View decorView, Activity activity) {
        if (!supportSplashClickEye) {
            return;
        }
        this.splashAd = ad;
        this.splashView = splashView;
        this.decorView = decorView;
    }
}
