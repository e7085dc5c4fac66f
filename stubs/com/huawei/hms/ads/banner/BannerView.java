/*
 * Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves.
 * A banner view: loadAd answers on the main looper with onAdFailed when the ad id is empty, else with
 * onAdLoaded and its placeholder in itself; it makes an impression once attached, and its close button calls
 * onAdClosed.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdErrors;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

import standin.ads.AdStandIn;

public class BannerView extends FrameLayout {
    private String adId;
    private AdListener listener = new AdListener();
    private boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener != null ? listener : new AdListener();
    }

    public void loadAd(AdParam param) {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdStandIn.hasId(adId)) {
                listener.onAdFailed(AdErrors.NO_AD_ID);
                return;
            }
            removeAllViews();
            AdStandIn.addTo(this, AdStandIn.banner(getContext(), "华为 横幅", adId, new AdStandIn.Shown() {
                @Override
                public void onShow() {
                    listener.onAdImpression();
                }

                @Override
                public void onClick() {
                    listener.onAdClicked();
                }

                @Override
                public void onEnd(boolean byUser) {
                    listener.onAdClosed();
                }
            }));
            listener.onAdLoaded();
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
