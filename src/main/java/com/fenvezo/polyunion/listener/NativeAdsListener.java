package com.fenvezo.polyunion.listener;

import com.fenvezo.polyunion.view.NativeAdsResponse;

import java.util.List;

/**
 * The host's callbacks for a native ad request made through NativeAd.
 */
public interface NativeAdsListener {
    void onAdReady(List<NativeAdsResponse> ads);

    void onAdFailed(String msg);
}
