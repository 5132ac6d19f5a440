/*
 * A form for publishing a purchase request. Variety and stage lists are loaded from the delivery
 * repository. The user picks one of each, enters unit price, quantity and start and end days, and
 * chooses a payment type. The chosen item's id and list position are stored as view tags (tag_id,
 * tag_pos) on tvVariety and tvStage. Those tags are the state shared by the loader, the choice
 * dialogs and submit validation. A text watcher shows price times quantity as the total, and a
 * valid submit passes a ForBuyingBean to ContractCommonActivity. The form closes when a
 * PUBLISH_BUYING_SUCCESS event arrives.
 */
package com.dradetix.android.ui.activity.deal;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.ContractType;
import com.dradetix.android.entity.PayType;
import com.dradetix.android.entity.PayWayType;
import com.dradetix.android.entity.delivery.DeliverySeafoodAndStageBean;
import com.dradetix.android.entity.delivery.DeliverySeafoodItemBean;
import com.dradetix.android.entity.delivery.DeliveryStageItemBean;
import com.dradetix.android.entity.event.PublishEvent;
import com.dradetix.android.entity.take.ForBuyingBean;
import com.dradetix.android.helper.AmountFormatter;
import com.dradetix.android.listener.SimpleTextWatcher;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.activity.take.contract.ContractCommonActivity;
import com.dradetix.android.ui.dialog.ListChoiceDialog;
import com.dradetix.android.ui.dialog.PayWayDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PublishBuyingActivity extends BaseTitleBarActivity {

    @BindView(R.id.tv_variety)
    TextView tvVariety;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.et_start_time)
    EditText etStartTime;
    @BindView(R.id.et_end_time)
    EditText etEndTime;
    @BindView(R.id.et_single_price)
    EditText etSinglePrice;
    @BindView(R.id.et_number)
    TextView etNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    // 支付类型
    // 1 余额
    // 2 积分
    private int payType = PayType.PAY_TYPE_CNY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_buying;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text_buying);
    }

    @Override
    protected void initView() {
        // LengthFilter caps the price field at 10 characters, on top of NumberScaleFilter(2).
        InputFilter[] filters = {
                new NumberScaleFilter(2),
                new InputFilter.LengthFilter(10)
        };
        etSinglePrice.setFilters(filters);
        // The same watcher listens on both price and quantity, so editing either one redraws the
        // total.
        etSinglePrice.addTextChangedListener(amountWatcher);
        etNumber.addTextChangedListener(amountWatcher);
        // Shows the label for the initial payType, PAY_TYPE_CNY.
        updatePayTypeText();
        // On success, the first item of each non-empty list is preselected by writing its name,
        // its id as tag_id and 0 as tag_pos. An empty list leaves that view's tags null, which the
        // dialogs and submit check.
        ApiService.deliveryRepository().getSeafoodAndStage().subscribe(new ApiObserver<DeliverySeafoodAndStageBean>(this, this) {
            @Override
            protected void onSuccess(DeliverySeafoodAndStageBean bean) {
                // The bean is stored before any tag is set. A non-null tag_pos therefore
                // guarantees seafoodAndStageBean is loaded when a dialog uses it.
                PublishBuyingActivity.this.seafoodAndStageBean = bean;
                if (PublishBuyingActivity.this.seafoodAndStageBean.getSeafoodItemBeans().size() > 0){
                    tvVariety.setText(PublishBuyingActivity.this.seafoodAndStageBean
                            .getSeafoodItemBeans().get(0).getName());
                    tvVariety.setTag(R.id.tag_id, PublishBuyingActivity.this
                            .seafoodAndStageBean.getSeafoodItemBeans().get(0).getId());
                    tvVariety.setTag(R.id.tag_pos, 0);
                }
                if (PublishBuyingActivity.this.seafoodAndStageBean.getStageItemBeans().size() > 0){
                    tvStage.setText(PublishBuyingActivity.this
                            .seafoodAndStageBean.getStageItemBeans().get(0).getName());
                    tvStage.setTag(R.id.tag_id, PublishBuyingActivity.this
                            .seafoodAndStageBean.getStageItemBeans().get(0).getId());
                    tvStage.setTag(R.id.tag_pos, 0);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * MineContractActivity listens on the same tag and switches to its "buy" tab.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "PUBLISH_BUYING_SUCCESS")
    public void onPublishSuccessEvent(PublishEvent event){
        finish();
    }

    /**
     * Stays null until getSeafoodAndStage succeeds.
     */
    private DeliverySeafoodAndStageBean seafoodAndStageBean;

    /**
     * Opens a choice dialog on the currently selected position. A pick writes the name, id and
     * position back into the tags, so the next dialog opens on that item and submit reads the new
     * id.
     */
    private void showVarietyDialog(){
        // Nothing to choose from before the list has loaded, or when it failed or came back empty.
        if (tvVariety.getTag(R.id.tag_pos) == null){
            return;
        }
        ListChoiceDialog dialog = new ListChoiceDialog<>(this,
                (Integer) tvVariety.getTag(R.id.tag_pos),
                new ListChoiceDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object value, int position) {
                        DeliverySeafoodItemBean bean = (DeliverySeafoodItemBean) value;
                        tvVariety.setText(bean.getName());
                        tvVariety.setTag(R.id.tag_id, bean.getId());
                        tvVariety.setTag(R.id.tag_pos, position);
                    }
                });
        dialog.setItems(seafoodAndStageBean.getSeafoodItemBeans());
        dialog.setDialogTitle(getString(R.string.text_please_choose_kind));
        dialog.showDialog();
    }

    /**
     * Works the same way as showVarietyDialog, but for the stage list and tvStage's tags.
     */
    private void showStageDialog(){
        // Nothing to choose from before the list has loaded, or when it failed or came back empty.
        if (tvStage.getTag(R.id.tag_pos) == null){
            return;
        }
        ListChoiceDialog dialog = new ListChoiceDialog<>(this,
                (Integer) tvStage.getTag(R.id.tag_pos),
                new ListChoiceDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object value, int position) {
                        DeliveryStageItemBean bean = (DeliveryStageItemBean) value;
                        tvStage.setText(bean.getName());
                        tvStage.setTag(R.id.tag_id, bean.getId());
                        tvStage.setTag(R.id.tag_pos, position);
                    }
                });
        dialog.setItems(seafoodAndStageBean.getStageItemBeans());
        dialog.setDialogTitle(getString(R.string.text_please_choose_stage));
        dialog.showDialog();
    }

    /**
     * A payType other than the two known values leaves the label as it was.
     */
    private void updatePayTypeText(){
        if (PayType.PAY_TYPE_CNY == payType){
            tvPayType.setText(R.string.text_cny);
        } else if (PayType.PAY_TYPE_POINT == payType){
            tvPayType.setText(R.string.text_point);
        }
    }

    /**
     * 展示选择支付类型的弹窗
     *
     */
    private void showPayTypeDialog() {
        List<PayWayDialog.PayWay> payWays = PayWayDialog.PayWay.getPointPayWays();
        PayWayDialog dialog = new PayWayDialog(this, payWays, false,
                new PayWayDialog.PayWaySelectListener() {
                    @Override
                    public void onPayWaySelected(PayWayDialog.PayWay payWay) {
                        // TYPE_BALANCE maps to CNY and every other pay way maps to points.
                        payType = payWay.getValue().equals(PayWayType.TYPE_BALANCE) ? PayType.PAY_TYPE_CNY : PayType.PAY_TYPE_POINT;
                        // payType is already updated here. Setting etNumber's text to itself fires
                        // amountWatcher, which redraws the total in the new unit.
                        etNumber.setText(etNumber.getText().toString());
                        updatePayTypeText();
                    }
                });
        dialog.setDialogTitle(getString(R.string.text_please_choose_pay_way));
        dialog.showDialog();
    }

    private TextWatcher amountWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String price = etSinglePrice.getText().toString();
            String numStr = etNumber.getText().toString();
            if (TextUtils.isEmpty(price) || TextUtils.isEmpty(numStr)){
                tvAllNumber.setText("0");
                return;
            }
            double priceDouble = Double.parseDouble(price);
            long numLong = Long.parseLong(numStr);
            // Catches inputs such as "0.00" or "0" that are not empty but parse to zero.
            if (priceDouble == 0 || numLong == 0){
                tvAllNumber.setText("0");
                return;
            }
            String payTypeStr = "";
            if (PayType.PAY_TYPE_CNY == payType){
                payTypeStr = "\uffe5" + AmountFormatter.format(priceDouble * numLong, 2);
            } else if (PayType.PAY_TYPE_POINT ==payType){
                payTypeStr = AmountFormatter.format(priceDouble * numLong,  2)
                        + getString(R.string.text_point);
            }else {
                return;
            }
            tvAllNumber.setText(payTypeStr);
        }
    };

    @OnClick({R.id.tv_variety, R.id.tv_stage,
            R.id.tv_pay_type, R.id.tv_freeze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_variety:
                showVarietyDialog();
                break;
            case R.id.tv_stage:
                showStageDialog();
                break;
            case R.id.tv_freeze:
                // Submit path: all four inputs are read as raw strings first.
                String priceStr = etSinglePrice.getText().toString();
                String numberStr = etNumber.getText().toString();
                String startTimeStr = etStartTime.getText().toString();
                String endTimeStr = etEndTime.getText().toString();
                boolean anyEmpty;
                int resId = 0;
                // Every field must be non-empty before anything is parsed.
                anyEmpty = ToastUtil.
                        isAnyEmpty(priceStr, numberStr, startTimeStr, endTimeStr);
                if (anyEmpty){
                    ToastUtil.showToast(getString(R.string.text_please_input_complete_message));
                    return;
                }
                double price = Double.parseDouble(etSinglePrice.getText().toString());
                int num = Integer.parseInt(numberStr);
                int startTime = Integer.parseInt(startTimeStr);
                int endTime = Integer.parseInt(endTimeStr);
                // Checks run in this order and only the first failure sets resId, so one message
                // is shown. Example: start 10 and end 39 differ by 29 and fail the 30-day rule,
                // while end 40 passes.
                if (price == 0){
                    resId = R.string.text_single_price_must_bigger_than_zero;
                } else if (num == 0){
                    resId = R.string.text_number_must_bigger_than_zero;
                } else if (endTime == 0 || startTime == 0){
                    resId = R.string.text_begin_and_end_day_must_bigger_than_zero;
                } else if (endTime - startTime < 30){
                    resId = R.string.text_end_day_must_bigger_than_begin_days_30;
                } else if (tvVariety.getTag(R.id.tag_id) == null){
                    resId = R.string.text_please_choose_kind;
                } else if (tvStage.getTag(R.id.tag_id) == null){
                    resId = R.string.text_please_choose_stage;
                } else {
                    int variety = (Integer) tvVariety.getTag(R.id.tag_id);
                    int stage = (Integer) tvStage.getTag(R.id.tag_id);
                    // Price and day values are passed as the strings the user typed, and quantity
                    // as the parsed int.
                    ForBuyingBean buyingBean = new ForBuyingBean(
                            variety, stage, priceStr, num, payType, startTimeStr, endTimeStr);
                    // Returning skips the toast. This activity stays open until the success event
                    // finishes it.
                    ContractCommonActivity.startForBuying(this, ContractType.TYPE_PUBLISH_BUYING, buyingBean);
                    return;
                }
                // resId is non-zero here, because every branch that reaches this line has set it.
                ToastUtil.showToast(getString(resId));
                break;
            case R.id.tv_pay_type:
                showPayTypeDialog();
                break;
        }
    }
}
