/* Plain stand-in for the union ad SDK (com.fenvezo.union), which no registry serves and whose source the project lacks. The kinds of ad that an AdView can be. */
package com.fenvezo.union;

public enum AdSize {
    Banner, NativeBanner, SplashAd, InterstitialAd, VideoAd
}
