/*
 * Holds the settings of one ad request, filled through the nested Builder and read through
 * getters. The Builder writes straight into one config instance, and build returns that same
 * instance, so a setter called after build still changes the returned config. Unless set, the
 * request timeout is 5000, the Toutiao splash timeout is 3600 and video voice is on; the other
 * numbers start at zero and the other flags at false.
 */
package com.fenvezo.polyunion.view;

import android.view.ViewGroup;

/**
 * The settings of one ad request (AdView or NativeAd), made with its Builder.
 */
public class AdRequestConfig {
    private String slotId = "";
    /**
     * Zero until set, which matches none of the codes listed at getAdSize.
     */
    private int adSize;
    /**
     * Filled by the Builder's setAdContainer.
     */
    private ViewGroup splashContainer;
    private boolean floatWindowAd;
    /**
     * Size is kept in both dp and px; the two pairs are set separately, and nothing here converts
     * one into the other.
     */
    private int widthDp;
    private int heightDp;
    private int widthPx;
    private int heightPx;
    /** Banner refresh interval in seconds; 0 turns refresh off. */
    private int bannerInterval;
    /**
     * Milliseconds, going by the Builder's parameter name.
     */
    private long requestTimeout = 5000;
    private boolean showDownloadConfirmDialog;
    /**
     * Zero until set, unlike the Toutiao splash timeout, which starts at 3600.
     */
    private int gdtSplashTimeoutMillis;
    private int toutiaoSplashTimeoutMillis = 3600;
    /**
     * Zero until set through the Builder.
     */
    private float jdAdAspectRatio;
    private boolean openPageIsHomePage;
    private boolean cache;
    private boolean videoVoiceOn = true;

    public String getSlotId() {
        return slotId;
    }

    /** 20151018 banner, 20151019 splash, 20151020 interstitial, 20151021 reward video, 20151022 interstitial popup. */
    public int getAdSize() {
        return adSize;
    }

    public ViewGroup getSplashContainer() {
        return splashContainer;
    }

    public boolean isFloatWindowAd() {
        return floatWindowAd;
    }

    public int getWidthDp() {
        return widthDp;
    }

    public int getHeightDp() {
        return heightDp;
    }

    public int getWidthPx() {
        return widthPx;
    }

    public int getHeightPx() {
        return heightPx;
    }

    public int getBannerInterval() {
        return bannerInterval;
    }

    public long getRequestTimeout() {
        return requestTimeout;
    }

    /**
     * The only setter on the config itself, so the timeout can still change after build.
     */
    public void setRequestTimeout(long requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public boolean isShowDownloadConfirmDialog() {
        return showDownloadConfirmDialog;
    }

    public int getGdtSplashTimeoutMillis() {
        return gdtSplashTimeoutMillis;
    }

    public int getToutiaoSplashTimeoutMillis() {
        return toutiaoSplashTimeoutMillis;
    }

    public float getJdAdAspectRatio() {
        return jdAdAspectRatio;
    }

    public boolean isOpenPageHomePage() {
        return openPageIsHomePage;
    }

    /** A native request served from the ads cached by NativeCachedAdUtil. */
    public boolean isCache() {
        return cache;
    }

    public boolean isVideoVoiceOn() {
        return videoVoiceOn;
    }

    /**
     * Each setter returns this, so calls chain and end with build.
     */
    public static class Builder {
        /**
         * One instance per Builder; every setter writes into it, and build hands it out without
         * copying.
         */
        private final AdRequestConfig config = new AdRequestConfig();

        public Builder setSlotId(String slotId) {
            // A null argument is stored as it is and replaces the default.
            config.slotId = slotId;
            return this;
        }

        public Builder setAdSize(int adSize) {
            config.adSize = adSize;
            return this;
        }

        /** The container that a splash shows in. */
        public Builder setAdContainer(ViewGroup container) {
            config.splashContainer = container;
            return this;
        }

        public Builder setFloatWindowAd(boolean floatWindowAd) {
            config.floatWindowAd = floatWindowAd;
            return this;
        }

        /**
         * Sets both dp values together; the px pair stays as it was.
         */
        public Builder setSizeDp(int widthDp, int heightDp) {
            config.widthDp = widthDp;
            config.heightDp = heightDp;
            return this;
        }

        /**
         * Sets both px values together; the dp pair stays as it was.
         */
        public Builder setSizePx(int widthPx, int heightPx) {
            config.widthPx = widthPx;
            config.heightPx = heightPx;
            return this;
        }

        public Builder setBannerInterval(int seconds) {
            config.bannerInterval = seconds;
            return this;
        }

        public Builder setRequestTimeout(long millis) {
            config.requestTimeout = millis;
            return this;
        }

        public Builder setShowDownloadConfirmDialog(boolean show) {
            config.showDownloadConfirmDialog = show;
            return this;
        }

        public Builder setGdtSplashTimeoutMillis(int millis) {
            config.gdtSplashTimeoutMillis = millis;
            return this;
        }

        public Builder setToutiaoSplashTimeoutMillis(int millis) {
            config.toutiaoSplashTimeoutMillis = millis;
            return this;
        }

        public Builder setJdAdAspectRatio(float ratio) {
            config.jdAdAspectRatio = ratio;
            return this;
        }

        /**
         * Stored in openPageIsHomePage and read back through isOpenPageHomePage.
         */
        public Builder setOpenPageIsHomePage(boolean homePage) {
            config.openPageIsHomePage = homePage;
            return this;
        }

        public Builder setCache(boolean cache) {
            config.cache = cache;
            return this;
        }

        public Builder setVideoVoiceOn(boolean on) {
            config.videoVoiceOn = on;
            return this;
        }

        /**
         * Returns the same object on every call, so two builds from one Builder share their state.
         */
        public AdRequestConfig build() {
            return config;
        }
    }
}
