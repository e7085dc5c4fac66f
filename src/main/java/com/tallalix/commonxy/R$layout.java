/*
 * Layout resource ids for the detail activity, the disagree bottom sheet and the main consent
 * panel that the classes below inflate.
 */
package com.tallalix.commonxy;

public final class R$layout {

    private R$layout() {}

    public static final int activity_xy_detail = 2131427416;
    public static final int xy_dissagree_bottomview = 2131428039;
    public static final int xy_main_view = 2131428040;
}
