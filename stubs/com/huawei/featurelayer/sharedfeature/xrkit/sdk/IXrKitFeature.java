/* Plain stand-in for the Huawei XR Kit SDK (com.huawei.featurelayer.sharedfeature.xrkit.sdk), which no registry serves; the XR Kit itself is a separate installed package that the app loads at run time. The feature that the XR Kit package provides. */
package com.huawei.featurelayer.sharedfeature.xrkit.sdk;

import android.content.Context;

import com.huawei.featurelayer.sharedfeature.xrkit.sdk.listener.IFeatureEventListener;

public interface IXrKitFeature {
    IArSceneView createArSceneView(Context activityContext);

    IArFaceView createArFaceView();

    void setFeatureEventListener(IFeatureEventListener listener);
}
