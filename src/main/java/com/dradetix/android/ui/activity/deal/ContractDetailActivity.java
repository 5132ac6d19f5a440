/*
 * Shows one delivery contract, fetched by the id passed in the launching intent, under a custom
 * toolbar whose top margin is set to the status bar height. initView places the toolbar and sets
 * the title, initData requests the trade detail, and showDetail fills the views and keeps the full
 * cage list as a tag on the cage-number view. onViewClicked handles back, copying the contract or
 * cage number, and opening ContractCageDetailActivity with that cage list.
 */
package com.dradetix.android.ui.activity.deal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.delivery.ContractCageBean;
import com.dradetix.android.entity.delivery.DeliveryTradeDetailBean;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.List;

public class ContractDetailActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.tv_stage_remain_days)
    TextView tvStageRemainDays;
    @BindView(R.id.tv_transfer_time)
    TextView tvTransferTime;

    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.ll_cage_no)
    LinearLayout llCageNo;
    @BindView(R.id.tv_cage_no)
    TextView tvCageNo;
    @BindView(R.id.tv_more_cage)
    TextView tvMoreCage;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    /**
     * Defaults to 0 when no id extra is present; start supplies one.
     */
    private int getExtraId() {
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initView() {
        // Push the toolbar below the translucent status bar
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlToolbar.getLayoutParams();
        layoutParams.topMargin = ToastUtil.getStatusBarHeight(this);
        tvTitle.setText("合约详情");

    }

    @Override
    protected void initData() {
        // The id is sent as a string. Only success is handled here, so a failed request leaves the
        // views as laid out.
        ApiService.deliveryRepository().getTradeDetail(String.valueOf(getExtraId()))
                .subscribe(new ApiObserver<DeliveryTradeDetailBean>(this, this) {
                    @Override
                    protected void onSuccess(DeliveryTradeDetailBean deliveryTradeDetailBean) {
                        showDetail(deliveryTradeDetailBean);
                    }
                });
    }

    public static void start(Activity activity, int deliveryTradeId) {
        Intent intent = new Intent(activity, ContractDetailActivity.class);
        intent.putExtra("id", deliveryTradeId);
        DensityUtil.startActivity(intent);
    }

    private void showDetail(DeliveryTradeDetailBean data) {
        tvNumber.setText("" + data.getNum());
        // The number and the remaining days are also kept as view tags, alongside their formatted
        // text.
        tvNumber.setTag(data.getNum());
        tvStage.setText(data.getStage_name() + "阶段");
        tvStageRemainDays.setText(data.getLeft_days() + "天");
        tvStageRemainDays.setTag(data.getLeft_days());
        tvTransferTime.setText(data.getTransfer_num() + "次");
        tvDeliveryPrice.setText(data.getDelivery_price());
        tvDeliveryTime.setText(data.getDelivery_time());
        tvContractNo.setText(data.getOrder_no());
        // With at least one cage, only the first number is shown inline and the whole list goes
        // into the tag for the more-cages action; otherwise the cage row is hidden and the tag is
        // not set here.
        if (data.getCage() != null && data.getCage().size() > 0) {
            tvCageNo.setTag(data.getCage());
            llCageNo.setVisibility(View.VISIBLE);
            tvCageNo.setText(data.getCage().get(0).getCage_no());
        } else {
            llCageNo.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(ivImg, data.getThumb());

    }

    @OnClick({R.id.iv_back, R.id.tv_contract_no, R.id.tv_cage_no, R.id.tv_more_cage})
    public void onViewClicked(View view) {
        // Holds the text to copy; the back and more-cages branches leave it null.
        String copyText = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Copies what is displayed, so nothing is copied before the detail has loaded or when
            // the text is empty.
            case R.id.tv_cage_no:
                copyText = tvCageNo.getText().toString();
                if (TextUtils.isEmpty(copyText)) {
                    return;
                }
                ToastUtil.copyToClipboard(copyText);
                ToastUtil.showToast(R.string.text_copy_success);
                break;
            case R.id.tv_contract_no:
                copyText = tvContractNo.getText().toString();
                if (TextUtils.isEmpty(copyText)) {
                    return;
                }
                ToastUtil.copyToClipboard(copyText);
                ToastUtil.showToast(R.string.text_copy_success);
                break;
            case R.id.tv_more_cage:
                // The tag is set only when the detail listed at least one cage, so before loading,
                // or with no cages, the tap does nothing.
                List<ContractCageBean> cage = (List<ContractCageBean>) tvCageNo.getTag();
                if (cage != null) {
                    // Hands over the whole cage list; the next screen shows it without a network
                    // request.
                    ContractCageDetailActivity.start(this, cage);
                }

                break;
        }
    }
}
