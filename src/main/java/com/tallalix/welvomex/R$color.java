package com.tallalix.welvomex;

/**
 * Color resource ids; each value must match the compiled resource table.
 */
public final class R$color {

    private R$color() {}

    public static final int colorPrimary = 2131034284;
    public static final int color_find_pwd_text = 2131034285;
    public static final int color_protocol_text = 2131034286;
    public static final int pwd_liner_color = 2131034908;
}
