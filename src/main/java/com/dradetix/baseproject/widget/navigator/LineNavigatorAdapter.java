/*
 * Subclasses supply two colours through getNormalColor and getSelectedColor, and the text-colour
 * overrides forward to them. Because the base getIndicatorColor returns getSelectedTextColor, the
 * line indicator takes the selected colour too.
 */
package com.dradetix.baseproject.widget.navigator;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Titles in two colours under a line indicator in the selected colour.
 */
public abstract class LineNavigatorAdapter extends ThemeNavigatorAdapter {

    public LineNavigatorAdapter(ViewPager viewPager, List<String> titles) {
        // Takes its arguments in the opposite order to the parent constructor, which expects
        // titles first.
        super(titles, viewPager);
    }

    protected abstract int getNormalColor();

    protected abstract int getSelectedColor();

    @Override
    protected int getNormalTextColor() {
        return getNormalColor();
    }

    @Override
    protected int getSelectedTextColor() {
        return getSelectedColor();
    }
}
