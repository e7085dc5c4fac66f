/* Plain stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. The splash "click-eye" (small window after the splash) listener type; the stand-in shows no click-eye. */
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {
}
