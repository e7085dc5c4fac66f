/* Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves. Banner sizes. */
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();

    private BannerAdSize() {
    }
}
