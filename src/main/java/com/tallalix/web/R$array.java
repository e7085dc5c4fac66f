package com.tallalix.web;

/**
 * Constant IDs of array resources; they must match the resource table packaged with the app.
 */
public final class R$array {
    public static final int my_block_div = 2131623936;
    public static final int my_web_view_block_scheme = 2131623937;

    private R$array() {
    }
}
