package com.fenvezo.polyunion.bean;

import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.NativeAdsResponse;

import java.util.List;

/**
 * Native ads loaded ahead of time for one slot, with the request config that loaded them.
 */
public class CachedAd {
    private final AdRequestConfig requestConfig;
    private final List<NativeAdsResponse> ads;
    private boolean retried;

    public CachedAd(AdRequestConfig requestConfig, List<NativeAdsResponse> ads) {
        this.requestConfig = requestConfig;
        this.ads = ads;
    }

    public AdRequestConfig getRequestConfig() {
        return requestConfig;
    }

    public List<NativeAdsResponse> getAds() {
        return ads;
    }

    public boolean isRetried() {
        return retried;
    }

    public void setRetried(boolean retried) {
        this.retried = retried;
    }
}
