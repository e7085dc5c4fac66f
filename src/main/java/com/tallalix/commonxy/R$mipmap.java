/*
 * Mipmap resource ids for a default app icon and a background image.
 */
package com.tallalix.commonxy;

public final class R$mipmap {

    private R$mipmap() {}

    public static final int def_app_icon = 2131755008;
    public static final int icon_xy_bg = 2131755012;
}
