package com.dradetix.baseproject.contract;

import androidx.recyclerview.widget.RecyclerView;

public interface ListPresenter<T> {

    boolean isRefreshEnabled();

    boolean isLoadMoreEnabled();

    /**
     * Loads page getPageIndex(); isRefresh tells a reload of page 1 from a load-more.
     */
    void loadData(boolean isRefresh);

    RecyclerView.Adapter createAdapter();
}
