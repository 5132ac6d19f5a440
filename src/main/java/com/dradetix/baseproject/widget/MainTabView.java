/*
 * Renders a bottom bar of five tabs, found by fixed ids in one inflated layout, and tracks which
 * tab is selected. initView wires a shared click listener to every tab. setupData stores titles,
 * icons and colors, fills in the tabs, then selects tab 0 through that same listener. On each
 * click the listener first asks the intercept listener whether to stop. Otherwise it deselects the
 * previous tab, selects the clicked one and reports both changes. The selection lives in each
 * tab's View selected flag, which getCurrentSelectedPosition reads back.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradetix.baseproject.R;

import java.util.ArrayList;
import java.util.List;

public class MainTabView extends RelativeLayout {

    private static final int DEFAULT_SELECTED_POSITION = 0;

    /**
     * Indexed by tab position, so for the five tabs each array needs at least five entries;
     * initTab reads index i for every tab.
     */
    private int[] inActiveImgArr, activeImgArr;

    private String[] titleArr;

    private int activeColor, inActiveColor;

    //tab按钮布局
    private List<View> tabViewList = new ArrayList<>();
    //tab id集合
    private int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};

    private OnTabSelectedListener tabSelectedListener;

    private OnTabInterceptListener tabInterceptListener;

    public MainTabView(Context context) {
        super(context);
        initView();
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * A tab missing any of the three parts is left unchanged. INVISIBLE, not GONE, is used so both
     * icons keep their layout space while swapping.
     */
    private void changeTab(View v, boolean isSelected) {
        View iv_tab_img_inactive = v.findViewById(R.id.iv_inactive);
        View iv_tab_img_active = v.findViewById(R.id.iv_active);
        TextView tv_tab_title = v.findViewById(R.id.tv_tab);
        if (iv_tab_img_inactive == null || iv_tab_img_active == null || tv_tab_title == null) {
            return;
        }
        tv_tab_title.setTextColor(isSelected ? activeColor : inActiveColor);
        iv_tab_img_inactive.setVisibility(isSelected ? INVISIBLE : VISIBLE);
        iv_tab_img_active.setVisibility(isSelected ? VISIBLE : INVISIBLE);
    }

    /**
     * Uses callOnClick, so a programmatic selection goes through the same intercept and callback
     * path as a tap. A position outside 0 to 4 throws from List.get.
     */
    public void selectTab(int position) {
        View view = tabViewList.get(position);
        view.callOnClick();
    }

    public void setTabInterceptListener(OnTabInterceptListener tabInterceptListener) {
        this.tabInterceptListener = tabInterceptListener;
    }

    public void setTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public void setupData(String[] titleArr,
                          int[] inActiveImgArr,
                          int[] activeImgArr,
                          int inActiveColor,
                          int activeColor,
                          OnTabSelectedListener onTabSelectedListener) {
        this.titleArr = titleArr;
        this.inActiveImgArr = inActiveImgArr;
        this.activeImgArr = activeImgArr;
        this.inActiveColor = inActiveColor;
        this.activeColor = activeColor;
        this.tabSelectedListener = onTabSelectedListener;
        initTab();
        // Calls the listener directly to select tab 0, which fires onTabSelected(0) and also
        // consults an intercept listener if one was set earlier.
        tabClickListener.onClick(tabViewList.get(DEFAULT_SELECTED_POSITION));
    }

    /**
     * Every tab starts with the inactive look. A tab that is a plain ImageView only gets its
     * active image and has no parts for changeTab to swap.
     */
    private void initTab() {
        for (int i = 0; i < tabViewList.size(); i++) {
            View tab = tabViewList.get(i);
            if (tab instanceof ViewGroup) {
                ImageView iv_tab_img_inactive = tab.findViewById(R.id.iv_inactive);
                ImageView iv_tab_img_active = tab.findViewById(R.id.iv_active);
                TextView tv_tab_title = tab.findViewById(R.id.tv_tab);
                if (iv_tab_img_inactive != null) {
                    iv_tab_img_inactive.setImageDrawable(ContextCompat.getDrawable(getContext(), inActiveImgArr[i]));
                }
                if (iv_tab_img_active != null) {
                    iv_tab_img_active.setImageDrawable(ContextCompat.getDrawable(getContext(), activeImgArr[i]));
                    iv_tab_img_active.setVisibility(INVISIBLE);
                }
                if (tv_tab_title != null) {
                    tv_tab_title.setText(titleArr[i]);
                    tv_tab_title.setTextColor(inActiveColor);
                }
            } else if (tab instanceof ImageView) {
                ImageView tab_imgView = (ImageView) tab;
                tab_imgView.setImageDrawable(ContextCompat.getDrawable(getContext(), activeImgArr[i]));
            }
        }
    }

    /**
     * Example: with tab 1 selected, tapping tab 3 gives onTabUnselected(1) then onTabSelected(3).
     * Tapping the tab that is already selected matches neither branch, so no callback fires, and
     * an intercepted tap changes nothing.
     */
    View.OnClickListener tabClickListener = v -> {
        int selectIndex = tabViewList.indexOf(v);
        if (tabInterceptListener != null && tabInterceptListener.isTabIntercept(selectIndex)) {
            tabInterceptListener.onTabIntercept(selectIndex);
            return;
        }
        for (View child : tabViewList) {
            if (child.isSelected() && v != child) {
                child.setSelected(false);
                changeTab(child, child.isSelected());
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabUnselected(tabViewList.indexOf(child));
                }
            }
            if (!child.isSelected() && v == child) {
                child.setSelected(true);
                changeTab(child, child.isSelected());
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabSelected(tabViewList.indexOf(child));
                }
            }
        }
    };

    /**
     * The layout is attached to this view, and every id in tabIds must exist in it because each
     * lookup result is used without a null check.
     */
    private void initView() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_main_tab, this);
        for (int i = 0; i < tabIds.length; i++) {
            View tab = rootView.findViewById(tabIds[i]);
            tab.setOnClickListener(tabClickListener);
            tabViewList.add(tab);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);
    }

    public interface OnTabInterceptListener {
        boolean isTabIntercept(int position);

        void onTabIntercept(int position);
    }

    /**
     * Returns -1 before setupData has run or when no tab is selected.
     */
    public int getCurrentSelectedPosition() {
        for (int i = 0; i < tabViewList.size(); i++) {
            View child = tabViewList.get(i);
            if (child.isSelected()) {
                return i;
            }
        }
        return -1;
    }
}
