/*
 * Lets the user request a withdrawal from the type 1 wallet to an account typed on screen. The
 * balance is fetched on each resume and kept both as the tip's text and as its tag, which the
 * fill-all button reads back. The chosen payout way lives in tvToAsset's tag; it is set first from
 * getAlipayOnlyWays and can be changed through the dialog. Confirm checks the amount and account
 * before applying, then reloads the balance and clears the amount.
 */
package com.dradetix.android.ui.activity.wallet;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.account.UserWalletBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.AmountFormatter;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.dialog.PayWayDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.List;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_to_asset)
    TextView tvToAsset;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;

    /**
     * Used both for initView's default and for the dialog. initView reads the first entry, so the
     * list must not be empty.
     */
    private List<PayWayDialog.PayWay> payWays = PayWayDialog.PayWay.getAlipayOnlyWays();

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        LinearLayout.LayoutParams lpToolbar = (LinearLayout.LayoutParams) rlToolbar.getLayoutParams();
        lpToolbar.topMargin = ToastUtil.getStatusBarHeight(this);

        // The length filter caps the amount at 10 characters, e.g. "1234567.89".
        InputFilter[] filters = {new NumberScaleFilter(2), new InputFilter.LengthFilter(10)};
        etNumber.setFilters(filters);
        // Focus is requested in a post so it runs after the view has been attached.
        etNumber.post(() -> etNumber.requestFocus());

        tvToAsset.setText(payWays.get(0).getName());
        // The tag holds the way's value, which confirm sends as the method; the text only shows
        // the name.
        tvToAsset.setTag(payWays.get(0).getValue());

        // Shown for the default way as the dialog shows it for a chosen one: only for "alipay".
        llAlipay.setVisibility("alipay".equals(tvToAsset.getTag()) ? View.VISIBLE : View.GONE);

        // Prefills the account field with the stored phone and puts the cursor at its end. With no
        // user info the field stays empty.
        UserInfoBean userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            etPhone.setText(userInfo.getPhone());
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                etPhone.setSelection(userInfo.getPhone().length());
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        loadBalance();
    }

    /**
     * The tag keeps the raw num so tv_all can format it again; tv_all casts it back to String. The
     * tip shows the amount with 2 decimals.
     */
    private void loadBalance() {
        ApiService.walletRepository().getUserWallet(1)
                .subscribe(new ApiObserver<UserWalletBean>(this, this) {
                    @Override
                    protected void onSuccess(UserWalletBean result) {
                        tvTip.setText(getString(R.string.text_current_balance, AmountFormatter.format(result.getNum(), 2)));
                        tvTip.setTag(result.getNum());
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_confirm, R.id.ll_choose_pay_way, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                // The tag is null until the first balance load succeeds; until then tapping does
                // nothing.
                String balance = (String) tvTip.getTag();
                if (!TextUtils.isEmpty(balance)) {
                    String amount = AmountFormatter.format(balance, 2);
                    etNumber.setText(amount);
                    etNumber.setSelection(amount.length()); // 把光标移动到结尾
                }
                break;
            case R.id.ll_choose_pay_way:
                showPayWayDialog();
                break;
            case R.id.tv_confirm:
                String number = etNumber.getText().toString();
                String account = etPhone.getText().toString();
                // Checks run in order: empty amount, then non-positive amount, then empty account.
                // The first failure shows a toast and stops. For example, "0" or "0.00" parse to 0
                // and are rejected.
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showToast(getString(R.string.text_please_input_money));
                    return;
                }
                double amount = Double.parseDouble(number);
                if (amount <= 0) {
                    ToastUtil.showToast(R.string.text_money_must_bigger_than_zero);
                    return;
                }
                String method = (String) tvToAsset.getTag();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showToast("请输入支付宝账号");
                    return;
                }

                // Wallet type 1 matches the balance loaded above. On success the server's message
                // is shown, the balance is reloaded and the amount cleared, while the account
                // field is kept.
                ApiService.walletRepository().applyWithdrawal(1, amount, method, account)
                        .subscribe(new ApiObserver<BaseResponse>(this, this) {
                            @Override
                            protected void onSuccess(BaseResponse result) {
                                ToastUtil.showToast(result.getMessage());

                                loadBalance();

                                etNumber.setText("");
                            }
                        });
                break;
            case R.id.tv_record:
                DensityUtil.startActivity(WithdrawRecordActivity.class);
                break;
        }
    }

    private void showPayWayDialog() {
        // Stores the picked way in tvToAsset exactly as initView does, so confirm sends the latest
        // choice.
        PayWayDialog dialog = new PayWayDialog(this, payWays, true, payWay -> {
            tvToAsset.setText(payWay.getName());
            tvToAsset.setTag(payWay.getValue());

            // 仅支付宝方式显示账号输入区域
            if (((String) tvToAsset.getTag()).equals("alipay")) {
                llAlipay.setVisibility(View.VISIBLE);
            } else {
                llAlipay.setVisibility(View.GONE);
            }
        });
        dialog.showDialog();
    }
}
