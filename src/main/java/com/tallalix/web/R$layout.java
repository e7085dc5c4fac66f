package com.tallalix.web;

/**
 * Layout resource IDs for inflation; they must match the compiled resource table.
 */
public final class R$layout {
    public static final int fragment_video_webview = 2131427444;
    public static final int my_web_view_activity = 2131427830;
    public static final int my_web_view_load_url_error = 2131427831;
    public static final int my_web_view_video_loading_progress = 2131427832;
    public static final int toast_custom = 2131427881;

    private R$layout() {
    }
}
