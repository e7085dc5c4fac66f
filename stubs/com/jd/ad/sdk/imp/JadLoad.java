/* Plain stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves. The load step shared by its ads: answers on the main looper, failing without a placement id. */
package com.jd.ad.sdk.imp;

import android.view.View;

import com.jd.ad.sdk.work.JadPlacementParams;

import standin.ads.AdStandIn;

public final class JadLoad {
    /** Error code of a request without a placement id. */
    public static final int ERROR_NO_ID = 10001;

    private JadLoad() {
    }

    /** Posts onAdLoadSuccess then onAdRenderSuccess with the made view, or onAdLoadFailed. */
    public static void load(final JadPlacementParams params, final JadListener listener, final ViewMaker maker) {
        AdStandIn.post(() -> {
            if (params == null || !AdStandIn.hasId(params.getPlacementId())) {
                listener.onAdLoadFailed(ERROR_NO_ID, "placement id is empty");
                return;
            }
            listener.onAdLoadSuccess();
            listener.onAdRenderSuccess(maker.make(params.getPlacementId()));
        });
    }

    public interface ViewMaker {
        View make(String placementId);
    }
}
