package com.tallalix.welvomex;

public final class R$styleable {

    private R$styleable() {}

    /**
     * Attribute ids for PayPsdInputView, in the same order as R$attr. Each index constant below is
     * a position in this array. For example, PayPsdInputView_maxCount = 5 selects 2130904104,
     * which is R$attr.maxCount. Reordering the array breaks every index.
     */
    public static final int[] PayPsdInputView = {
        2130903610, 2130903626, 2130903716, 2130903717, 2130903799,
        2130904104, 2130904191, 2130904193, 2130904195
    };

    public static final int PayPsdInputView_bottomLineColor = 0;
    public static final int PayPsdInputView_circleColor = 1;
    public static final int PayPsdInputView_divideLineColor = 2;
    public static final int PayPsdInputView_divideLineWidth = 3;
    public static final int PayPsdInputView_focusedColor = 4;
    public static final int PayPsdInputView_maxCount = 5;
    public static final int PayPsdInputView_psdType = 6;
    public static final int PayPsdInputView_radius = 7;
    public static final int PayPsdInputView_rectAngle = 8;
}
