package com.fenvezo.polyunion.view;

import android.view.View;

import com.fenvezo.polyunion.bean.AdPlacement;

/**
 * One native ad handed to the host: the view that shows it and the network it came from.
 */
public class NativeAdsResponse {
    private final AdPlacement.AdInfo adInfo;
    private final View adView;

    public NativeAdsResponse(AdPlacement.AdInfo adInfo, View adView) {
        this.adInfo = adInfo;
        this.adView = adView;
    }

    public AdPlacement.AdInfo getAdInfo() {
        return adInfo;
    }

    public View getAdView() {
        return adView;
    }
}
