/*
 * Pages a fixed list of fragments in a ViewPager. The fragment and activity constructors pick a
 * child or support fragment manager and hand it to the manager constructor, and each page is read
 * straight from the list by index.
 */
package com.dradetix.baseproject.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
	
	List<Fragment> fragments;
	public FragmentListAdapter(Fragment fragment, List<Fragment> fragments) {
		this(fragment.getChildFragmentManager(),fragments);
	}

	public FragmentListAdapter(FragmentActivity activity, List<Fragment> fragments) {
		this(activity.getSupportFragmentManager(),fragments);
	}

	public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
		// With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
		// state, and the other pages stop at started.
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.fragments = fragments;
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
	
	
}
