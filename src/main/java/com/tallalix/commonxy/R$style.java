/*
 * Style resource ids for the bottom sheet dialog, the app theme and the main dialog.
 */
package com.tallalix.commonxy;

public final class R$style {

    private R$style() {}

    public static final int BottomDialogStyle = 2131558996;
    public static final int XyAppTheme = 2131559546;
    public static final int XyMainDialogStyle = 2131559547;
}
