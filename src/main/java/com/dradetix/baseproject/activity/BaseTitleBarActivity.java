/*
 * Wraps each subclass layout in a shared title-bar layout. The overridden setContentView inflates
 * the frame, adds the child layout to its content container, then configures the title bar and
 * divider from overridable getters. By default, colors follow the status bar settings from
 * BaseActivity: light mode gives a white bar with black text and icons, otherwise the
 * colorPrimaryDark background with white text. Click callbacks route the left button to finish()
 * and the two right buttons to empty hooks for subclasses.
 */
package com.dradetix.baseproject.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.view.TitleBarHelper;
import com.dradetix.baseproject.view.TitleBarView;
import com.dradetix.baseproject.widget.TitleBar;

public abstract class BaseTitleBarActivity extends BaseActivity implements TitleBarView {

    protected TitleBar titleBar;
    protected View divider;
    /**
     * Assigned in setContentView, so it is null until BaseActivity.onCreate has inflated the
     * layout.
     */
    private FrameLayout contentFrame;

    protected FrameLayout getContentFrame() {
        return contentFrame;
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    public int getTitleBarBgColor() {
        return getStatusBarColor();
    }

    public int getTitleTextColor() {
        return isStatusBarLightMode() ? Color.BLACK : Color.WHITE;
    }

    @Override
    public String getTitleText() {
        return TitleBarHelper.getTitle(this);
    }

    public int getLeftImageRes() {
        return isStatusBarLightMode() ? R.mipmap.topbar_back_black : R.mipmap.topbar_back_white;
    }

    @Override
    public int getRightImageRes() {
        return TitleBarHelper.getRightImageRes(this);
    }

    public String getRightText() {
        return "";
    }

    @Override
    public int getRightSecImageRes() {
        return TitleBarHelper.getRightSecImageRes(this);
    }

    public void onTitleBarLeftClick() {
        finish();
    }

    public void onTitleBarRightClick() {

    }

    public void onTitleBarRightSecClick() {

    }

    protected int getTitleBarLayoutId() {
        return R.layout.activity_title_bar;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The title-bar layout becomes the real content view, and the subclass layout is placed
        // inside it.
        super.setContentView(getTitleBarLayoutId());
        // Inflating with a null parent drops the root's layout params, so they are set explicitly
        // to fill the frame.
        View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentFrame = findViewById(R.id.fl_contenview);
        contentFrame.addView(contentView);
        titleBar = findViewById(R.id.titlebar);
        divider = findViewById(R.id.v_line);
        if (titleBar != null) {
            if (isTitleBarEnabled()) {
                titleBar.setVisibility(View.VISIBLE);
                initTitleBar();
            } else {
                titleBar.setVisibility(View.GONE);
            }
        }
        if (titleBar != null) {
            if (isTitleBarEnabled()) {
                titleBar.setVisibility(View.VISIBLE);
                initTitleBar();
            } else {
                titleBar.setVisibility(View.GONE);
            }
        }

        if (divider != null) {
            // The divider follows isDividerVisible() even when the title bar itself is hidden.
            divider.setVisibility(isDividerVisible() ? View.VISIBLE : View.GONE);
        }
    }

    protected void initTitleBar() {
        titleBar.setBackgroundColor(getTitleBarBgColor());
        titleBar.setTitleTextColor(getTitleTextColor());
        // Left button visibility depends only on a nonzero resource; the defaults return mipmap
        // ids, so it shows unless a subclass returns 0.
        if (getLeftImageRes() != 0) {
            titleBar.setLeftVisible(true);
            titleBar.setLeftDrawable(getLeftImageRes());
            titleBar.setLeftClick(v -> onTitleBarLeftClick());
        } else {
            titleBar.setLeftVisible(false);
        }

        // The 17sp size is applied only when there is a title; an empty title leaves the text view
        // at its layout defaults.
        if (!TextUtils.isEmpty(getTitleText())) {
            titleBar.setTitleText(getTitleText());// 设置标题
            titleBar.setTitleTextSize(17);// 设置标题text size，单位sp
        }
        // The right slot appears when either an icon or text is given, and its text color follows
        // light mode like the title.
        if (getRightImageRes() != 0 || !TextUtils.isEmpty(getRightText())) {
            titleBar.setRightTextColor(isStatusBarLightMode() ? Color.BLACK : Color.WHITE);
            titleBar.setRightImageAndClick(getRightImageRes(), getRightText(), v -> onTitleBarRightClick());
        }
        if (getRightSecImageRes() != 0) {
            titleBar.setRightSecImageAndClick(getRightSecImageRes(), null, v -> onTitleBarRightSecClick());
        }
    }

    public boolean isDividerVisible() {
        // This is an exact color comparison. With the defaults, light mode yields Color.WHITE, so
        // the divider shows; the colorPrimaryDark background hides it.
        return getTitleBarBgColor() == Color.WHITE;
    }
}
