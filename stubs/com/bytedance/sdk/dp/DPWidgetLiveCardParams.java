/*
 * Stand-in for the DP content SDK's live-card widget parameters (vendor repository only).
 */
package com.bytedance.sdk.dp;

public final class DPWidgetLiveCardParams {
    private DPWidgetLiveCardParams() {
    }

    public static DPWidgetLiveCardParams obtain() {
        return new DPWidgetLiveCardParams();
    }
}
