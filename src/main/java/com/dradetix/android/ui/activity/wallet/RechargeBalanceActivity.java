/*
 * Lets the user enter an amount, choose a payment way and submit a balance recharge. The server's
 * payment parameters are then handed to Alipay or WeChat through PayHelper. The chosen way travels
 * as tvRechargeWay's tag: initView sets it from the first entry of payWays, the pay-way dialog
 * updates it, and the submit response reads it again. The outcome arrives as one of three
 * broadcasts caught by payResultReceiver. That receiver is registered on the application context
 * in initData and unregistered from the same context in onDestroy.
 */
package com.dradetix.android.ui.activity.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.entity.wallet.RechargeBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.ui.dialog.PayWayDialog;
import com.dradetix.android.ui.widget.filter.NumberScaleFilter;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.paylib.PayHelper;
import com.rallalia.searanch.R;

import java.util.List;

/**
 * 充值金额
 */
public class RechargeBalanceActivity
        extends BaseTitleBarActivity {
    @BindView(R.id.tv_recharge_way)
    TextView tvRechargeWay;
    @BindView(R.id.et_money)
    EditText etMoney;

    /**
     * initView reads index 0, so this list must not be empty.
     */
    private List<PayWayDialog.PayWay> payWays = PayWayDialog.PayWay.getAlipayOnlyWays();


    @Override
    public String getTitleText() {
        return "充值";
    }

    @Override
    public String getRightText() {
        return "充值记录";
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Opens the recharge history screen from the title bar's right text.
        DensityUtil.startActivity(RechargeRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_balance;
    }


    @Override
    protected boolean isTranslateStatusBar() {
        return false;
    }

    @Override
    protected void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rallalia.searanch.PAY_SUCCESS");
        intentFilter.addAction("com.rallalia.searanch.PAY_ERROR");
        intentFilter.addAction("com.rallalia.searanch.PAY_CANCEL");
        // This receiver is registered on the application context, not the activity. The unregister
        // in onDestroy must use the same context, or the receiver and this activity stay
        // referenced after the screen closes.
        getApplicationContext().registerReceiver(payResultReceiver, intentFilter);
    }

    @Override
    protected void initView() {
        tvRechargeWay.setText(payWays.get(0).getName());
        // The tag holds the way's value, such as "alipay", and onSuccess compares against it. The
        // text shown is only the display name.
        tvRechargeWay.setTag(payWays.get(0).getValue());

        InputFilter[] filters = new InputFilter[2];
        // Typing passes NumberScaleFilter(2) first, then a 10-character cap. For example,
        // "1234567.89" is exactly 10 characters.
        filters[0] = new NumberScaleFilter(2);
        filters[1] = new InputFilter.LengthFilter(10);
        etMoney.setFilters(filters);
        // Posting defers requestFocus until the field is attached and laid out.
        etMoney.post(() -> {
            etMoney.requestFocus();
        });
    }

    @Override
    protected void onDestroy() {
        getApplicationContext().unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every result, including cancel, hides the progress bar before the toast.
            hideProgressBar();

            String action = intent.getAction();
            if ("com.rallalia.searanch.PAY_SUCCESS".equals(action)) {
                ToastUtil.showToast("充值成功");
                // Only success closes the screen. On failure or cancel the user stays and can try
                // again.
                finish();
            } else if ("com.rallalia.searanch.PAY_ERROR".equals(action)) {
                ToastUtil.showToast("充值失败");
            } else {
                ToastUtil.showToast("充值取消");
            }
        }
    };

    @OnClick({R.id.ll_recharge_way, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recharge_way:
                showPayWayDialog();
                break;
            case R.id.tv_confirm:
                String amountText = etMoney.getText().toString();
                // Empty input stops here with a prompt instead of reaching parseDouble.
                if (TextUtils.isEmpty(amountText)) {
                    ToastUtil.showToast(getString(R.string.text_please_input_money));
                    return;
                }

                // Text that Double.parseDouble cannot read throws NumberFormatException at this
                // point.
                double amount = Double.parseDouble(amountText);
                // Values such as "0" or "0.00" parse to 0 and are rejected.
                if (amount <= 0) {
                    ToastUtil.showToast(R.string.text_money_must_bigger_than_zero);
                    return;
                }

                // The first argument is 1 here and 2 in RechargePointActivity. The way value comes
                // from the tag, not the visible text.
                ApiService.walletRepository()
                        .submitRecharge(1, amount, (String) tvRechargeWay.getTag())
                        .subscribe(new ApiObserver<RechargeBean>(this, this) {
                            @Override
                            protected void onSuccess(RechargeBean rechargeBean) {
                                // The tag is read when the response arrives, so a way changed in
                                // the dialog meanwhile decides which SDK runs. Any value other
                                // than "alipay" or "wechat" starts no payment.
                                if ("alipay"
                                                    .equals(tvRechargeWay.getTag())) {
                                    PayHelper.payByAlipay(
                                            RechargeBalanceActivity.this,
                                            rechargeBean.getClient().getKey());
                                } else if ("wechat"
                                                   .equals(tvRechargeWay.getTag())) {
                                    // The WeChat PayReq is filled field by field from the server's
                                    // client block.
                                    RechargeBean.ClientBean client = rechargeBean.getClient();
                                    PayReq req = new PayReq();
                                    req.partnerId = client.getPartnerid();
                                    req.prepayId = client.getPrepayid();
                                    req.packageValue = client.getPackageX();
                                    req.nonceStr = client.getNoncestr();
                                    req.timeStamp = client.getTimestamp();
                                    req.sign = client.getSign();
                                    PayHelper.payByWechat( RechargeBalanceActivity.this, req);
                                }
                            }
                        });
                break;
        }
    }

    private void showPayWayDialog() {
        // The callback updates both the display text and the tag that submission and response
        // handling read.
        new PayWayDialog(this, payWays, true, payWay -> {
            tvRechargeWay.setText(payWay.getName());
            tvRechargeWay.setTag(payWay.getValue());
        }).showDialog();
    }
}
