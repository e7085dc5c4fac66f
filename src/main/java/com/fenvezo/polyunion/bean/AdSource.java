package com.fenvezo.polyunion.bean;

/**
 * The ad networks the aggregator routes over. Each is known by one class of its SDK.
 */
public enum AdSource {
    TOUTIAO("com.bytedance.sdk.openadsdk.TTAdSdk"),
    FENVEZO("com.fenvezo.union.AdView"),
    GDT("com.qq.e.comm.managers.setting.GlobalSetting"),
    BAIDU("com.baidu.mobads.sdk.api.AdView"),
    HUAWEI("com.huawei.hms.ads.AdParam"),
    KUAISHOU("com.kwad.sdk.api.KsAdSDK"),
    JD("com.jd.ad.sdk.work.JadPlacementParams");

    private final String sdkClass;
    private volatile boolean initialized;

    AdSource(String sdkClass) {
        this.sdkClass = sdkClass;
    }

    /** Whether this network's SDK is in the app. */
    public boolean isAdSourceInstalled() {
        try {
            Class.forName(sdkClass, false, AdSource.class.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Whether AdSourceInitializer has initialised this network in this process. */
    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
