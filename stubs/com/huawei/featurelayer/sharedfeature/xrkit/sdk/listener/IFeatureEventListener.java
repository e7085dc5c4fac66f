/* Plain stand-in for the Huawei XR Kit SDK (com.huawei.featurelayer.sharedfeature.xrkit.sdk), which no registry serves; the XR Kit itself is a separate installed package that the app loads at run time. A listener for the feature's events. */
package com.huawei.featurelayer.sharedfeature.xrkit.sdk.listener;

public interface IFeatureEventListener {
}
