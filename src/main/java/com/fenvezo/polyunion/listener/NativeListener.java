package com.fenvezo.polyunion.listener;

import com.fenvezo.polyunion.view.NativeAdsResponse;

import java.util.List;

/**
 * What CacheAdLoader tells NativeAd: cached ads, or a miss (isUserTiming: fall back to a live request).
 */
public interface NativeListener {
    void onAdReady(List<NativeAdsResponse> ads);

    void onAdFailed(boolean isUserTiming, String msg);
}
