/*
 * Stand-in for the DP content SDK's init settings (vendor repository only).
 */
package com.bytedance.sdk.dp;

/**
 * Holds settings copied once from the Builder; DPSdk reads its init listener, live config and
 * privacy controller, while needInitAppLog starts true unless set.
 */
public final class DPSdkConfig {
    final boolean debug;
    final boolean needInitAppLog;
    final IDPPrivacyController privacyController;
    final InitListener initListener;
    final LiveConfig liveConfig;

    private DPSdkConfig(Builder b) {
        debug = b.debug;
        needInitAppLog = b.needInitAppLog;
        privacyController = b.privacyController;
        initListener = b.initListener;
        liveConfig = b.liveConfig;
    }

    /** Told once whether DPSdk.init succeeded. */
    public interface InitListener {
        void onInitComplete(boolean success);
    }

    /** Turns on the live service. */
    public static class LiveConfig {
    }

    public static final class Builder {
        private boolean debug;
        private boolean needInitAppLog = true;
        private IDPPrivacyController privacyController;
        private InitListener initListener;
        private LiveConfig liveConfig;

        public Builder debug(boolean value) {
            debug = value;
            return this;
        }

        public Builder needInitAppLog(boolean value) {
            needInitAppLog = value;
            return this;
        }

        public Builder privacyController(IDPPrivacyController value) {
            privacyController = value;
            return this;
        }

        public Builder initListener(InitListener value) {
            initListener = value;
            return this;
        }

        public Builder liveConfig(LiveConfig value) {
            liveConfig = value;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
