/*
 * Supplies a tabbed screen with its page fragments and titles, MagicIndicator layout switches and
 * an optional navigator adapter.
 */
package com.dradetix.baseproject.contract;

import androidx.fragment.app.Fragment;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public interface TabPresenter {

    boolean isIndicatorWrapContent();

    boolean isAdjustMode();

    CommonNavigatorAdapter createNavigatorAdapter();

    List<Fragment> getFragments();

    List<String> getTitles();
}
