/* Plain stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves. Global settings that the app sets. */
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
    }
}
