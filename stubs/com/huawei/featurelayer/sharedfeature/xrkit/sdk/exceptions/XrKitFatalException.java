/* Plain stand-in for the Huawei XR Kit SDK (com.huawei.featurelayer.sharedfeature.xrkit.sdk), which no registry serves; the XR Kit itself is a separate installed package that the app loads at run time. Thrown when the XR Kit feature can't be loaded. */
package com.huawei.featurelayer.sharedfeature.xrkit.sdk.exceptions;

public class XrKitFatalException extends RuntimeException {
    public XrKitFatalException(String message) {
        super(message);
    }
}
