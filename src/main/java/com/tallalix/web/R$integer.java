package com.tallalix.web;

/**
 * Integer resource ID; it must match the packaged resource table.
 */
public final class R$integer {
    public static final int my_web_view_feature = 2131296306;

    private R$integer() {
    }
}
