/* Plain stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves. Video callbacks of an interstitial ad; the stand-in's ads hold no video, so nothing calls it. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onVideoPageOpen();

    void onVideoPageClose();
}
