/* Plain stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves. Holds only the members that the app calls. */
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static void setPersonalRecommend(boolean personal) {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
