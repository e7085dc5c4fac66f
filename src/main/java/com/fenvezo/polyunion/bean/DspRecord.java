package com.fenvezo.polyunion.bean;

/**
 * One entry of a request's route: which network slot was tried and how it ended.
 */
public class DspRecord {
    private final String appId;
    private final String slotId;
    private String result;
    private final String channel;

    public DspRecord(String appId, String slotId, String result, String channel) {
        this.appId = appId;
        this.slotId = slotId;
        this.result = result;
        this.channel = channel;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAppId() {
        return appId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getResult() {
        return result;
    }

    public String getChannel() {
        return channel;
    }
}
