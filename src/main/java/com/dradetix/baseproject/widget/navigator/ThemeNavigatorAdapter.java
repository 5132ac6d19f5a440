/*
 * CommonNavigatorAdapter for a MagicIndicator tied to a ViewPager. getCount is the size of the
 * title list, and getTitleView builds a SimplePagerTitleView per index whose tap sets that page as
 * the ViewPager's current item. getIndicator returns a LinePagerIndicator. The protected getters
 * for size and colours are the hooks subclasses override; they are read each time a view or the
 * indicator is built.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * One title view a page; tapping a title selects its page. Sizes and colours are overridable.
 */
public class ThemeNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * The list is read on every getCount and getTitleView call rather than copied.
     */
    private final List<String> titles;
    private final ViewPager viewPager;

    public ThemeNavigatorAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    protected float getTextSizeSp() {
        return 15;
    }

    protected int getSelectedTextColor() {
        // parseColor on a six-digit hex string yields a fully opaque colour.
        return Color.parseColor("#333333");
    }

    protected int getNormalTextColor() {
        return Color.parseColor("#999999");
    }

    protected int getIndicatorColor() {
        // Overriding only getSelectedTextColor therefore also recolours the indicator line.
        return getSelectedTextColor();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles.get(index));
        // TextView.setTextSize(float) reads the value as sp.
        titleView.setTextSize(getTextSizeSp());
        titleView.setNormalColor(getNormalTextColor());
        titleView.setSelectedColor(getSelectedTextColor());
        // index is captured per view, so each title selects its own page.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // setColors takes varargs; passing one colour gives a single-colour line.
        indicator.setColors(getIndicatorColor());
        return indicator;
    }
}
