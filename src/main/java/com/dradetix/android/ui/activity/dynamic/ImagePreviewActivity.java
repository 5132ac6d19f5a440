/*
 * Full-screen preview of a list of image URLs: a ViewPager holds one ImagePreviewFragment per URL,
 * and an indicator tracks the current page. start puts the URLs and the starting position in the
 * intent. On Lollipop and later it launches with a shared-element transition from the tapped view,
 * and onBackPressed plays that transition in reverse.
 */
package com.dradetix.android.ui.activity.dynamic;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dradetix.android.ui.fragment.dynamic.ImagePreviewFragment;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.adapter.FragmentListAdapter;
import com.rallalia.searanch.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    IndicatorContainerView indicator;

    private String[] getUrls() {
        // URL array written by start; start never launches with a null or empty array.
        return getIntent().getStringArrayExtra("urls");
    }

    private int getPosition() {
        // Starting page; 0 when the extra is missing.
        return getIntent().getIntExtra("position", 0);
    }

    public static void start(Activity context, View imageView, String[] urls, int position) {
        // A null or empty URL list launches nothing.
        if (urls == null || urls.length == 0)
            return;

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);

        Bundle options;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The tapped view becomes the shared element, matched by the transition name "image".
            ActivityOptions activityOptions =
                    ActivityOptions.makeSceneTransitionAnimation(context, imageView, "image");
            options = activityOptions.toBundle();
        } else {
            options = null;
        }
        context.startActivity(intent, options);
    }

    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // finishAfterTransition runs the return transition before the activity closes.
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        indicator.setupData(getUrls().length);
        List<Fragment> fragments = new ArrayList<>();
        for (String url : getUrls()) {
            fragments.add(ImagePreviewFragment.newInstance(url));
        }
        viewPager.setAdapter(new FragmentListAdapter(this, fragments));
        // The listener is added before the initial jump, so the indicator also receives
        // onPageSelected for it.
        viewPager.addOnPageChangeListener(this);
        // Page 0 is already current after setAdapter; other positions jump there without smooth
        // scrolling, e.g. position 2 opens on the third image.
        if (getPosition() != 0)
            viewPager.setCurrentItem(getPosition(), false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
