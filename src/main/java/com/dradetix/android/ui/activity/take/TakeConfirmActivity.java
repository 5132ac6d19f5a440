/*
 * Confirms a purchase of one goods item. The user picks a quantity (vCountDown), a number of
 * vouchers (vCountDown2) and payment in points or CNY. initView calls loadData, which combines
 * four requests: the payment currency config, the goods details, the cny_point rate and the type 3
 * wallet. showDetails then fills the labels and stores the numeric values in view tags.
 * updateTotals reads those tags to recompute the total and expected income whenever a counter
 * changes or an option is clicked. The next button checks the quantity against the available
 * amount and opens ContractInfoActivity.
 */
package com.dradetix.android.ui.activity.take;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.util.ScreenUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.PayType;
import com.dradetix.android.entity.account.UserWalletBean;
import com.dradetix.android.entity.delivery.DeliveryGoodsDetailsBean;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.helper.PriceFormatter;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.activity.take.contract.ContractInfoActivity;
import com.dradetix.android.ui.widget.view.CountDownView;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class TakeConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_sea_area)
    TextView tvSeaArea;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.v_count_down)
    CountDownView vCountDown;
    @BindView(R.id.v_count_down2)
    CountDownView vCountDown2;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;

    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_expected_income)
    TextView tvExpectedIncome;

    @BindView(R.id.tv_cny)
    TextView tvCny;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_adoption_voucher_number)
    TextView tvAdoptionVoucherNumber;
    @BindView(R.id.tv_use_adoption_voucher)
    TextView tvUseAdoptionVoucher;

    /**
     * Handles quantity changes. A quantity below the current voucher count lowers the voucher
     * count to match instead of recomputing here; otherwise the totals are recomputed for the new
     * quantity.
     */
    private CountDownView.OnNumberChangeListener countDownListener = new CountDownView.OnNumberChangeListener() {
        @Override
        public void onNumberChange(int number) {
            if (number < vCountDown2.getNumber()) {
                vCountDown2.setNumber(number);
            } else {
                updateTotals(number);
            }
        }
    };
    /**
     * A voucher count at or above the quantity recomputes the totals for the quantity. A lower
     * count re-applies the current quantity.
     */
    private CountDownView.OnNumberChangeListener countDown2Listener = new CountDownView.OnNumberChangeListener() {
        @Override
        public void onNumberChange(int number) {
            if (number >= vCountDown.getNumber()) {
                updateTotals(vCountDown.getNumber());
            } else {
                resetCountDown(number);
            }
        }
    };

    /**
     * zip emits one map only after each of the four requests has emitted, and an error from any of
     * them fails the whole load. The map keys must match the casts in onSuccess.
     */
    private void loadData() {
        Observable<Map<String, Object>> observable = Observable.zip(ApiService.contractRepository()
                .getConfigValue("delivery_pay_currency_id"), ApiService.deliveryRepository().getGoodsDetails(getGoodId()), ApiService.contractRepository().getConfigValue("cny_point"),ApiService.walletRepository().getUserWallet(3), (currency, detail, rate, userWallet) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("currency", currency);
            map.put("detail", detail);
            map.put("rate", rate);
            map.put("userWallet", userWallet);
            return map;
        });
        // showDetails writes to views, so results are delivered on the main thread.
        observable = observable.observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new ApiObserver<Map<String, Object>>(this, this) {
            @Override
            protected void onSuccess(Map<String, Object> data) {
                showDetails((DeliveryGoodsDetailsBean) data.get("detail"),
                        (String) data.get("currency"), (String) data.get("rate"), (UserWalletBean) data.get("userWallet"));
            }
        });

    }

    private int getGoodId() {
        // Returns 0 when the intent has no goodId extra.
        return getIntent().getIntExtra("goodId", 0);
    }

    /**
     * Reads the values showDetails stored in view tags, so it must not run before showDetails. The
     * voucher maximum is capped at the smaller of the quantity and the wallet's voucher count;
     * e.g. quantity 2 with 5 vouchers gives a maximum of 2.
     */
    private void updateTotals(int number) {
        // the view tags hold the values stored in showDetails
        int voucherCount = (int) vCountDown2.getTag();
        vCountDown2.setMaxNumber(number <= voucherCount ? number : voucherCount);

        double price = (double) tvSinglePrice.getTag();
        double multiple = (double) tvExpectedIncome.getTag();
        int currencyId = (int) tvTotal.getTag();

        // Vouchers reduce the paid quantity only while the voucher toggle is selected; e.g.
        // quantity 5 with 2 vouchers pays for 3. Expected income below still uses the full
        // quantity.
        int realNumber = number - (tvUseAdoptionVoucher.isSelected() ? vCountDown2.getNumber() : 0);

        // Double concatenation keeps ".0"; e.g. price 10 × 3 gives "30.0CNY" when currencyId is 1,
        // otherwise "30.0积分".
        String total = price * realNumber + (PayType.PAY_TYPE_CNY == currencyId ? "CNY" : "积分");
        String income = multiple * number + (PayType.PAY_TYPE_CNY == currencyId ? "CNY" : "积分");

        // The cny_point rate stored by showDetails.
        double rate = (double) tvCny.getTag();

        // When CNY is selected, the unit price is divided by the rate; e.g. price 100, rate 10 and
        // 3 paid units give PriceFormatter.format(30.0) followed by "CNY". When no units are paid,
        // the total is the literal "0CNY".
        if (tvCny.isSelected()) {
            total = realNumber == 0 ? "0CNY" : PriceFormatter.format(price / rate * realNumber) + "CNY";
            income = PriceFormatter.format(multiple / rate * number) + "CNY";
        }
        // When points are selected, the point values replace the CNY ones. This branch runs last,
        // so it wins if both options were ever selected.
        if (tvPoint.isSelected()) {
            total = price * realNumber + "积分";
            income = multiple * number + "积分";
        }
        tvTotal.setText(total);
        tvExpectedIncome.setText(income);
    }

    private void resetCountDown(int number) {
        // Sets the quantity to its current value, which applies the current quantity again.
        vCountDown.setNumber(vCountDown.getNumber());
    }

    private void showDetails(DeliveryGoodsDetailsBean data, String currency, String rate, UserWalletBean walletBean) {
        // The currency config must be a numeric string.
        int currencyId = Integer.valueOf(currency);
        // The currency id is stored for updateTotals.
        tvTotal.setTag(currencyId);

        tvKind.setText("品种：" + data.getSeafood().getName());

        String singlePrice = data.getPrice() + (PayType.PAY_TYPE_CNY == currencyId ? "CNY" : "积分");
        tvSinglePrice.setText(singlePrice);

        // The per-unit delivery price and unit price are stored as doubles for updateTotals.
        tvExpectedIncome.setTag(Double.parseDouble(data.getDelivery_price()));
        tvSinglePrice.setTag(Double.parseDouble(data.getPrice()));

        tvDeliveryTime.setText("交割时间：" + data.getDelivery_time());
        // Handed to the contract screen on next.
        tvDeliveryTime.setTag(data.getDelivery_time());

        tvSeaArea.setText("海域：" + data.getSea().getName());

        tvPeriod.setText("周期：" + data.getCycle().getName());

        vCountDown.setNumber(1);

        tvAllNumber.setText("数量：" + data.getNum());
        // Next reads this tag as the available amount and does nothing while it is still null.
        tvAllNumber.setTag(Integer.valueOf(data.getNum()));

        tvAdoptionVoucherNumber.setText(getString(R.string.text_show_number, PriceFormatter.formatScale(walletBean.getNum(), 0)));
        // The voucher count comes from the wallet num formatted with scale 0. If parsing fails,
        // the maximum is left as it was and the tag keeps the 0 set in initView.
        try {
            int voucherCount = Integer.parseInt(PriceFormatter.formatScale(walletBean.getNum(), 0));
            vCountDown2.setMaxNumber(voucherCount);
            vCountDown2.setTag(voucherCount);
        } catch (Exception ignored) {

        }


        // The image is made square, with each side equal to the screen width.
        int w = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w;
        ivImg.requestLayout();
        ImageLoader.loadImage(ivImg, data.getThumb());
        tvCny.setTag(Double.parseDouble(rate));


        // The listeners are attached only after every tag that updateTotals unboxes has been set,
        // including the rate just above. The final setNumber(1) then runs with the listeners in
        // place.
        vCountDown2.setOnNumberChangeListener(countDown2Listener);
        vCountDown.setOnNumberChangeListener(countDownListener);

        vCountDown.setNumber(1);
    }

    @Override
    protected void initData() {

    }

    /**
     * The goodId extra is what getGoodId reads back.
     */
    public static void start(Activity from, int goodId) {
        Intent intent = new Intent(from, TakeConfirmActivity.class);
        intent.putExtra("goodId", goodId);
        DensityUtil.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_confirm;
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
    protected void initView() {

        // The toolbar's top margin is set to the status bar height because the screen draws under
        // a translucent status bar.
        FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) rlToolbar.getLayoutParams();
        toolbarParams.topMargin = ToastUtil.getStatusBarHeight(this);

        // Points are the default payment option.
        tvPoint.setSelected(true);
        tvCny.setSelected(false);
        // A voucher count of 0 is the fallback if showDetails cannot parse the wallet count.
        vCountDown2.setTag(0);

        loadData();
    }

    @OnClick({R.id.iv_back, R.id.tv_cny, R.id.tv_use_adoption_voucher, R.id.tv_next, R.id.tv_point})
    public void onClick(View view) {
        // Every option click ends by setting the quantity to its current value, so the counter's
        // listener path recomputes the totals. Back, next and unknown views skip this.
        boolean isRecalculate = true;

        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                return;
            case R.id.tv_point:
                tvCny.setSelected(false);
                tvPoint.setSelected(true);
                break;
            case R.id.tv_use_adoption_voucher:
                tvUseAdoptionVoucher.setSelected(!tvUseAdoptionVoucher.isSelected());
                break;
            case R.id.tv_cny:
                tvCny.setSelected(true);
                tvPoint.setSelected(false);
                break;
            case R.id.tv_next:
                isRecalculate = false;
                String msg;
                // The total is known only once showDetails has run.
                if (tvAllNumber.getTag() == null) {
                    return;
                }
                // The quantity must be between 1 and the available amount. A valid quantity opens
                // the contract screen with the pay type, a voucher flag of 1 or 0, and the voucher
                // count. Otherwise a toast is shown; e.g. quantity 12 with 10 available shows
                // "数量不足".
                int maxAllNumber = (int) tvAllNumber.getTag();
                if (vCountDown.getNumber() <= 0) {
                    msg = "数目不能等于0";
                } else if (vCountDown.getNumber() <= maxAllNumber) {
                    ContractInfoActivity.start(this, getGoodId(),
                            vCountDown.getNumber(), (String) tvDeliveryTime.getTag(), tvCny.isSelected() ? PayType.PAY_TYPE_CNY : PayType.PAY_TYPE_POINT, tvUseAdoptionVoucher.isSelected() ? 1 : 0, vCountDown2.getNumber());
                    break;
                } else {
                    msg = "数量不足";
                }
                ToastUtil.showToast(msg);
                break;
            default:
                return;
        }
        if (isRecalculate) {
            vCountDown.setNumber(vCountDown.getNumber());
        }
    }

    /**
     * The binding calls this after onClick for the voucher toggle. Its body is empty, so the
     * toggle is handled only in onClick.
     */
    @OnClick(R.id.tv_use_adoption_voucher)
    public void onViewClicked() {
    }
}
