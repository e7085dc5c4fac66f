/* Plain stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves. Play options of a full-screen ad, built by KsVideoPlayConfig.Builder. */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
