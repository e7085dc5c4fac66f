/* Plain stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves. Video options of an ad, built by VideoOption.Builder. */
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
