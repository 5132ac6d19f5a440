/*
 * A screen with three tabs in a ViewPager: a contract list and two delivery-order lists. It reads
 * the launching Intent's "type", "position" and "orderId" extras on demand through getIntent().
 * Type 2 is passed to the contract list and makes the action button confirm the selected contract.
 * Type 1 makes the action button check real-name certification and then open
 * PublishBuyingActivity. "position" picks the starting tab, and a PUBLISH_BUYING_SUCCESS event
 * moves the pager to index 2.
 */
package com.dradetix.android.ui.activity.deal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.event.PublishEvent;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.fragment.deal.MineContractListFragment;
import com.dradetix.android.ui.fragment.deal.MineDeliveryOrderFragment;
import com.dradetix.baseproject.activity.BaseMvpActivity;
import com.dradetix.baseproject.presenter.BaseTabPresenter;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MineContractActivity extends BaseMvpActivity {

    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.tv_action)
    TextView tvAction;

    /**
     * Returns 0 when the extra is absent, and no branch in onViewClicked handles 0. Both start
     * methods set it.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 0);
    }

    /**
     * Returns -1 when the extra is absent, which initView treats as "keep the pager's default
     * tab". startWithTypeAndOrder never sets it.
     */
    private int getPosition() {
        return getIntent().getIntExtra("position", -1);
    }

    /**
     * Returns null when the extra is absent. It is passed straight to MineContractListFragment.
     */
    private String getOrderId(){
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_contract;
    }

    /**
     * Supplies the fragment and title lists as two parallel lists, so index i of each describes
     * the same tab. onViewClicked later reads the same fragments back through
     * presenter.getFragmentList() by index.
     */
    @Override
    protected BaseTabPresenter createPresenter() {
        BaseTabPresenter presenter = new BaseTabPresenter() {
            @Override
            public List<Fragment> getFragments() {
                // Order must match getTitles and the indexes used below. 0 is the only
                // MineContractListFragment, and 1 and 2 are MineDeliveryOrderFragment ("sell",
                // "buy").
                return Arrays.asList(
                        MineContractListFragment.newInstance("", getType() == 2, getOrderId()),
                        MineDeliveryOrderFragment.newInstance("sell"),
                        MineDeliveryOrderFragment.newInstance("buy")
                );
            }

            @Override
            public List<String> getTitles() {
                // Same order as getFragments: contract list, then "sell", then "buy".
                return Arrays.asList(
                        "我的合约",
                        "转让",
                        "求购"
                );
            }
        };

        return presenter;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * Returning true here is what lets onPublishSuccessEvent receive the PUBLISH_BUYING_SUCCESS
     * event.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // Only a non-negative position is applied, so the -1 default leaves the pager where it
        // starts.
        if (getPosition() >= 0){
            viewPager.setCurrentItem(getPosition());
        }
        // Type 2 gets the confirm label. Every other type, including 0 and 1, gets the
        // publish-buying label, though only 1 and 2 act on a click.
        if (getType() == 2){
            tvAction.setText("确认");
        }else {
            tvAction.setText("发布求购");
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * PublishBuyingActivity listens on the same tag and finishes itself. This screen then switches
     * to index 2, the "buy" MineDeliveryOrderFragment.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "PUBLISH_BUYING_SUCCESS")
    public void onPublishSuccessEvent(PublishEvent event){
        viewPager.setCurrentItem(2);
    }

    /**
     * Launches with all three extras, so the screen can open directly on a given tab, e.g.
     * position 1 for "sell".
     */
    public static void startWithTypePositionAndOrder(Activity context, int type,
                                                     int position, String orderId){
        Intent intent = new Intent(context, MineContractActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("position", position);
        DensityUtil.startActivity(intent);
    }

    /**
     * Omits "position", so getPosition returns -1 and no tab is forced.
     */
    public static void startWithTypeAndOrder(final Activity activity, final int type, final String orderId){
        Intent intent = new Intent(activity, MineContractActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        DensityUtil.startActivity(intent);
    }

    /**
     * These four ids are the ones MineContractActivity_ViewBinding wires to this method through
     * debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_filter, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_filter:
                // Index 0 is the only MineContractListFragment and every other index is a
                // MineDeliveryOrderFragment. The cast depends on that, so reordering getFragments
                // would break it.
                if (presenter.getViewPager().getCurrentItem() == 0){
                    ((MineContractListFragment) presenter.getFragmentList()
                            .get(presenter.getViewPager().getCurrentItem()))
                            .showFilterDialog();
                }else {
                    ((MineDeliveryOrderFragment) presenter.getFragmentList()
                            .get(presenter.getViewPager().getCurrentItem()))
                            .showFilterDialog();
                }
                break;
            case R.id.tv_search:
                ContractSearchActivity.start(this, true);
                break;
            case R.id.tv_action:
                // Type 1 opens the publish form only when the response is non-null, has a non-zero
                // id and has PASS status. In every other case it shows the certification toast.
                if (getType() == 1) {
                    ApiService.certificationRepository().listUserCertifications()
                            .subscribe(new ApiObserver<UserCertificationInfo>(this, this) {
                                @Override
                                protected void onSuccess(UserCertificationInfo certificationInfo) {
                                    if (certificationInfo != null && 0 != certificationInfo.getId()
                                            && certificationInfo.getStatus() ==
                                            UserCertificationInfo.CertifyStatusEnum.PASS.value) {
                                        DensityUtil.startActivity(PublishBuyingActivity.class);
                                    } else {
                                        ToastUtil.showToast(MineContractActivity.this
                                                .getString(R.string.please_take_real_name_cert_first));
                                    }
                                }
                            });
                }else if (getType() == 2){
                    // Type 2 always confirms through the contract list at index 0, whichever tab
                    // is showing.
                    MineContractListFragment fragment = (MineContractListFragment) presenter
                            .getFragmentList().get(0);
                    if (fragment != null){
                        fragment.openSelectedContract();
                    }
                }
                break;
        }
    }
}
