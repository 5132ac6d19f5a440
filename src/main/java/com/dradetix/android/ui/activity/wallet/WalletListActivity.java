/*
 * Shows a list screen whose header displays the user's two wallet totals, fetched together when
 * data is loaded. The header is created in initView and added through the presenter, and initData
 * fills it once both wallet requests have answered. The presenter's loadData requests nothing and
 * createAdapter returns null.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.account.UserWalletBean;
import com.dradetix.android.entity.wallet.WalletItemBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.widget.view.WalletHeaderView;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.presenter.BaseListPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

public class WalletListActivity extends BaseListActivity<WalletItemBean> {
    /**
     * loadUserWallets writes into this header, so it must exist before that request returns.
     */
    private WalletHeaderView headerView;

    private void loadUserWallets() {
        // zip waits for both requests and emits one pair, so the header updates once with both
        // values. If either request fails, no pair is emitted and the error goes to the observer.
        Observable.zip(
                ApiService.walletRepository().getUserWallet(1),
                ApiService.walletRepository().getUserWallet(2),
                new BiFunction<UserWalletBean, UserWalletBean, UserWalletBean[]>() {
                    @Override
                    public UserWalletBean[] apply(UserWalletBean bean1, UserWalletBean bean2) throws Exception {
                        return new UserWalletBean[]{bean1, bean2};
                    }
                })
                .subscribe(new ApiObserver<UserWalletBean[]>(this, this) {
                    @Override
                    protected void onSuccess(UserWalletBean[] result) {
                        // Index 0 holds the type 1 wallet and index 1 the type 2 wallet, in the
                        // order the zip function built the array.
                        headerView.setupData(result[0], result[1]);
                    }
                });
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        loadUserWallets();
    }

    @Override
    protected void initView() {
        super.initView();

        // The header is full width and as tall as its content, and it is added to the list through
        // the presenter.
        headerView = new WalletHeaderView(this);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        presenter.addHeaderView(headerView);
    }

    @Override
    protected BaseListPresenter<WalletItemBean> createPresenter() {
        return new BaseListPresenter<WalletItemBean>() {

            @Override
            public void loadData(boolean refresh) {

            }

            @Override
            public RecyclerView.Adapter createAdapter() {
                return null;
            }
        };
    }
}
