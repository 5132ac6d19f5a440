/*
 * Refuses any edit to a text field that would leave more than scale digits after the first decimal
 * point. It does so by building the whole text the edit would produce and checking it.
 */
package com.dradetix.android.ui.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数位数: an edit that would leave more than scale digits after the point is refused.
 */
public class NumberScaleFilter implements InputFilter {

    private final int scale;

    public NumberScaleFilter(int scale) {
        this.scale = scale;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        // Example, scale 2: "1.23" plus a typed "4" gives "1.234", with the point at 1, so 5-1-1 =
        // 3 digits, which is more than 2. Returning the replaced span keeps the old text;
        // returning null accepts the edit.
        if (point >= 0 && result.length() - point - 1 > scale) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
