/*
 * Shows one delivery trade and lets the user price it for transfer, then hands a publish request
 * to the contract screen. initData fetches the trade detail and the cny_point config value
 * together, and bindDetail fills the views and keeps the loaded numbers as view tags: count on
 * tvNumber, total fee on tvServiceCharge, converted total fee on tvServiceChargeTip, rate on
 * tvTransferTime and remaining days on tvStageRemainDays. The price watcher, the period dialog and
 * the confirm handler read those tags back, and each does nothing until they exist. Toggling a
 * currency re-sets the price text so the watcher recomputes the totals.
 */
package com.dradetix.android.ui.activity.deal;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.util.ScreenUtil;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.ContractType;
import com.dradetix.android.entity.delivery.DeliveryDayBean;
import com.dradetix.android.entity.delivery.DeliveryTradeDetailBean;
import com.dradetix.android.entity.delivery.PublishTransferRequestBean;
import com.dradetix.android.helper.AmountFormatter;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.helper.PriceFormatter;
import com.dradetix.android.listener.SimpleTextWatcher;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.activity.take.contract.ContractCommonActivity;
import com.dradetix.android.ui.dialog.ListChoiceDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishTransferActivity extends BaseTitleBarActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_delivery_price)
    TextView tvDeliveryPrice;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.tv_stage_remain_days)
    TextView tvStageRemainDays;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_transfer_time)
    TextView tvTransferTime;
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.et_single_price)
    EditText etSinglePrice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_service_charge_tip)
    TextView tvServiceChargeTip;
    @BindView(R.id.tv_publish_period)
    TextView tvPublishPeriod;
    @BindView(R.id.tv_publish_period_tip)
    TextView tvPublishPeriodTip;
    @BindView(R.id.tv_cny)
    TextView tvCny;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_actually_arrived)
    TextView tvActuallyArrived;

    /**
     * Passes the trade id as the int extra "id", which getTradeId reads back.
     */
    public static void start(Activity activity, int tradeId) {
        Intent intent = new Intent(activity, PublishTransferActivity.class);
        intent.putExtra("id", tradeId);
        DensityUtil.startActivity(intent);
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "转让";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_transfer;
    }

    @Override
    protected void initData() {
        // zip emits only once both requests have succeeded, pairing the trade detail with the rate
        // string under the keys "detail" and "rate", so bindDetail always receives both together.
        Observable<Map<String, Object>> observable = Observable.zip(
                ApiService.deliveryRepository()
                        .getTradeDetail(String.valueOf(getTradeId())),
                ApiService.contractRepository()
                        .getConfigValue("cny_point"),
                new BiFunction<DeliveryTradeDetailBean, String, Map<String, Object>>() {

                    @Override
                    public Map<String, Object> apply(
                            DeliveryTradeDetailBean deliveryTradeDetailBean, String rate) throws
                            Exception {
                        Map<String, Object> result = new HashMap<>();
                        result.put("detail", deliveryTradeDetailBean);
                        result.put("rate", rate);
                        return result;
                    }
                });
        // Requests run on the io scheduler and the result is delivered on the main thread, where
        // bindDetail can touch views.
        observable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ApiObserver<Map<String, Object>>(PublishTransferActivity.this, this) {
            @Override
            protected void onSuccess(Map<String, Object> data) {
                DeliveryTradeDetailBean detail = (DeliveryTradeDetailBean) data.get("detail");
                String rate = (String) data.get("rate");
                bindDetail(detail, rate);
            }
        });
    }

    /**
     * Falls back to 0 when the activity was started without the "id" extra.
     */
    private int getTradeId() {
        return getIntent().getIntExtra("id", 0);
    }

    /**
     * Parses the rate and fee strings, fills the text views and stores the numbers the other
     * handlers need as tags; a non-numeric rate or fee makes parseDouble throw here.
     */
    private void bindDetail(DeliveryTradeDetailBean detail, String rate) {
        double rateDouble = Double.parseDouble(rate);
        double fee = Double.parseDouble(detail.getDelivery_fee());// 服务费
        // Per-cage fee after conversion: with delivery_fee "5" and rate "10" it is 0.5.
        double everyCageFee = fee / rateDouble;// 按比例换算后的服务费
        tvNumber.setText(String.valueOf(detail.getNum()));
        tvNumber.setTag(detail.getNum());
        tvStage.setText(detail.getStage_name() + "阶段");
        tvStageRemainDays.setText(detail.getLeft_days() + "天");
        tvStageRemainDays.setTag(detail.getLeft_days());
        tvTransferTime.setText(detail.getTransfer_num() + "次");
        tvDeliveryPrice.setText(detail.getDelivery_price());
        tvDeliveryTime.setText(detail.getDelivery_time());
        tvContractNo.setText(detail.getOrder_no());
        tvServiceChargeTip.setText(getString(R.string.text_every_cage_free, AmountFormatter.format(everyCageFee,2), detail.getDelivery_fee()));
        // Both fee tags are totals for the whole count: with fee 5, rate 10 and num 3,
        // tvServiceCharge holds 15.0 and tvServiceChargeTip holds 1.5; they are boxed as Double
        // and read back with (double) casts.
        tvServiceCharge.setTag(fee * detail.getNum());// 总服务费
        tvServiceChargeTip.setTag(everyCageFee * detail.getNum());// 换算后的总服务费
        tvTransferTime.setTag(rateDouble);// cny与积分的比例

        // Sizes the image to a square as wide as the screen before loading it.
        int width = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = ivImg.getLayoutParams();
        lp.width = width;
        lp.height = width;
        ivImg.requestLayout();
        ImageLoader.loadImage(ivImg, detail.getThumb());
        // A price typed before the detail arrived gets its totals now.
        etSinglePrice.setText(etSinglePrice.getText().toString());
    }


    @Override
    protected void initView() {
        tvPoint.setSelected(false);
        tvCny.setSelected(true);

        // The period tag is the 0-based position in the day list, so position 0 matches the
        // initial "1天" text; confirm adds 1 to get the day count.
        tvPublishPeriod.setTag(0);
        tvPublishPeriod.setText("1天");

        // 设置两位小数
        InputFilter[] filters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(12)};
        // Caps the price at 12 characters alongside the scale filter.
        etSinglePrice.setFilters(filters);

        // Recomputes the fee, gross total and net amount in each selected currency whenever the
        // price text changes, including the same-text re-sets done by bindDetail and the currency
        // toggles.
        etSinglePrice.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String singlePriceStr = etSinglePrice.getText().toString();
                // Before bindDetail has set the tags a price is treated like an empty one.
                if (TextUtils.isEmpty(singlePriceStr) || tvNumber.getTag() == null) {
                    tvAllPrice.setText("");
                    return;
                }

                double singlePrice = 0;
                double amount = 0;
                double serviceFee = 0;
                double serviceFeeSingle = 0;
                double rate = 0;

                // A price that fails to parse leaves singlePrice at 0, so the check below clears
                // the total.
                try {
                    singlePrice = Double.parseDouble(singlePriceStr);// 单价
                    serviceFee = (double) tvServiceCharge.getTag();// 服务费
                    serviceFeeSingle = (double) tvServiceChargeTip.getTag();// 换算后的服务费
                    rate = (double) tvTransferTime.getTag();// 积分比例
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Zero, negative or unparsable prices clear the total and stop here.
                if (singlePrice <= 0) {
                    tvAllPrice.setText("");
                    return;
                }

                // 总价（积分）
                amount = singlePrice * (int) tvNumber.getTag();
                // 总价（CNY）
                double cnyAmount = singlePrice / rate * (int) tvNumber.getTag();

                // 格式化
                String allPriceSingleStr = PriceFormatter.format(amount);
                // Worked through with price 20, num 3, rate 10 and fee tags 15 and 1.5: the point
                // total is 20 * 3 = 60 and the CNY total is 20 / 10 * 3 = 6, before formatting.
                String cnyAmountStr = PriceFormatter.format(cnyAmount);
                // The net amounts subtract the fee from the formatted totals parsed back, so they
                // start from the same rounded figures that are displayed: 60 - 15 = 45 points and
                // 6 - 1.5 = 4.5 CNY in the example.
                String allPriceSingleTrueStr = PriceFormatter.format(Double.parseDouble(allPriceSingleStr) - serviceFee);
                String actualCnyAmountStr = PriceFormatter.format(Double.parseDouble(cnyAmountStr) - serviceFeeSingle);
                String serviceFeeStr = PriceFormatter.format(serviceFee);
                String serviceFeeSingleStr = PriceFormatter.format(serviceFeeSingle);

                //结果值
                String serviceFeeStrFinal = "";
                String allPriceSingleStrFinal = "";
                String allPriceSingleTrueStrFinal = "";

                // Both currencies selected shows each figure as a CNY / points pair; with neither
                // selected all three strings stay empty and the three fields are cleared.
                if (tvCny.isSelected() && tvPoint.isSelected()) {
                    serviceFeeStrFinal = serviceFeeSingleStr + "CNY / " + serviceFeeStr + "积分";
                    allPriceSingleStrFinal = cnyAmountStr + "CNY / " + allPriceSingleStr + "积分";
                    allPriceSingleTrueStrFinal = actualCnyAmountStr + "CNY / " + allPriceSingleTrueStr + "积分";
                }else if (tvCny.isSelected()) {
                    serviceFeeStrFinal = serviceFeeSingleStr + "CNY";
                    allPriceSingleStrFinal = cnyAmountStr + "CNY";
                    allPriceSingleTrueStrFinal = actualCnyAmountStr + "CNY";
                }else if (tvPoint.isSelected()) {
                    serviceFeeStrFinal = serviceFeeStr + "积分";
                    allPriceSingleStrFinal = allPriceSingleStr + "积分";
                    allPriceSingleTrueStrFinal = allPriceSingleTrueStr + "积分";
                }

                tvServiceCharge.setText(serviceFeeStrFinal);
                tvAllPrice.setText(allPriceSingleStrFinal);
                tvActuallyArrived.setText(allPriceSingleTrueStrFinal);


            }
        });
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @OnClick({R.id.tv_cny, R.id.tv_point, R.id.tv_publish_period,R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cny:
                // Flips the CNY selection; the price is then re-set to its own text so the watcher
                // reformats the totals for the new currency set.
                if (tvCny.isSelected()) {
                    tvCny.setSelected(false);
                } else {
                    tvCny.setSelected(true);
                }
                etSinglePrice.setText(etSinglePrice.getText().toString());
                break;
            case R.id.tv_point:
                if (tvPoint.isSelected()) {
                    tvPoint.setSelected(false);
                } else {
                    tvPoint.setSelected(true);
                }
                etSinglePrice.setText(etSinglePrice.getText().toString());
                break;
            case R.id.tv_publish_period:
                showPeriodDialog();
                break;

            case R.id.tv_confirm:
                String singlePrice = etSinglePrice.getText().toString();
                // The dialog position is 0-based while the listed days start at 1, so position 2
                // becomes a delivery day of 3.
                int deliveryDay = (int) tvPublishPeriod.getTag() + 1;
                String coinType = "";
                // Checks run in order: at least one currency, a non-empty price, loaded detail, a
                // positive price, then for each selected currency a total above its fee; the first
                // failure shows a toast or simply returns, and nothing is started.
                if (!tvCny.isSelected() && !tvPoint.isSelected()) {
                    ToastUtil.showToast("请至少选择一种支付方式");
                    return;
                } else if (TextUtils.isEmpty(singlePrice)) {
                    ToastUtil.showToast("请输入单价");
                    return;
                } else if (tvNumber.getTag() == null) {
                    // The fee checks below need the tags that bindDetail sets.
                    return;
                } else {
                    double price = 0;
                    try {
                        price = Double.parseDouble(singlePrice);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (price <= 0.0) {
                        ToastUtil.showToast("单价不能等于0");
                        return;
                    } else {
                        double pointAmount = 0,cnyAmount = 0;
                        double serviceFee = 0, serviceFeeSingle = 0;
                        try {
                            pointAmount = price * (int)tvNumber.getTag();
                            // Totals are recomputed here from the raw price rather than from the
                            // formatted strings the watcher shows; with price 20, num 3 and rate
                            // 10 they are 60 points and 6 CNY.
                            cnyAmount = price / (double) tvTransferTime.getTag() * (int)tvNumber.getTag();
                            serviceFee = (double) tvServiceCharge.getTag();
                            serviceFeeSingle = (double) tvServiceChargeTip.getTag();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // A total equal to the fee is rejected too, since the checks use <=; with
                        // both currencies each total must exceed its own fee.
                        if (tvCny.isSelected() && tvPoint.isSelected()) {
                            if (pointAmount <= serviceFee || cnyAmount <= serviceFeeSingle){
                                ToastUtil.showToast("最低总价不能小于手续费");
                                return;
                            }
                            // coinType lists the selected currencies: "1" for CNY, "2" for points,
                            // "1,2" for both.
                            coinType = "1,2";
                        } else if (tvCny.isSelected()) {
                            if (cnyAmount <= serviceFeeSingle){
                                ToastUtil.showToast("最低总价不能小于手续费");
                                return;
                            }
                            coinType = "1";
                        } else if (tvPoint.isSelected()) {
                            if (pointAmount <= serviceFee){
                                ToastUtil.showToast("最低总价不能小于手续费");
                                return;
                            }
                            coinType = "2";
                        }

                    }
                }

                // Sends the price as the typed string, not the parsed value.
                PublishTransferRequestBean requestBean = new PublishTransferRequestBean(
                        getTradeId(),
                        singlePrice,
                        coinType,
                        deliveryDay
                );

                // Publishing itself is left to ContractCommonActivity, which receives the trade id
                // and the request.
                ContractCommonActivity.startForTransfer(PublishTransferActivity.this,
                        ContractType.TYPE_PUBLISH_TRANSFER,
                        String.valueOf(getTradeId()),
                        requestBean
                );
                break;
        }
    }

    /**
     * Lists days 1 through the stage's remaining days and records the chosen position; with 0
     * remaining days the list is empty.
     */
    private void showPeriodDialog() {
        // The remaining days are known only once bindDetail has run.
        if (tvStageRemainDays.getTag() == null) {
            return;
        }
        List<DeliveryDayBean> days = new ArrayList<>();
        // With 4 remaining days the items are 1, 2, 3 and 4, so an item's position is always its
        // day minus one.
        for (int i = 1; i <= (int) tvStageRemainDays.getTag(); ++i) {
            days.add(new DeliveryDayBean(i));
        }

        // Only a non-null selection updates the period text and the position tag that confirm
        // reads.
        ListChoiceDialog listChoiceDialog = new ListChoiceDialog(PublishTransferActivity.this, (int) tvPublishPeriod.getTag(), new ListChoiceDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(Object selectedObject, int position) {
                DeliveryDayBean selected = (DeliveryDayBean) selectedObject;
                // The empty list of 0 remaining days has no item to confirm.
                if (selected == null) {
                    return;
                }
                tvPublishPeriod.setText(selected.getItemValue() + "天");
                // Storing the position rather than the day keeps the tag in step with the 0-based
                // value set in initView.
                tvPublishPeriod.setTag(position);
            }
        });
        listChoiceDialog.setDialogTitle("请选择天数");
        listChoiceDialog.setItems(days);
        listChoiceDialog.showDialog();
    }


}
