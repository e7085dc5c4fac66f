/*
 * Stand-in for the DP content SDK's widget handle (vendor repository only): a widget hands out its page.
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
