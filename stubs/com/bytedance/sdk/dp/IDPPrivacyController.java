/*
 * Stand-in for the DP content SDK's privacy controller (vendor repository only): the app tells the SDK
 * whether teen mode is on; the draw page asks it each time it is shown.
 */
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
