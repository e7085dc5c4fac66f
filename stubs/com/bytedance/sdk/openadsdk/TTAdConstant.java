/* Plain stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Constants that the app reads. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
