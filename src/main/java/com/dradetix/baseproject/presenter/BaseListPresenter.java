/*
 * Drives a paged RecyclerView list. init wires the recycler view, an optional load-state page and
 * a SmartRefreshLayout, whose pull-to-refresh reloads page 1 and whose load-more advances
 * pageIndex. The subclass supplies createAdapter and loadData and reports back through
 * onLoadSuccess or onLoadError. Those two update items, the adapter, the empty or error page, and
 * the refresh layout's finished and no-more-data state. init must run before refresh,
 * reloadFirstPage or the callbacks, since they use the views it looks up.
 */
package com.dradetix.baseproject.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.view.BaseActivityRef;
import com.dradetix.baseproject.contract.ListDefaults;
import com.dradetix.baseproject.contract.ProgressHost;
import com.dradetix.baseproject.contract.ListPresenter;
import com.dradetix.baseproject.widget.LoadPageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListPresenter<T> implements ListPresenter<T> {
	
	
	protected   BaseActivityRef activityRef;

	/**
	 * Reset to 1 by reloadFirstPage, incremented before each load-more and decremented when it
	 * fails.
	 */
	protected int pageIndex = 1;
	/**
	 * Accumulates every loaded page. It is cleared only on a reload, so load-more appends to it.
	 */
	protected List<T> items = new ArrayList<>();
	private LoadPageView loadPageView;
	/**
	 * Wraps the subclass adapter so header and footer views can be added. Their counts decide
	 * whether the empty or error page may be shown.
	 */
	protected HeaderAndFooterWrapper adapter;
	protected RecyclerView recyclerView;
	protected SmartRefreshLayout refreshLayout;
	protected Context context;

	public void attach(BaseActivityRef activityRef, ProgressHost host) {
		this.activityRef = activityRef;
	}

	public void refresh(){
		if (loadPageView != null) {
			loadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
		}
		// When refresh is enabled and autoRefresh starts the pull animation, the layout's
		// onRefresh listener calls reloadFirstPage itself. Otherwise it is called directly here,
		// and refreshLayout is not touched at all when refresh is disabled.
		if (isRefreshEnabled() && refreshLayout.autoRefresh()) {

		} else {
			reloadFirstPage();
		}
	}


	@Override
	public boolean isRefreshEnabled() {
		return ListDefaults.isRefreshEnabled(this);
	}

	@Override
	public boolean isLoadMoreEnabled() {
		return ListDefaults.isLoadMoreEnabled(this);
	}


	public void addHeaderView(View view) {
		adapter.addHeaderView(view);
	}

	public int getHeaderCount() {
		return adapter.getHeadersCount();
	}

	public int getFooterCount() {
		return adapter.getFootersCount();
	}

	public RecyclerView.ItemDecoration createItemDecoration() {
		return null;
	}

	public RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(context);
	}


	public List<T> getItems() {
		return items;
	}

	public RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	public LoadPageView getLoadPageView() {
		return loadPageView;
	}

	protected LoadPageView.Build createLoadPageBuilder(ViewGroup parent) {
		return new LoadPageView.Build(parent).emptyView(R.layout.layout_page_empty_nested);
	}

	public void reloadFirstPage() {
		if (loadPageView != null) {
			loadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
		}
		// Reset before loadData(true) so the load reads page 1.
		pageIndex = 1;
		loadData(true);
	}


	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * A page shorter than this marks the list as having no more data in onLoadSuccess.
	 */
	public int getPageSize() {
		return 15;
	}

	/**
	 * createItemDecoration returning null adds no decoration, and the layout manager is set before
	 * the adapter.
	 */
	protected void initRecyclerView(View view) {
		recyclerView = view.findViewById(R.id.recyclerView);
		RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
		if (itemDecoration != null) {
			recyclerView.addItemDecoration(itemDecoration);
		}
		recyclerView.setLayoutManager(createLayoutManager());
		adapter = new HeaderAndFooterWrapper<>(createAdapter());
		recyclerView.setAdapter(adapter);
	}

	public void init(Context context, View view) {
		this.context = context;
		initRecyclerView(view);
		initLoadPageView(view);
		refreshLayout = view.findViewById(R.id.refresh_layout);
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(RefreshLayout layout) {
				//当下拉刷新
				reloadFirstPage();
			}

			// Because pageIndex is raised first, loadData(false) reads the next page, for example
			// 1 becomes 2; onLoadError lowers it back if that load fails.
			@Override
			public void onLoadMore(RefreshLayout layout) {
				// 当上拉加载
				pageIndex++;
				loadData(false);
			}
		});

		refreshLayout.setEnableRefresh(isRefreshEnabled());
		refreshLayout.setEnableLoadMore(isLoadMoreEnabled());
		// Lets load-more fire even when the first page does not fill the screen.
		refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
	}



	public boolean isEmpty() {
		return items.size() == 0;
	}

	/**
	 * With no fl_list_container in the layout, loadPageView stays null, and each use of it in this
	 * class checks for null first.
	 */
	protected void initLoadPageView(View view) {
	    ViewGroup parent = view.findViewById(R.id.fl_list_container);
		if (parent == null) {
		    return;
        }
		loadPageView = createLoadPageBuilder(parent)
				.emptyView(R.layout.layout_page_empty_nested)
                .errorView(R.layout.layout_page_error_nested)
				.build();

		// Both the empty page and the error page retry through refresh.
		View.OnClickListener refreshListener = v -> refresh();
		loadPageView.setEmptyButtonClickListener(refreshListener);
		loadPageView.setErrorButtonClickListener(refreshListener);
		loadPageView.setEmptyViewImg(R.mipmap.icon_empty_ex);
	}


	/**
	 * 通知数据改变
	 */
	protected void notifyDataChanged() {
		recyclerView.getAdapter().notifyDataSetChanged();
	}

	/**
	 * 通知adapter项目改变
	 */
	protected void notifyItemAt(int position) {
		recyclerView.getAdapter().notifyItemChanged(position);
	}

	/**
	 * On a failed reload the error page replaces the list only when there are no headers or
	 * footers, so a list with a header keeps showing it.
	 */
	public void onLoadError(Throwable error, boolean isReload) {
		if (isReload && loadPageView != null
				&& getFooterCount() == 0 && getHeaderCount() == 0) {
			loadPageView.setLoadState(LoadPageView.LoadState.ERROR);
		}
		if (isReload) {
			refreshLayout.finishRefresh(false);
		} else {
			// The next load-more asks for the failed page again.
			pageIndex--;
			refreshLayout.finishLoadMore(false);
		}
	}

	/**
	 * 加载成功
	 */
	public void onLoadSuccess(List<T> dataList, boolean isReload) {
		// With page size 15, a reload returning 10 rows replaces items with those 10 and sets
		// no-more-data, while a load-more returning 15 appends them and leaves load-more open. A
		// null or empty list adds nothing and also counts as no more data.
		if (isReload) {
			items.clear();
		}
		if (dataList != null && dataList.size() > 0) {
			items.addAll(dataList);
		}
		updateLoadState();
		if (isReload) {
			refreshLayout.finishRefresh();
			refreshLayout.setNoMoreData(dataList == null || dataList.size() < getPageSize());
		} else {
			// Finishes load-more at once as a success, passing the same short-page rule as the
			// no-more-data flag.
			refreshLayout.finishLoadMore(0, true, dataList == null ||
					dataList.size() < getPageSize());
		}
	}


	/**
	 * Notifies the adapter first, then shows the empty page only when there are no items, headers
	 * or footers, and the list otherwise.
	 */
	public void updateLoadState() {
		notifyDataChanged();
		if (loadPageView == null) {
			return;
		}
		if (items.isEmpty() && getFooterCount() == 0 && getHeaderCount() == 0) {
			loadPageView.setLoadState(LoadPageView.LoadState.EMPTY);
		} else {
			loadPageView.setLoadState(LoadPageView.LoadState.SUCCESS);
		}
	}

	public void notifyItemChangedAt(int position) {
		notifyItemAt(position);
	}


}
