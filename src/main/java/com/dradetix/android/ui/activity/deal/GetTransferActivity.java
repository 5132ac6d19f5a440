/*
 * Loads one delivery order by id, shows its variety, stage, delivery time, quantity and prices,
 * then routes the action button. The intent carries id, justRead and payType, and every entry
 * point goes through the private start. In read mode the action opens ContractCommonActivity
 * read-only with the payType from the intent; in buy mode a PayWayDialog of point pay ways chooses
 * the payType first. detail stays null until getOrderDetail succeeds, and the cage tap does
 * nothing until then.
 */
package com.dradetix.android.ui.activity.deal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.ContractType;
import com.dradetix.android.entity.PayType;
import com.dradetix.android.entity.delivery.ContractListBean;
import com.dradetix.android.entity.delivery.DeliveryOrderDetailBean;
import com.dradetix.android.helper.AmountFormatter;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.activity.take.contract.ContractCommonActivity;
import com.dradetix.android.ui.dialog.PayWayDialog;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

/**
 * Detail of a transfer (sell) order. Read-only it opens the contract as it stands; otherwise the
 * action picks a pay way and opens the contract for signing as party B (type 1).
 */
public class GetTransferActivity extends BaseTitleBarActivity {

    @BindView(R.id.tv_variety)
    TextView tvVariety;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_action)
    TextView tvAction;

    private DeliveryOrderDetailBean detail;

    /**
     * Opens the order to buy it when justRead is false.
     */
    public static void startWithJustRead(Activity activity, int orderId, boolean justRead, String type) {
        // payType is null here. In buy mode the dialog supplies one, and in read mode the contract
        // screen gets null from the intent.
        start(activity, orderId, justRead, null);
    }

    /**
     * Opens the order read-only; payType is passed on to the contract screen.
     */
    public static void startWithSign(Activity activity, int orderId, String payType, String type) {
        // justRead is always true here, so the action button shows the read label and skips the
        // pay-way dialog.
        start(activity, orderId, true, payType);
    }

    private static void start(Activity activity, int orderId, boolean justRead, String payType) {
        Intent intent = new Intent(activity, GetTransferActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("justRead", justRead);
        intent.putExtra("payType", payType);
        DensityUtil.startActivity(intent);
    }

    private String getOrderId() {
        // A missing id extra yields "0". The id travels as an int and is sent to the server as a
        // string.
        return String.valueOf(getIntent().getIntExtra("id", 0));
    }

    private boolean isJustRead() {
        // A missing justRead extra defaults to true, the read-only mode.
        return getIntent().getBooleanExtra("justRead", true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_transfer;
    }

    @Override
    public String getTitleText() {
        return "转让详情";
    }

    @Override
    protected void initView() {
        tvAction.setText(isJustRead() ? "查看合约" : "买它");
    }

    @Override
    protected void initData() {
        ApiService.deliveryRepository().getOrderDetail(getOrderId())
                .subscribe(new ApiObserver<DeliveryOrderDetailBean>(this, this) {
                    @Override
                    protected void onSuccess(DeliveryOrderDetailBean bean) {
                        // detail is stored before display so the cage tap can use its trade id.
                        detail = bean;
                        showDetail(bean);
                    }
                });
    }

    /**
     * Prices per accepted currency as in BuyingDetailActivity: with both currencies the CNY amount
     * is the points amount divided by cny_point.
     */
    private void showDetail(DeliveryOrderDetailBean bean) {
        tvVariety.setText(bean.getName());
        tvStage.setText(bean.getStage());
        tvDeliveryTime.setText(bean.getDelivery_time());
        tvNumber.setText("" + bean.getNum());
        String price = "";
        String total = "";
        // Prices are built per accepted currency in list order, each part prefixed with "/", and
        // an empty currency list leaves both texts empty. With CNY and points, price 100 and
        // cny_point 10, the CNY part is AmountFormatter.format(10, 2) + "CNY" and the points part
        // is "100积分".
        for (ContractListBean.Currency currency : bean.getCurrency()) {
            if (PayType.PAY_TYPE_CNY == currency.getCurrency_id()) {
                // The division by cny_point applies only when two or more currencies are listed.
                // With CNY alone the rate is 1 and the price is shown as given.
                double rate = bean.getCurrency().size() >= 2 ? bean.getCny_pointDouble() : 1;
                price += "/" + AmountFormatter.format(bean.getPriceDouble() / rate, 2) + "CNY";
                total += "/" + AmountFormatter.format(bean.getTotal_priceDouble() / rate, 2) + "CNY";
            } else if (PayType.PAY_TYPE_POINT == currency.getCurrency_id()) {
                price += "/" + bean.getPrice() + "积分";
                total += "/" + bean.getTotal_price() + "积分";
            }
        }
        // replaceFirst drops only the leading separator, so "/xCNY/100积分" becomes "xCNY/100积分".
        tvSinglePrice.setText(price.replaceFirst("/", ""));
        tvAllNumber.setText(total.replaceFirst("/", ""));
    }

    @OnClick({R.id.tv_cage_no, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cage_no:
                // The cages belong to the trade the order sells.
                if (detail != null) {
                    CageDetailActivity.start(this, detail.getTrade_id());
                }
                break;
            case R.id.tv_action:
                // Read mode opens the contract with the boolean argument true and the payType
                // given at launch, without a dialog.
                if (isJustRead()) {
                    ContractCommonActivity.startReadOnly(this, ContractType.TYPE_TRANSFER, getOrderId(), true, getIntent().getStringExtra("payType"));
                    break;
                }
                // The dialog offers point pay ways only. The chosen value becomes the payType, and
                // the contract opens with the boolean argument false, for signing.
                PayWayDialog dialog = new PayWayDialog(this, PayWayDialog.PayWay.getPointPayWays(), false,
                        new PayWayDialog.PayWaySelectListener() {
                            @Override
                            public void onPayWaySelected(PayWayDialog.PayWay payWay) {
                                ContractCommonActivity.startReadOnly(GetTransferActivity.this, ContractType.TYPE_TRANSFER, getOrderId(), false, payWay.getValue());
                            }
                        });
                dialog.setDialogTitle(getString(R.string.text_please_choose_pay_way));
                dialog.showDialog();
                break;
        }
    }
}
