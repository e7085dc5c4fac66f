/* Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves. Callbacks of a banner or interstitial ad: a class with empty bodies, since the app's overrides call super. */
package com.huawei.hms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdLeave() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
