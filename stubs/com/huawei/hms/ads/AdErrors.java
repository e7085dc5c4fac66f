/* Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves. The error code that its ads give for a request without an ad id. */
package com.huawei.hms.ads;

public final class AdErrors {
    public static final int NO_AD_ID = 2;

    private AdErrors() {
    }
}
