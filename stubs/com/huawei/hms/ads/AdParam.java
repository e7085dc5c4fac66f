/* Plain stand-in for the Huawei HMS ad SDK (com.huawei.hms.ads), which no registry serves. Request parameters, built by AdParam.Builder. */
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public Builder setRequestLocation(boolean requestLocation) {
            return this;
        }

        public AdParam build() {
            return new AdParam();
        }
    }
}
