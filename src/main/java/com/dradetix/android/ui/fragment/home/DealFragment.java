/*
 * Trading tab screen: a header with the user's avatar, nickname and three order counts, above a
 * three-page tab strip of ContractListFragment pages. The counts and the user info are fetched
 * again on every onResume. The counts are also fetched when the fragment is shown again after
 * being hidden. Header clicks open contract, chat or filter screens. The filter action reaches
 * into the currently selected page through the presenter's fragment list and ViewPager.
 */
package com.dradetix.android.ui.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.delivery.DeliveryMineData;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.deal.MineContractActivity;
import com.dradetix.android.ui.fragment.deal.ContractListFragment;
import com.dradetix.baseproject.base.BaseTabFragment;
import com.dradetix.baseproject.presenter.BaseTabPresenter;
import com.rallalia.searanch.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 交易
 */
public class DealFragment extends BaseTabFragment {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mine_contrace)
    TextView tvMineContrace;
    @BindView(R.id.tv_mine_transfer)
    TextView tvMineTransfer;
    @BindView(R.id.tv_mine_buying)
    TextView tvMineBuying;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal;
    }

    /**
     * Pages and titles are matched by index: the filter "" goes with 全部, "sell" with 转让 and "buy"
     * with 求购, so both lists must keep the same order and length.
     */
    @Override
    protected BaseTabPresenter createPresenter() {
        return new BaseTabPresenter() {
            @Override
            public List<Fragment> getFragments() {
                return Arrays.asList(
                        ContractListFragment.newInstance(""),
                        ContractListFragment.newInstance("sell"),
                        ContractListFragment.newInstance("buy")
                );
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList(
                        "全部", "转让", "求购"
                );
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * onResume does not run when a fragment is only hidden and shown again, so the counts are
     * refreshed here when it becomes visible. isAdded() guards against calls while detached.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded() && !hidden) {
            loadDealCounts();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        loadDealCounts();
        loadUserInfo();
    }


    /**
     * One handler serves five views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_mine_contrace, R.id.tv_mine_buying, R.id.tv_mine_transfer, R.id.iv_chat, R.id.iv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_contrace: // 我的合约
                MineContractActivity.startWithTypeAndOrder(getActivity(), 1, "");
                break;
            case R.id.tv_mine_transfer: // 我的转让
                // The transfer and buying entries open the same activity and differ only in the
                // position argument, 1 or 2.
                MineContractActivity.startWithTypePositionAndOrder(getActivity(), 1, 1, "");
                break;
            case R.id.tv_mine_buying: // 我的求购
                MineContractActivity.startWithTypePositionAndOrder(getActivity(), 1, 2, "");
                break;
            case R.id.iv_chat:  // 聊天
                WebActivity.openWithAction(activity, 3000);
                break;
            case R.id.iv_filter:
                // The cast holds because getFragments returns only ContractListFragment pages. The
                // index is the ViewPager's current item, so the filter dialog opens on whichever
                // tab is showing.
                ContractListFragment dealItemFragment = (ContractListFragment) presenter.getFragmentList().get(presenter.getViewPager().getCurrentItem());
                if (dealItemFragment != null) {
                    dealItemFragment.showFilterDialog();
                }
                break;
        }
    }


    /**
     * 加载各个状态的订单数量
     */
    private void loadDealCounts() {
        // Each count goes into its own format string: trade for contracts, buy for buying and sell
        // for transfer.
        ApiService.deliveryRepository().getMineData()
                .subscribe(new ApiObserver<DeliveryMineData>(this, this) {
                    @Override
                    protected void onSuccess(DeliveryMineData deliveryMineData) {
                        tvMineContrace.setText(getString(R.string.text_mine_contract, deliveryMineData.getTrade()));
                        tvMineBuying.setText(getString(R.string.text_mine_buying, deliveryMineData.getBuy()));
                        tvMineTransfer.setText(getString(R.string.text_mine_transfer, deliveryMineData.getSell()));
                    }
                });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // After the refresh succeeds, the emitted bean is ignored and the user is read back from
        // userRepository().getUserInfo(), so the header shows the repository's stored copy.
        ApiService.userRepository()
                .refreshUserInfo()
                .subscribe(new ActivityObserver<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        UserInfoBean user = ApiService.userRepository().getUserInfo();
                        // The name is shown with the fixed prefix "昵称:".
                        tvNickname.setText("昵称:" + user.getName());
                        ImageLoader.loadAvatar(ivAvatar, user.getAvatar());
                    }
                });
    }

}
