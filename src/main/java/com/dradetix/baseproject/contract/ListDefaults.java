/*
 * Static fallbacks a ListPresenter can return: refresh and load-more are both enabled for any
 * presenter.
 */
package com.dradetix.baseproject.contract;

/**
 * Default answers of {@link ListPresenter}.
 */
public final class ListDefaults {

    public static boolean isRefreshEnabled(ListPresenter<?> presenter) {
        return true;
    }

    public static boolean isLoadMoreEnabled(ListPresenter<?> presenter) {
        return true;
    }
}
