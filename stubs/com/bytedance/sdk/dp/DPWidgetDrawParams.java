/*
 * Stand-in for the DP content SDK's draw-feed widget parameters (vendor repository only).
 */
package com.bytedance.sdk.dp;

import android.view.View;

/**
 * Only titleTopMargin reaches the page in this stub; none of the other parameters here is read.
 */
public final class DPWidgetDrawParams {
    int contentType;
    int channelType;
    boolean hideChannelName;
    boolean hideClose;
    View.OnClickListener closeListener;
    IDPDrawListener listener;
    int titleTopMargin;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams drawContentType(int value) {
        contentType = value;
        return this;
    }

    public DPWidgetDrawParams drawChannelType(int value) {
        channelType = value;
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean value) {
        hideChannelName = value;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean value, View.OnClickListener onClose) {
        hideClose = value;
        closeListener = onClose;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener value) {
        listener = value;
        return this;
    }

    public DPWidgetDrawParams titleTopMargin(int value) {
        titleTopMargin = value;
        return this;
    }
}
