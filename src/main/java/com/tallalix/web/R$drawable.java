package com.tallalix.web;

/**
 * Drawable resource IDs; they must stay in step with the packaged resource table.
 */
public final class R$drawable {
    public static final int my_icon_refresh = 2131166212;
    public static final int my_icon_video = 2131166213;
    public static final int toast_bg_shape = 2131166224;

    private R$drawable() {
    }
}
