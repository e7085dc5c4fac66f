/* Plain stand-in for the union ad SDK (com.fenvezo.union), which no registry serves and whose source the project lacks. The credentials of one ad request; the third value is the slot (placement) id. */
package com.fenvezo.union;

public class API {
    final String appId;
    final String appKey;
    final String slotId;
    final String channel;
    final String extra;

    public API(String appId, String appKey, String slotId, String channel, String extra) {
        this.appId = appId;
        this.appKey = appKey;
        this.slotId = slotId;
        this.channel = channel;
        this.extra = extra;
    }
}
