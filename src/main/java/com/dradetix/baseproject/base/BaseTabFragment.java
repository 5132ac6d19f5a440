/*
 * Tab fragment whose initView builds the subclass's BaseTabPresenter and passes itself, so the
 * pages use this fragment's child fragment manager.
 */
package com.dradetix.baseproject.base;

import android.view.View;

import com.dradetix.baseproject.presenter.BaseTabPresenter;

public abstract class BaseTabFragment extends BaseFragment {

    protected BaseTabPresenter presenter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        presenter = createPresenter();
        presenter.init(activity, this, view);
    }

    protected abstract BaseTabPresenter createPresenter();

}
