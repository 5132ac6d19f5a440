package com.dradetix.baseproject.widget.navigator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab navigator of the app: one title a page, a tap selects the page, the indicator follows the
 * ViewPager.
 */
public class ThemeNavigator extends CommonNavigator {

    private final ViewPager viewPager;
    private final List<String> titles;

    public ThemeNavigator(Context context, ViewPager viewPager, List<String> titles) {
        super(context);
        this.viewPager = viewPager;
        this.titles = titles;
    }

    /**
     * Shows this navigator in the indicator and ties both to the ViewPager. Without an adapter set,
     * the theme's own adapter is used.
     */
    public void bind(MagicIndicator indicator) {
        if (getAdapter() == null) {
            setAdapter(new ThemeNavigatorAdapter(titles, viewPager));
        }
        indicator.setNavigator(this);
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
