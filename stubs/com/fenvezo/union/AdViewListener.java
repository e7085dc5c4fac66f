/* Plain stand-in for the union ad SDK (com.fenvezo.union), which no registry serves and whose source the project lacks. Callbacks of a banner, splash or interstitial AdView. */
package com.fenvezo.union;

public interface AdViewListener {
    void onAdReady();

    void onAdShow();

    void onAdClick(String info);

    void onAdFailed(String reason);

    void onAdDismissed();

    void onAdSkip();

    void onAdSwitch();

    void onPlayCompleted();

    void onDialogShow();

    void onDialogDismissed();
}
