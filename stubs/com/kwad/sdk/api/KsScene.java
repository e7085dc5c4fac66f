/* Plain stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves. An ad request for one position id, built by KsScene.Builder. */
package com.kwad.sdk.api;

public class KsScene {
    final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
