/*
 * Plain stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves.
 * An interstitial ad: a load answers on the main looper with onNoAD when the position id is empty, else with
 * onADReceive and onRenderSuccess; a show opens the full-screen stand-in (onADOpened, onADExposure), and
 * closing it, by its button or close(), calls onADClosed.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import standin.ads.AdStandIn;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean shown;
    private AdStandIn.Handle handle;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (!AdStandIn.hasId(posId)) {
                listener.onNoAD(new AdError(AdError.NO_POSITION_ID, "position id is empty"));
                return;
            }
            loaded = true;
            shown = false;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /** Loaded and not yet shown. */
    public boolean isValid() {
        return loaded && !shown;
    }

    public void show(Activity activity) {
        open(activity, "广点通 插屏");
    }

    public void showAsPopupWindow(Activity activity) {
        open(activity, "广点通 插屏");
    }

    public void showFullScreenAD(Activity activity) {
        open(activity, "广点通 全屏插屏");
    }

    private void open(Activity activity, String network) {
        if (!isValid()) {
            return;
        }
        shown = true;
        handle = AdStandIn.open(activity, network, posId, false, new AdStandIn.Screen() {
            @Override
            public void onShow() {
                listener.onADOpened();
                listener.onADExposure();
            }

            @Override
            public void onClick() {
                listener.onADClicked();
            }

            @Override
            public void onClose() {
                listener.onADClosed();
            }
        });
    }

    public void close() {
        if (handle != null) {
            handle.close();
        }
    }

    public void destroy() {
        loaded = false;
    }
}
