/*
 * Lists the user's bank cards by pairing BaseListActivity with an anonymous BaseListPresenter. The
 * presenter's loadData reports success with a new empty list on every load, and its adapter binds
 * item_bank rows over the presenter's items. initLoadPageView swaps the empty-state image for a
 * no-bank-card picture. initView sizes the custom toolbar for the status bar and shifts the list
 * container below it. The add icon opens AddBankActivity.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.wallet.BankItemBean;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.ArrayList;

/**
 * 银行卡
 */
public class BankActivity
        extends BaseListActivity<BankItemBean> {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.fl_list_container)
    FrameLayout flListContainer;


    @Override
    protected BaseListPresenter<BankItemBean> createPresenter() {
        // The anonymous presenter supplies data loading, the adapter and the empty-view image that
        // BaseListActivity uses.
        return new BaseListPresenter<BankItemBean>() {
            @Override
            public void loadData(boolean isRefresh) {
                // The same empty list is passed whether isRefresh is true or false.
                onLoadSuccess(new ArrayList<>(), isRefresh);
            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                // The adapter wraps the presenter's items list, so rows follow whatever
                // onLoadSuccess puts into it.
                return new CommonAdapter<BankItemBean>(BankActivity.this,
                                                             R.layout.item_bank, items) {

                    @Override
                    protected void convert(ViewHolder holder, BankItemBean entity, int position) {

                    }
                };
            }

            @Override
            protected void initLoadPageView(View rootView) {
                super.initLoadPageView(rootView);
                // This goes through the activity's presenter field rather than this. That field
                // must already hold this presenter when initLoadPageView runs.
                BankActivity.this.presenter.getLoadPageView().setEmptyViewImg(R.mipmap.ic_empty_no_bank_card);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        int statusBarH = ToastUtil.getStatusBarHeight(this);
        // The title area is the status bar height plus toolbar_height. For example, a 72px status
        // bar and a 168px toolbar give 240px.
        int titleH = statusBarH + getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        //重设toolbar高度
        rlToolbar.getLayoutParams().height = titleH;
        // Top padding equal to the status bar keeps the back and add icons below the status bar
        // inside the taller toolbar.
        rlToolbar.setPadding(0, statusBarH, 0, 0);

        FrameLayout.LayoutParams listParams =
                (FrameLayout.LayoutParams) flListContainer.getLayoutParams();
        // The list starts exactly where the toolbar ends. The cast requires fl_list_container's
        // parent to be a FrameLayout.
        listParams.topMargin = titleH;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    public boolean isTitleBarEnabled() {
        // The base title bar is turned off because rl_toolbar, with iv_back and iv_add, serves
        // instead.
        return false;
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // Opens the add-card form; this screen stays on the back stack.
                DensityUtil.startActivity(AddBankActivity.class);
                break;
        }
    }
}
