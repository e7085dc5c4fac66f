/*
 * Stand-in for the DP content SDK's draw-feed listener (vendor repository only). The app overrides
 * nothing, so it holds no callbacks.
 */
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener {
}
