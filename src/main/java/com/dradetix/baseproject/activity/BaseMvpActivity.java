/*
 * Screen that creates its tab presenter in initView() and initializes it with this activity, a
 * null second argument and the content frame.
 */
package com.dradetix.baseproject.activity;

import com.dradetix.baseproject.presenter.BaseTabPresenter;

public abstract class BaseMvpActivity extends BaseTitleBarActivity{

    protected abstract BaseTabPresenter createPresenter();
    protected  BaseTabPresenter presenter;

    @Override
    protected void initView() {
        presenter = createPresenter();
        presenter.init(this,null,getContentFrame());
    }
}
