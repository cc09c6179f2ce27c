/*
 * Builds the int[] attribute arrays once, at class load. Each array either reuses a generated
 * styleable array or is laid out sparsely with at().
 */
package com.galtavik.happy;

/**
 * The attribute arrays the custom views pass to obtainStyledAttributes; each view reads its
 * array by position. Where positions run unbroken from 0 the array is the declared styleable;
 * elsewhere the attributes stand at the positions their view reads, and 0 (no attribute) fills a
 * position that no view reads. The attributes are declared in res/values/widgets.xml.
 */
public final class AttrStyleables {

    private AttrStyleables() {
    }

    /** ui.widgets.Toolbar and DetailToolbar: 22 shows the confirm button, 23 is the title. */
    public static final int[] Toolbar = at(24, 22, R.attr.webShow, 23, R.attr.tbTitle);

    /**
     * Length 13: positions 0 and 9 stay 0, while 1 to 8 and 10 to 12 hold the bv_ attributes.
     */
    public static final int[] BeautyView = at(13,
            1, R.attr.bv_circleRadius, 2, R.attr.bv_circleSelectedColor, 3, R.attr.bv_gradientSpace,
            4, R.attr.bv_circleGradientColor, 5, R.attr.bv_graduatedColor, 6, R.attr.bv_graduatedHeight,
            7, R.attr.bv_graduatedStrokeWidth, 8, R.attr.bv_graduatedDes, 10, R.attr.bv_textSelectedColor,
            11, R.attr.bv_textSize, 12, R.attr.bv_textUnselectedColor);

    public static final int[] BasicButtonLayout = R.styleable.BasicButtonLayout;

    public static final int[] LoadingView = R.styleable.LoadingView;

    public static final int[] MessageChatHeader = R.styleable.MessageChatHeader;

    public static final int[] DiscountCorner = R.styleable.DiscountCorner;

    /** An array of {@code length} with each attribute at its position: at(n, pos, attr, pos, attr...). */
    static int[] at(int length, int... positionsAndAttrs) {
        int[] attrs = new int[length];
        // Values are read two at a time. An unpaired last value is ignored because i + 1 must stay
        // in range. A position at or past length throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i + 1 < positionsAndAttrs.length; i += 2) {
            attrs[positionsAndAttrs[i]] = positionsAndAttrs[i + 1];
        }
        return attrs;
    }
}
