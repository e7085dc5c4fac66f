package com.tallalix.web;

/**
 * Resource IDs of this package, one nested class per resource type. The values must match the
 * resource table packaged with the app (res/values/public.xml pins the ones the code uses).
 */
public final class R {
    private R() {
    }

    /**
     * Constant IDs of array resources; they must match the resource table packaged with the app.
     */
    public static final class array {
        public static final int my_block_div = 2131623936;
        public static final int my_web_view_block_scheme = 2131623937;

        private array() {
        }
    }

    /**
     * Drawable resource IDs; they must stay in step with the packaged resource table.
     */
    public static final class drawable {
        public static final int my_icon_refresh = 2131166212;
        public static final int my_icon_video = 2131166213;
        public static final int toast_bg_shape = 2131166224;

        private drawable() {
        }
    }

    /**
     * View IDs looked up in layouts and menus. Each value must equal the ID compiled into the resource
     * table, or lookups return nothing.
     */
    public static final class id {
        public static final int actionbar_cope = 2131230998;
        public static final int actionbar_open = 2131230999;
        public static final int actionbar_share = 2131231000;
        public static final int actionbar_webview_refresh = 2131231001;
        public static final int container = 2131230772;
        public static final int favorite_content = 2131231172;
        public static final int progress_indicator = 2131232488;
        public static final int title_tool_bar = 2131232617;
        public static final int toast_tv = 2131232620;

        private id() {
        }
    }

    /**
     * Integer resource ID; it must match the packaged resource table.
     */
    public static final class integer {
        public static final int my_web_view_feature = 2131296306;

        private integer() {
        }
    }

    /**
     * Layout resource IDs for inflation; they must match the compiled resource table.
     */
    public static final class layout {
        public static final int fragment_video_webview = 2131427444;
        public static final int my_web_view_activity = 2131427830;
        public static final int my_web_view_load_url_error = 2131427831;
        public static final int my_web_view_video_loading_progress = 2131427832;
        public static final int toast_custom = 2131427881;

        private layout() {
        }
    }

    /**
     * Menu resource ID; it must match the packaged resource table exactly.
     */
    public static final class menu {
        public static final int my_web_view_menu = 2131689476;

        private menu() {
        }
    }

    /**
     * String resource IDs. These values run consecutively in name order, so a string added or removed
     * between them changes the later IDs. The whole class must be regenerated alongside the resource
     * table, not hand-edited.
     */
    public static final class string {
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
        private string() {
        }
    }
}
