package com.tallalix.web;

/**
 * Menu resource ID; it must match the packaged resource table exactly.
 */
public final class R$menu {
    public static final int my_web_view_menu = 2131689476;

    private R$menu() {
    }
}
