/*
 * List fragment that hands its layout to a BaseListPresenter made by the subclass. initView
 * creates, attaches and initializes the presenter on the inflated view. The fragment then asks the
 * presenter to refresh whenever it resumes, or is shown again, while holding no items.
 */
package com.dradetix.baseproject.base;

import android.view.View;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.widget.LoadPageView;

public abstract class BaseListFragment<T> extends BaseFragment {

	protected BaseListPresenter<T> presenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_list;
	}

	@Override
	protected void initData() {
		if (presenter.getLoadPageView() != null) {
			presenter.getLoadPageView().setLoadState(LoadPageView.LoadState.SUCCESS);
		}
		if (!presenter.isEmpty()) {
			presenter.reloadFirstPage();
		}

	}

	@Override
	protected void initView(View view) {
		// The presenter is created here because BaseFragment calls initView before initData, and
		// initData and the lifecycle callbacks below all read it.
		presenter = createPresenter();
		presenter.attach(this, this);
		presenter.init(activity, view);
	}

	protected abstract BaseListPresenter<T> createPresenter();

	public void refresh() {
		presenter.refresh();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (presenter.isEmpty() &&
				presenter.getItems().isEmpty() && !hidden) {
			presenter.refresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (presenter.isEmpty() &&
				presenter.getItems().isEmpty()) {
			presenter.refresh();
		}
	}

}
