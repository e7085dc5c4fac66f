/* Plain stand-in for the Huawei XR Kit SDK (com.huawei.featurelayer.sharedfeature.xrkit.sdk), which no registry serves; the XR Kit itself is a separate installed package that the app loads at run time. Thrown when the installed XR Kit package is too old for a call. */
package com.huawei.featurelayer.sharedfeature.xrkit.sdk.exceptions;

public class XrKitUnavailableServiceApkTooOldException extends RuntimeException {
    public XrKitUnavailableServiceApkTooOldException() {
        super("XR Kit service package is too old");
    }
}
