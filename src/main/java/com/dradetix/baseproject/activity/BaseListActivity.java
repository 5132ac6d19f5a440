/*
 * Generic list screen that creates a BaseListPresenter in initView(), attaches it to this activity
 * and gives it the title-bar content frame to render into. initData() marks the page view as
 * loaded and reloads the first page when the presenter is not empty. Each resume refreshes when
 * the presenter is empty and has no items.
 */
package com.dradetix.baseproject.activity;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.widget.LoadPageView;

public abstract class BaseListActivity<T> extends BaseTitleBarActivity {

    protected abstract BaseListPresenter<T> createPresenter();

    protected BaseListPresenter<T> presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // initView() runs before initData() in BaseActivity.onCreate, so presenter is already set
        // here.
        if (presenter.getLoadPageView() != null) {
            presenter.getLoadPageView().setLoadState(LoadPageView.LoadState.SUCCESS);
        }
        if (!presenter.isEmpty()) {
            presenter.reloadFirstPage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh happens only when both isEmpty() and getItems().isEmpty() are true.
        if (presenter.isEmpty()) {
            if (presenter.getItems().isEmpty()) {
                presenter.refresh();
            }
        }
    }

    @Override
    protected void initView() {
        presenter = createPresenter();
        presenter.attach(this, this);
        presenter.init(this, getContentFrame());
    }
}
