/*
 * Plain stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves.
 * A banner view: loadAD answers on the main looper with onNoAD when the position id is empty, else with
 * onADReceive and puts its placeholder in itself; it is exposed once attached, and its close button calls
 * onADClosed.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import standin.ads.AdStandIn;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdStandIn.hasId(posId)) {
                listener.onNoAD(new AdError(AdError.NO_POSITION_ID, "position id is empty"));
                return;
            }
            removeAllViews();
            listener.onADReceive();
            AdStandIn.addTo(this, AdStandIn.banner(getContext(), "广点通 横幅", posId, new AdStandIn.Shown() {
                @Override
                public void onShow() {
                    listener.onADExposure();
                }

                @Override
                public void onClick() {
                    listener.onADClicked();
                }

                @Override
                public void onEnd(boolean byUser) {
                    listener.onADClosed();
                }
            }));
        });
    }

    public void setRefresh(int seconds) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
