package com.fenvezo.polyunion.listener;

/**
 * The host's callbacks for banner, splash and interstitial requests made through AdView.
 */
public interface AdViewListener {
    void onAdReady();

    void onAdShow();

    void onAdSwitch();

    void onAdFailed(String msg);

    void onAdClick(String msg);

    void onAdDismissed(String msg);
}
