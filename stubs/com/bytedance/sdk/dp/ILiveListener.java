/*
 * Stand-in for the DP content SDK's live-service listener (vendor repository only).
 */
package com.bytedance.sdk.dp;

public interface ILiveListener {
    void onLiveInit(boolean success);
}
