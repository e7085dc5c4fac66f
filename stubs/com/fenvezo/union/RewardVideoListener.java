/* Plain stand-in for the union ad SDK (com.fenvezo.union), which no registry serves and whose source the project lacks. Callbacks of a reward video AdView. */
package com.fenvezo.union;

public interface RewardVideoListener {
    void onAdReady();

    void onAdFailed(String reason);

    void onAdShow();

    void onAdClick(String info);

    void onAdSkip();

    void onPlayCompleted();

    void onAdDismiss();

    void onDialogShow();

    void onDialogDismissed();
}
