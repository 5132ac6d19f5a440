/*
 * Shows the details of one delivery order, fetched by the id passed in the launching intent.
 * initData calls loadDetail, which requests the order from the delivery repository and, on
 * success, hands the bean to showDetail to fill the bound text views. The price lines are built
 * from the currency entries in the bean.
 */
package com.dradetix.android.ui.activity.deal;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.entity.PayType;
import com.dradetix.android.entity.delivery.ContractListBean;
import com.dradetix.android.entity.delivery.DeliveryOrderDetailBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

public class BuyingDetailActivity extends BaseTitleBarActivity {

    @BindView(R.id.tv_variety)
    TextView tvVariety;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;

    /**
     * Returns 0 when the intent carries no id extra; start puts one under this key.
     */
    private int getExtraId() {
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buying_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        loadDetail();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text_buying_detail);
    }

    private void loadDetail() {
        // The order id travels as a string; failures are left to ApiObserver, since only onSuccess
        // is overridden here.
        ApiService.deliveryRepository().getOrderDetail(String.valueOf(getExtraId()))
                .subscribe(new ApiObserver<DeliveryOrderDetailBean>(this, this) {
                    @Override
                    protected void onSuccess(DeliveryOrderDetailBean bean) {
                        showDetail(bean);
                    }
                });
    }

    private void showDetail(DeliveryOrderDetailBean bean) {
        tvVariety.setText(bean.getName());
        tvStage.setText(bean.getStage());

        // Each accepted currency appends a separator plus an amount, so both strings begin with a
        // leading separator that is stripped before display.
        String singlePrice = "";
        String allPrice = "";
        // Entries whose currency id matches neither CNY nor points add nothing to either string.
        for (int i = 0; i < bean.getCurrency().size(); i++) {
            ContractListBean.Currency currency = bean.getCurrency().get(i);
            if (PayType.PAY_TYPE_CNY == currency.getCurrency_id()) {
                // With more than one currency the CNY amounts are divided by the CNY point rate
                if(bean.getCurrency().size()>=2){
                    // Example: a price of 100 with a CNY point rate of 10 yields 10.0, which is
                    // shown as 10.0CNY.
                    double price = bean.getPriceDouble() / bean.getCny_pointDouble();
                    double totalPrice = bean.getTotal_priceDouble() / bean.getCny_pointDouble();
                    singlePrice += "/" + price + "CNY";
                    allPrice += "\n" + totalPrice + "CNY";

                }else {
                    singlePrice += "/" + bean.getPrice() + "CNY";
                    allPrice += "\n" + bean.getTotal_price() + "CNY";

                }

            } else if(PayType.PAY_TYPE_POINT == currency.getCurrency_id()){
                // Point amounts are shown undivided, whatever the number of currencies.
                singlePrice += "/" + bean.getPrice() + "积分";
                allPrice += "\n" + bean.getTotal_price() + "积分";
            }


        }
        // replaceFirst takes a regex, but the slash and the newline match literally; e.g.
        // /10.0CNY/100积分 becomes 10.0CNY/100积分. An empty currency list leaves both views blank.
        tvSinglePrice.setText(singlePrice.replaceFirst("/", ""));
        tvAllNumber.setText(allPrice.replaceFirst("\n", ""));
        tvNumber.setText("" + bean.getNum());
        tvStartTime.setText(bean.getRemaining_delivery_start());
        tvEndTime.setText(bean.getRemaining_delivery_end());
    }

    /**
     * Launches the screen through DensityUtil.startActivity with the order id stored under the
     * same "id" key that getExtraId reads.
     */
    public static void start(Activity activity, int deliveryOrderId) {
        Intent intent = new Intent(activity, BuyingDetailActivity.class);
        intent.putExtra("id", deliveryOrderId);
        DensityUtil.startActivity(intent);
    }
}
