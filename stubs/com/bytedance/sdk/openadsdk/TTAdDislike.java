/* Plain stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. The dislike (close) choice of a banner. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
