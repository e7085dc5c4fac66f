/*
 * Stand-in for ByteDance AppLog's InitConfig (vendor repository only): the settings that AppLog.init takes.
 */
package com.bytedance.applog;

/**
 * The setters only store values, which nothing but toString reads; AppLog.init checks only the app
 * id.
 */
public class InitConfig {
    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean abEnable;
    private boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    String getAppId() {
        return appId;
    }

    @Override
    public String toString() {
        return "appId=" + appId + " channel=" + channel + " uri=" + uriConfig + " ab=" + abEnable
                + " autoStart=" + autoStart;
    }
}
