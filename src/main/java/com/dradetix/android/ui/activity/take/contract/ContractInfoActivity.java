/*
 * Shows a contract, collects the user's handwritten signature as party B, and submits the order
 * after a password prompt. `start` packs the order parameters into the intent, and the private
 * getters read them back. `initView` prepares the WebView and stamps the current time for both
 * parties. `initData` fetches the contract HTML, party B's ID card and phone, and a
 * semicolon-separated party A record. Tapping the party B signature area opens `SignActivity`,
 * whose returned image path is kept in `ivSignB`'s tag. `submitContract` then validates
 * everything, asks for a password and sends the request.
 */
package com.dradetix.android.ui.activity.take.contract;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.take.ContractInfoBean;
import com.dradetix.android.helper.DateUtil;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.listener.PasswordInputListener;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.dialog.PasswordDialog;
import com.dradetix.android.ui.widget.view.ContractAgreementView;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.Date;

public class ContractInfoActivity extends BaseTitleBarActivity {
    /**
     * Stores each argument under the key that the matching private getter reads back, so renaming
     * a key here means renaming it there too. Any key that is never put reads back as 0.
     */
    public static void start(Activity activity, int goodId, int number, String sign,
                             int currencyId, int userVoucher, int voucherNum) {
        Intent intent = new Intent(activity, ContractInfoActivity.class);
        intent.putExtra("goodId", goodId);
        intent.putExtra("number", number);
        intent.putExtra("sign", sign);
        intent.putExtra("currencyId", currencyId);
        intent.putExtra("user_voucher",userVoucher);
        intent.putExtra("voucher_num",voucherNum);
        DensityUtil.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "合约详情";
    }

    /**
     * These fields are assigned by `ContractInfoActivity_ViewBinding` through direct field access,
     * so they must not become private.
     */
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_sign_b)
    ImageView ivSignB;
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.v_agreement)
    ContractAgreementView contractAgreementView;

    @BindView(R.id.tv_representative_a)
    TextView tvRepresentativeA;
    @BindView(R.id.tv_id_card_a)
    TextView tvIdCardA;
    @BindView(R.id.tv_phone_a)
    TextView tvPhoneA;
    @BindView(R.id.tv_time_a)
    TextView tvTimeA;

    @BindView(R.id.ll_sign_b)
    LinearLayout llSignB;
    @BindView(R.id.et_id_card_b)
    EditText etIdCardB;
    @BindView(R.id.et_phone_b)
    EditText etPhoneB;
    @BindView(R.id.tv_time_b)
    TextView tvTimeB;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_info;
    }

    @Override
    protected void initView() {
        UserManager.initWebSettings(web);
        // Installing a plain `WebViewClient` makes link navigation load inside this WebView
        // instead of handing it to an external browser.
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient());

        // One timestamp is shown for both parties. Because `tvTimeB`'s text is what
        // `submitContract` sends, the submitted signing time is when this screen was built, not
        // when submit was pressed.
        String time = DateUtil.format(new Date(), DateUtil.DEFAULT_PATTERN);
        // The ID card and phone fields are disabled and filled only from the server in `initData`,
        // so the empty checks in `submitContract` fail only when the server returned empty values.
        etIdCardB.setEnabled(false);
        etPhoneB.setEnabled(false);
        tvTimeA.setText(time);
        tvTimeB.setText(time);
    }

    @Override
    protected void initData() {
        ApiService.contractRepository().getAdoptContract(getGoodId(), getNumber())
                .subscribe(new ApiObserver<ContractInfoBean>(this, this) {
                    @Override
                    protected void onSuccess(ContractInfoBean data) {
                        // The contract arrives as an HTML string rather than a URL, so it is
                        // loaded directly with no base URL.
                        web.loadDataWithBaseURL(null, data.getContract(), "text/html",
                                "utf-8", null);
                        etIdCardB.setText(data.getB_idcard());
                        etPhoneB.setText(data.getB_phone());
                    }
                });
        ApiService.contractRepository().getConfigValue("party_sign")
                .subscribe(new ActivityObserver<String>(this) {
                    @Override
                    protected void onSuccess(String data) {
                        // For example, "S;R;123;456" splits into exactly 4 parts and fills sign,
                        // representative, ID card and phone in that order. `String.split` drops
                        // trailing empty strings, so "S;R;123;" gives 3 parts and leaves party A
                        // untouched, as does any other count.
                        if (!TextUtils.isEmpty(data)) {
                            // party A details: sign;representative;id card;phone
                            String[] partyA = data.split(";");
                            if (partyA.length == 4) {
                                tvSign.setText(partyA[0]);
                                tvRepresentativeA.setText(partyA[1]);
                                tvIdCardA.setText(partyA[2]);
                                tvPhoneA.setText(partyA[3]);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of `SignActivity` returns `RESULT_CANCELED`, so this early return keeps any
        // signature chosen earlier.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null) {
            String path = data.getStringExtra("path");
            switch (requestCode) {
                // 102 is the request code passed to `SignActivity.startSign` below. The path goes
                // into `ivSignB`'s tag because `submitContract` reads the signature from there,
                // not from the image.
                case 102:
                    ImageLoader.loadImage(ivSignB, path);
                    ivSignB.setTag(path);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.ll_sign_a, R.id.ll_sign_b})
    public void onClick(View view) {
        switch (view.getId()) {
            // Starts signing with request code 102 so `onActivityResult` can recognise the
            // returned image.
            case R.id.ll_sign_b:
                SignActivity.startSign(this, 102);
                break;
        }
    }

    @OnClick({R.id.tv_action1, R.id.tv_action2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This is the only branch that submits, and it goes through all the checks in
            // `submitContract` first.
            case R.id.tv_action1: {
                submitContract();
                break;
            }
        }
    }

    /**
     * This getter and the four below read the extras written by `start`, each defaulting to 0 when
     * absent.
     */
    private int getGoodId() {
        return getIntent().getIntExtra("goodId", 0);
    }

    private int getNumber() {
        return getIntent().getIntExtra("number", 0);
    }

    private int getCurrencyId() {
        return getIntent().getIntExtra("currencyId", 0);
    }

    private int getUserVoucher(){
        return getIntent().getIntExtra("user_voucher", 0);
    }

    private int getVoucherNum(){
        return getIntent().getIntExtra("voucher_num", 0);
    }

    /**
     * The checks run in this order: agreement ticked, signature present, ID card, phone. The first
     * failure shows a toast and returns, so at most one message appears per tap.
     */
    private void submitContract() {
        if (!contractAgreementView.isSelected()) {
            ToastUtil.showToast(getString(R.string.text_please_agree_contract_first));
            return;
        }
        // The tag is null until a signature has been returned, and `TextUtils.isEmpty` treats null
        // as empty.
        final String sign = (String) ivSignB.getTag();
        if (TextUtils.isEmpty(sign)) {
            ToastUtil.showToast("请签字");
            return;
        }
        final String idCardB = etIdCardB.getText().toString();
        final String phoneB = etPhoneB.getText().toString();
        if (TextUtils.isEmpty(idCardB)) {
            ToastUtil.showToast("请输入身份证");
            return;
        } else if (TextUtils.isEmpty(phoneB)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }

        // The submit request is sent only once the dialog reports a complete password. The single
        // signature path is wrapped in a one-element array. On success the server's message is
        // shown and `MainActivity` is opened with 2.
        new PasswordDialog(this, new PasswordInputListener() {
            @Override
            public void onInputComplete(String password) {
                ApiService.contractRepository().submitTakeWithImages(getGoodId(), getNumber(), password,
                        new String[]{sign}, idCardB, phoneB, tvTimeB.getText().toString(),
                        getCurrencyId(),getUserVoucher(),getVoucherNum())
                        .subscribe(new ApiObserver<BaseResponse>(ContractInfoActivity.this, ContractInfoActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                ToastUtil.showToast(response.getMessage());
                                MainActivity.start(ContractInfoActivity.this, 2);
                            }
                        });
            }
        }).showDialog();
    }
}
