/*
 * Collects the registration form, requests an SMS code through VerifyManager and submits the
 * account in two chained server calls. onClick serves both buttons: the send-code tap returns
 * early, and any other tap counts as register and is validated locally before register runs.
 * register checks phone, code and invite on the server first and creates the account only if that
 * check succeeds. Success opens MainActivity and closes the other screens. VerifyManager is a
 * shared instance that is released in onDestroy.
 */
package com.dradetix.android.ui.activity.account.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.request.RegisterRequest;
import com.dradetix.android.helper.VerifyManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.account.password.SendCodeObserver;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.app.AppManager;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

/**
 * Registers with phone, SMS code, login and pay passwords, nickname and an optional invite code:
 * the code and invite are checked first (validData), then the account is made and logged in and
 * MainActivity opens, as after a login.
 */
public class RegisterActivity extends BaseTitleBarActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pay_pwd)
    EditText mEtPayPwd;
    @BindView(R.id.et_invite)
    EditText mEtInvite;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTitleText() {
        return "注册";
    }

    @OnClick({R.id.tv_send_code, R.id.tv_register})
    public void onClick(View view) {
        String phone = mEtPhone.getText().toString();
        if (view.getId() == R.id.tv_send_code) {
            // Only the phone is checked before a code request. The verification token then arrives
            // through the VerifyManager callback, and the tapped view, cast to TextView, becomes
            // the countdown target.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号");
                return;
            }
            // type false: the code of a new account
            VerifyManager.getInstance()
                    .verify(this, token -> ApiService.commonRepository()
                            .sendVerifyCode(phone, token, false)
                            .subscribe(new SendCodeObserver(this, this, this, (TextView) view)));
            return;
        }
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phone);
        request.setVerifiable_code(mEtCode.getText().toString());
        request.setName(mEtName.getText().toString());
        request.setPassword(mEtPwd.getText().toString());
        request.setPay_password(mEtPayPwd.getText().toString());
        request.setInvite(mEtInvite.getText().toString());
        // Name and invite may be empty, but the four other fields must be filled. The checks run
        // in order and only the first failure is shown.
        if (ToastUtil.isAnyEmpty(phone, request.getVerifiable_code(), request.getPassword(), request.getPay_password())) {
            ToastUtil.showToast("请输入完整的信息");
        } else if (request.getPassword().length() < 6) {
            ToastUtil.showToast("请输入6位以上登录密码");
        } else if (request.getPay_password().length() != 6) {
            ToastUtil.showToast("请输入6位数字支付密码");
        } else {
            register(request);
        }
    }

    private void register(RegisterRequest request) {
        ApiService.userRepository().validateUserData(request.getPhone(), request.getVerifiable_code(), request.getInvite())
                .flatMap(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return ApiService.userRepository().register(request);
                })
                .subscribe(new ApiObserver<AuthBean>(this, this) {
                    @Override
                    protected void onSuccess(AuthBean data) {
                        // MainActivity is started first, and then AppManager.finishAllExcept is
                        // asked to keep only MainActivity.
                        DensityUtil.startActivity(MainActivity.class);
                        AppManager.getInstance().finishAllExcept(MainActivity.class);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // VerifyManager.getInstance() is shared, so the screen releases it when it is destroyed.
        VerifyManager.getInstance().release();
    }
}
