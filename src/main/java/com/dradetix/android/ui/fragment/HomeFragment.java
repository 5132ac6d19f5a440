/*
 * Hosts the home screen's two tabs by giving the tab base class a presenter that supplies the
 * pages, their titles and a navigator adapter; the tab strip sizes its indicator to its content,
 * and titles pair with pages by position.
 */
package com.dradetix.android.ui.fragment;

import androidx.fragment.app.Fragment;

import com.dradetix.android.ui.fragment.home.DynamicListFragment;
import com.dradetix.android.ui.fragment.home.HomeNewsFragment;
import com.dradetix.android.ui.widget.navigator.NormalNavigatorAdapter;
import com.dradetix.baseproject.base.BaseTabFragment;
import com.dradetix.baseproject.presenter.BaseTabPresenter;
import com.rallalia.searanch.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseTabFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected BaseTabPresenter createPresenter() {
        return new BaseTabPresenter() {

            @Override
            public List<Fragment> getFragments() {
                // Each call builds fresh page instances. The title list below has one entry per
                // page, in the same order, so adding or moving a page means changing both lists.
                return Arrays.asList(
                        new HomeNewsFragment(),
                        new DynamicListFragment()
                );
            }

            @Override
            public boolean isIndicatorWrapContent() {
                return true;
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // titles and viewPager are not declared in this class; they come from the
                // inherited tab setup, so the adapter reads the same title list and pager the tab
                // base class uses.
                return new NormalNavigatorAdapter(titles, viewPager);
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList("我的一亩海", "动态");
            }
        };
    }
}
