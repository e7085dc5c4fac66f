/*
 * Holds the aggregator's init settings, filled through the nested Builder and read through
 * getters. The Builder writes into a single instance that build returns. The Builder has no setter
 * for clientId, channelId, oaidProvider or logSwitchOn, so the first three stay null and
 * logSwitchOn stays false.
 */
package com.fenvezo.polyunion.view;

/**
 * The aggregator's init settings, made with its Builder and handed to AdView.initSDK.
 */
public class InitSDKConfig {
    private String appId = "";
    private String ttAppName = "";
    private String hwAppName = "";
    private int ttAdLoadingPageTheme;
    /**
     * Starts empty, and the Builder swaps null for an empty array, so the getter never returns
     * null.
     */
    private int[] ttAllowDownloadNetworkTypes = new int[0];
    private boolean debug;
    private String clientId;
    private String channelId;
    private String oaidProvider;
    private boolean logSwitchOn;

    public String getAppId() {
        return appId;
    }

    public String getTTAppName() {
        return ttAppName;
    }

    public int getTTAdLoadingPageTheme() {
        return ttAdLoadingPageTheme;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this config.
     */
    public int[] getTTAllowDownloadNetworkTypes() {
        return ttAllowDownloadNetworkTypes;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getClientId() {
        return clientId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getOaidProvider() {
        return oaidProvider;
    }

    public boolean isLogSwitchOn() {
        return logSwitchOn;
    }

    public static class Builder {
        private final InitSDKConfig config = new InitSDKConfig();

        public Builder AppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder TTAppName(String name) {
            config.ttAppName = name;
            return this;
        }

        public Builder setHwAppName(String name) {
            config.hwAppName = name;
            return this;
        }

        public Builder TTAdLoadingPageTheme(int theme) {
            config.ttAdLoadingPageTheme = theme;
            return this;
        }

        /**
         * A varargs call with no arguments stores an empty array.
         */
        public Builder TTAllowDownloadNetworkTypes(int... types) {
            // Cloning keeps later writes to the caller's array out of the config;
            // TTAllowDownloadNetworkTypes(4, 5) stores a fresh two-element copy.
            config.ttAllowDownloadNetworkTypes = types == null ? new int[0] : types.clone();
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        /**
         * Returns the same object on every call, so later Builder calls still change it.
         */
        public InitSDKConfig build() {
            return config;
        }
    }
}
