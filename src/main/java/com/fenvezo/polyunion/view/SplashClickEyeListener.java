package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * The TT splash click-eye (the small window a splash shrinks into) for one splash: the activity,
 * ad and container it would animate.
 */
public class SplashClickEyeListener implements ISplashClickEyeListener {
    private final Activity activity;
    private final TTSplashAd splashAd;
    private final FrameLayout container;
    private final boolean openPageIsHomePage;

    public SplashClickEyeListener(Activity activity, TTSplashAd splashAd, FrameLayout container, boolean openPageIsHomePage) {
        this.activity = activity;
        this.splashAd = splashAd;
        this.container = container;
        this.openPageIsHomePage = openPageIsHomePage;
    }
}
