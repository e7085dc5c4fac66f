/* Plain stand-in for the JD ad SDK (com.jd.ad.sdk), which no registry serves. An ad request: placement id and sizes, built by JadPlacementParams.Builder. */
package com.jd.ad.sdk.work;

public class JadPlacementParams {
    private String placementId;

    public String getPlacementId() {
        return placementId;
    }

    public static class Builder {
        private final JadPlacementParams params = new JadPlacementParams();

        public Builder setPlacementId(String placementId) {
            params.placementId = placementId;
            return this;
        }

        public Builder setSize(float width, float height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setTolerateTime(float seconds) {
            return this;
        }

        public Builder setSkipTime(int seconds) {
            return this;
        }

        public Builder setCloseHide(boolean hide) {
            return this;
        }

        public JadPlacementParams build() {
            return params;
        }
    }
}
