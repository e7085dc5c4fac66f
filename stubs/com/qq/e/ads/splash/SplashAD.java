/*
 * Plain stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves.
 * A splash ad: fetchAndShowIn answers on the main looper with onNoAD when the position id is empty, else with
 * onADLoaded, shows its placeholder in the container (onADPresent, onADExposure), ticks once a second and is
 * dismissed through its skip button or AdStandIn.SPLASH_MILLIS after it shows.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import standin.ads.AdStandIn;

public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private long shownAt;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        AdStandIn.post(() -> {
            if (!AdStandIn.hasId(posId)) {
                listener.onNoAD(new AdError(AdError.NO_POSITION_ID, "position id is empty"));
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            final Runnable[] tick = new Runnable[1];
            View view = AdStandIn.splash(activity, "广点通 开屏", posId, new AdStandIn.Shown() {
                @Override
                public void onShow() {
                    shownAt = SystemClock.uptimeMillis();
                    listener.onADPresent();
                    listener.onADExposure();
                    tick[0].run();
                }

                @Override
                public void onClick() {
                    listener.onADClicked();
                }

                @Override
                public void onEnd(boolean byUser) {
                    AdStandIn.cancel(tick[0]);
                    listener.onADDismissed();
                }
            });
            tick[0] = new Runnable() {
                @Override
                public void run() {
                    long left = AdStandIn.SPLASH_MILLIS - (SystemClock.uptimeMillis() - shownAt);
                    if (left > 0) {
                        listener.onADTick(left);
                        AdStandIn.postDelayed(this, 1000);
                    }
                }
            };
            AdStandIn.addTo(container, view);
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
