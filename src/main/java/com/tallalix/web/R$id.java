package com.tallalix.web;

/**
 * View IDs looked up in layouts and menus. Each value must equal the ID compiled into the resource
 * table, or lookups return nothing.
 */
public final class R$id {
    public static final int actionbar_cope = 2131230998;
    public static final int actionbar_open = 2131230999;
    public static final int actionbar_share = 2131231000;
    public static final int actionbar_webview_refresh = 2131231001;
    public static final int container = 2131230772;
    public static final int favorite_content = 2131231172;
    public static final int progress_indicator = 2131232488;
    public static final int title_tool_bar = 2131232617;
    public static final int toast_tv = 2131232620;

    private R$id() {
    }
}
