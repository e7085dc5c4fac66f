/* Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves. Display callbacks of a splash ad: a class with empty bodies, since the app's overrides call super. */
package com.huawei.hms.ads.splash;

public class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
