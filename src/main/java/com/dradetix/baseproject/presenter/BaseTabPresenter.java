/*
 * Sets up a ViewPager of fragments with a MagicIndicator tab strip. init finds both views and
 * optionally shrinks the indicator to its content width and centres it. It then reads the
 * fragments and titles, installs a FragmentListAdapter, and binds a ThemeNavigator built on the
 * pager and the titles. Indicator width, adjust mode and the navigator adapter come from
 * TabDefaults unless a subclass overrides them.
 */
package com.dradetix.baseproject.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.adapter.FragmentListAdapter;
import com.dradetix.baseproject.contract.TabDefaults;
import com.dradetix.baseproject.contract.TabPresenter;
import com.dradetix.baseproject.widget.navigator.ThemeNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public abstract class BaseTabPresenter implements TabPresenter {

	protected List<Fragment> fragments;
	protected List<String> titles;
	protected ViewPager viewPager;
	protected MagicIndicator indicator;

	@Override
	public boolean isIndicatorWrapContent() {
		return TabDefaults.isIndicatorWrapContent(this);
	}

	@Override
	public boolean isAdjustMode() {
		return TabDefaults.isAdjustMode(this);
	}

	@Override
	public CommonNavigatorAdapter createNavigatorAdapter() {
		return TabDefaults.createNavigatorAdapter(this);
	}

	public List<Fragment> getFragments() {
		return fragments;
	}

	public List<Fragment> getFragmentList() {
		return fragments;
	}

	/**
	 * A non-null fragment gets an adapter on its child fragment manager, for pages nested in that
	 * fragment. Otherwise the activity, which must then be a FragmentActivity or the cast throws,
	 * supplies its support fragment manager.
	 */
	protected PagerAdapter createPagerAdapter(Activity activity, Fragment fragment) {
		if (fragment != null) {
			return new FragmentListAdapter(fragment, fragments);
		}
		return new FragmentListAdapter((FragmentActivity) activity, fragments);
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 *  包含初始化 viewPager indicator
	 */
	public void init(Activity activity, Fragment fragment, View view) {
		viewPager = view.findViewById(R.id.view_pager);
		indicator = view.findViewById(R.id.indicator);
		if (isIndicatorWrapContent()) {
			indicator.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
			// The gravity is set only when the parent is a LinearLayout, because only
			// LinearLayout.LayoutParams carries it.
			if (indicator.getLayoutParams() instanceof LinearLayout.LayoutParams) {
				((LinearLayout.LayoutParams) indicator.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
			}
		}
		// fragments and titles are read before the pager adapter is built, since
		// createPagerAdapter passes the fragments field.
		fragments = getFragments();
		titles = getTitles();
		viewPager.setAdapter(createPagerAdapter(activity, fragment));
		// Keeping as many offscreen pages as there are titles keeps each page alive while
		// switching tabs; for example, 3 titles retain all 3 pages.
		viewPager.setOffscreenPageLimit(titles.size());
		ThemeNavigator commonNavigator = new ThemeNavigator(activity, viewPager, titles);
		commonNavigator.setAdjustMode(isAdjustMode());
		CommonNavigatorAdapter adapter = createNavigatorAdapter();
		if (adapter != null) {
			commonNavigator.setAdapter(adapter);
		}
		commonNavigator.bind(indicator);
	}

}
