package com.fenvezo.polyunion.view;

import android.view.View;

/**
 * One native ad handed to the host: the view that shows it.
 */
public class NativeAdsResponse {
    private final View adView;

    public NativeAdsResponse(View adView) {
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }
}
