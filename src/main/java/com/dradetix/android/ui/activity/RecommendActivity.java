/*
 * Recommendation list screen built on BaseListActivity: the presenter supplies the items and the
 * adapter, and the activity draws its own toolbar under a translucent status bar. loadData returns
 * ten new, unfilled RecommendItemBean objects on every call, whether it is a first load or a
 * load-more. The adapter's convert leaves each row exactly as its layout inflates it. The base
 * title bar is turned off, and rl_toolbar is used instead.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.account.RecommendItemBean;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.presenter.BaseListPresenter;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseListActivity<RecommendItemBean> {

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_direct_number)
    TextView tvDirectNumber;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initView() {
        // The base setup runs first. The toolbar is then made taller by the status bar height and
        // given the same top padding, so its content sits below the status bar. For example, with
        // a 72px status bar and a 168px toolbar dimension, the toolbar becomes 240px tall with
        // 72px of top padding.
        super.initView();
        int statusBarHeight = ToastUtil.getStatusBarHeight(this);
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        rlToolbar.getLayoutParams().height = toolbarHeight + statusBarHeight;
        rlToolbar.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected BaseListPresenter<RecommendItemBean> createPresenter() {
        return new NormalPresenter();
    }

    private class NormalPresenter extends BaseListPresenter<RecommendItemBean> {
        @Override
        public void loadData(boolean isLoadMore) {
            List<RecommendItemBean> datas = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                RecommendItemBean bean = new RecommendItemBean();
                datas.add(bean);
            }
            // isLoadMore is only passed on to onLoadSuccess.
            onLoadSuccess(datas, isLoadMore);
        }

        @Override
        public RecyclerView.Adapter createAdapter() {
            return new CommonAdapter<RecommendItemBean>(RecommendActivity.this, R.layout.item_recommend, items) {
                @Override
                protected void convert(ViewHolder holder, RecommendItemBean data, int position) {

                }
            };
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.ll_direct_number, R.id.ll_number})
    public void onViewClicked(View view) {
        // Only the back button has a case; taps on the two number rows fall through with no
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }
}
