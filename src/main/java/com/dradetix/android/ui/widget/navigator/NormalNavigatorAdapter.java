/*
 * Supplies the fixed styling for a tab navigator bound to a ViewPager. The base adapter receives
 * the titles and the pager, and this subclass answers its hooks with a 17sp text size, white for
 * the selected title and the indicator, a translucent white for the other titles, and a short
 * rounded line indicator.
 */
package com.dradetix.android.ui.widget.navigator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 普通的导航条适配器
 * <p>
 * 简单封装特定导航条适配器
 */
public class NormalNavigatorAdapter extends ThemeNavigatorAdapter {

    public NormalNavigatorAdapter(List<String> titleList, ViewPager viewPager) {
        super(titleList, viewPager);
    }

    @Override
    protected float getTextSizeSp() {
        return 17;
    }

    @Override
    protected int getSelectedTextColor() {
        return Color.WHITE;
    }

    @Override
    protected int getNormalTextColor() {
        return Color.parseColor("#ccffffff");
    }

    @Override
    protected int getIndicatorColor() {
        return Color.WHITE;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // MODE_EXACTLY makes the line use the 20dp width set below instead of the tab's width. A
        // 3dp radius on a 3dp-high line fully rounds its ends. The color is read from
        // getIndicatorColor, so the line and that hook stay in step.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(DensityUtil.dp2px(context, 3));
        indicator.setRoundRadius(DensityUtil.dp2px(context, 3));
        indicator.setLineWidth(DensityUtil.dp2px(context, 20));
        indicator.setColors(getIndicatorColor());
        return indicator;
    }
}
