package com.tallalix.welvomex;

/**
 * Style ids; each value must match the compiled resource table.
 */
public final class R$style {

    private R$style() {}

    public static final int BaseTheme = 2131558994;
    public static final int DialogTheme = 2131559002;
    public static final int Toolbar_TitleText = 2131559318;
}
