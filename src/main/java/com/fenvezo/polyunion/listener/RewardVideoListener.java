package com.fenvezo.polyunion.listener;

/**
 * The host's callbacks for a reward video request made through AdView.
 */
public interface RewardVideoListener {
    void onVideoCached();

    void onAdReady();

    void onAdShow();

    void onAdClick(String msg);

    void onAdFailed(String msg);

    void onAdReward();

    void onVideoComplete();

    void onAdClose();
}
