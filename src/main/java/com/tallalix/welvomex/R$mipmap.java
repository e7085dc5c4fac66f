package com.tallalix.welvomex;

/**
 * Mipmap resource ids; each value must match the compiled resource table.
 */
public final class R$mipmap {

    private R$mipmap() {}

    public static final int teen_mode_image = 2131755013;
}
