/*
 * Color resource ids for the status bar and window background.
 */
package com.tallalix.commonxy;

public final class R$color {

    private R$color() {}

    public static final int style_statusBarColor = 2131034911;
    public static final int style_windowBackground = 2131034912;
}
