package com.dradetix.baseproject.contract;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * Default answers of {@link TabPresenter}. A null navigator adapter leaves the navigator's own.
 */
public final class TabDefaults {

    public static boolean isIndicatorWrapContent(TabPresenter presenter) {
        return false;
    }

    public static boolean isAdjustMode(TabPresenter presenter) {
        return false;
    }

    public static CommonNavigatorAdapter createNavigatorAdapter(TabPresenter presenter) {
        return null;
    }
}
