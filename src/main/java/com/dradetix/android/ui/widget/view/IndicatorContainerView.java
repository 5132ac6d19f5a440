/*
 * Draws a row of page dots, one plain View per page, centred horizontally. setupData rebuilds the
 * dots for a page count and selects the first one. onPageSelected then swaps backgrounds and
 * widths so only the dot at the given position uses the selected drawable and width. Drawables,
 * spacing and sizes come from icv_ attributes, each with a built-in fallback.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rallalia.searanch.R;

/**
 * 个数标记布局
 */
public class IndicatorContainerView extends LinearLayout {

    //未选中布局
    private Drawable defaultDrawable;
    //选中布局
    private Drawable selectedDrawable;
    //item的间隔
    private int spacing = 0;
    //宽度
    private int indicatorWidth = 0;
    //高度
    private int indicatorHeight = 0;
    //被选中时的宽度
    private int indicatorSelectedWidth = 0;

    public IndicatorContainerView(Context context) {
        this(context, null);
    }

    public IndicatorContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, com.dradetix.android.R.styleable.IndicatorContainerView);
        defaultDrawable = ta.getDrawable(R.styleable.IndicatorContainerView_icv_drawable_default);
        selectedDrawable = ta.getDrawable(R.styleable.IndicatorContainerView_icv_drawable_selected);
        // The sizes default to 7dp and the spacing to 12dp. Without icv_width_selected, the
        // selected dot differs from the others only by its drawable.
        spacing = ta.getDimensionPixelSize(R.styleable.IndicatorContainerView_icv_spacing, dip2px(12));
        indicatorWidth = ta.getDimensionPixelSize(R.styleable.IndicatorContainerView_icv_width, dip2px(7));
        indicatorHeight = ta.getDimensionPixelSize(R.styleable.IndicatorContainerView_icv_height, dip2px(7));
        indicatorSelectedWidth = ta.getDimensionPixelSize(R.styleable.IndicatorContainerView_icv_width_selected, dip2px(7));
        ta.recycle();

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Falls back to bundled drawables when an attribute is absent, so both drawables are
        // non-null before any dot is created.
        if (defaultDrawable == null)
            defaultDrawable = getResources().getDrawable(R.drawable.bg_indicator_default);
        if (selectedDrawable == null)
            selectedDrawable = getResources().getDrawable(R.drawable.bg_indicator_selected);

        // Starts with one selected dot so something shows before the real page count arrives.
        setupData(1);
    }

    /**
     * Rounds half up for positive values. For example, 7dp at density 2.75 is 19.25 + 0.5 = 19.75,
     * which truncates to 19px.
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Takes the same arguments as ViewPager's scroll callback but does nothing; the dots change
     * only on selection.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageSelected(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            // Every dot shares the same two Drawable instances. A position outside 0 to count - 1
            // leaves all dots in the default look.
            v.setBackground(i == position ? selectedDrawable : defaultDrawable);
            v.getLayoutParams().width = i == position ? indicatorSelectedWidth : indicatorWidth;
            // A layout request is needed because only the width field of the existing params was
            // changed.
            v.requestLayout();
        }
    }

    public void onPageScrollStateChanged(int state) {

    }

    public void setupData(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View v = new View(getContext());
            LayoutParams lp = new LayoutParams(indicatorWidth, indicatorHeight);
            // Spacing goes after every dot except the last, so the centred row has no trailing
            // gap. With count 3, only dots 0 and 1 get the margin.
            if (i != count - 1)
                lp.setMarginEnd(spacing);
            v.setLayoutParams(lp);
            v.setBackground(defaultDrawable);
            addView(v);
        }
        // With count 0 there are no children, so this selection has no effect.
        onPageSelected(0);
    }
}
