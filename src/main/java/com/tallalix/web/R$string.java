package com.tallalix.web;

/**
 * String resource IDs. These values run consecutively in name order, so a string added or removed
 * between them changes the later IDs. The whole class must be regenerated alongside the resource
 * table, not hand-edited.
 */
public final class R$string {
    public static final int my_web_copy_success = 2131493416;
    public static final int my_web_view_action_share = 2131493417;
    public static final int my_web_view_actionbar_more = 2131493418;
    public static final int my_web_view_actionbar_share = 2131493419;
    public static final int my_web_view_back = 2131493420;
    public static final int my_web_view_copy = 2131493421;
    public static final int my_web_view_open = 2131493422;
    public static final int my_web_view_refresh = 2131493423;
    public static final int my_web_view_ssl_cancel = 2131493424;
    public static final int my_web_view_ssl_continue = 2131493425;
    public static final int my_web_view_ssl_fail = 2131493426;
    public static final int my_web_view_string_click_load = 2131493427;
    public static final int my_web_view_string_loading = 2131493428;
    public static final int my_web_view_string_network_err = 2131493429;
    public static final int my_web_view_string_open_file_chooser = 2131493430;
    public static final int my_web_view_string_open_pic_chooser = 2131493431;

    /**
     * A private constructor keeps this constants holder from being instantiated.
     */
    private R$string() {
    }
}
