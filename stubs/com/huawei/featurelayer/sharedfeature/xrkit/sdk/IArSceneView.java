/* Plain stand-in for the Huawei XR Kit SDK (com.huawei.featurelayer.sharedfeature.xrkit.sdk), which no registry serves; the XR Kit itself is a separate installed package that the app loads at run time. An AR scene view made by the XR Kit package. */
package com.huawei.featurelayer.sharedfeature.xrkit.sdk;

public interface IArSceneView {
}
