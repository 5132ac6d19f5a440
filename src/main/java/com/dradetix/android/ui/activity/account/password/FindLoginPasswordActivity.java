/*
 * Resets the login password from a phone number, an SMS code and a new password. Tapping send code
 * first asks VerifyManager for a token, and only then requests the code with that token. Tapping
 * confirm checks for blank fields and calls resetPassword. On success a logged-in user simply
 * leaves the screen and a logged-out one is sent to login. VerifyManager is a shared instance and
 * is released in onDestroy.
 */
package com.dradetix.android.ui.activity.account.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.helper.VerifyManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

/**
 * Resets the login password by SMS code, or sets it for the first time. FindPayPasswordActivity
 * overrides resetPassword, getTitleText and initView.
 */
public class FindLoginPasswordActivity extends BaseTitleBarActivity {
    /**
     * Serves as the back control, since isTitleBarEnabled returns false.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_login_password;
    }

    @Override
    protected void initView() {
        // The cast assumes the back image sits directly in a FrameLayout; any other parent would
        // throw ClassCastException. Pushing it down by the status bar height keeps it clear of the
        // translucent status bar this screen requests.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        layoutParams.topMargin = ToastUtil.getStatusBarHeight(this);
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTitleText() {
        // getUserInfo is called only after isLoggedIn returns true.
        return UserManager.isLoggedIn() && !UserManager.getUserInfo().hasSetPassword()
                ? "设置密码"
                : "找回密码";
    }

    @Override
    public boolean isDividerVisible() {
        return false;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                String phone = mEtPhone.getText().toString();
                // Only blankness is checked; no phone format check is done here.
                if (!TextUtils.isEmpty(phone)) {
                    // The tapped view is passed on as the TextView that SendCodeObserver receives.
                    sendCode(phone, (TextView) view);
                } else {
                    ToastUtil.showToast("请输入手机号");
                }
                break;
            case R.id.tv_confirm:
                // phone is reused from the send-code case because switch-case locals share the
                // whole switch's scope, so here it is reassigned rather than redeclared.
                phone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                String pwd = mEtPwd.getText().toString();
                String toast = null;
                do {
                    if (ToastUtil.isAnyEmpty(phone, code, pwd)) {
                        toast = "请输入完整的信息";
                        break;
                    }
                    // The length check lives inside resetPassword rather than here, so each
                    // subclass applies its own rule.
                    resetPassword(phone, code, pwd);

                    return;
                } while (false);

                ToastUtil.showToast(toast);
                break;
        }
    }

    private void sendCode(String phone, TextView tvSendCode) {
        // The code request is made only inside the verify callback, once VerifyManager supplies a
        // token.
        VerifyManager.getInstance()
                .verify(this, token -> ApiService.commonRepository()
                            .sendVerifyCode(phone, token, true)
                            .subscribe(new SendCodeObserver(this, this, this, tvSendCode)));
    }


    protected void resetPassword(String phone, String code, String pwd) {
        // A minimum of 6 with no upper bound: "abc12" is refused and "abc123" is sent.
        if (pwd.length() < 6) {
            ToastUtil.showToast("请输入6位以上密码");
            return;
        }

        // The repository takes the password before the code, unlike this method's parameter order.
        ApiService.userRepository().resetPassword(phone, pwd, code)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        // The same screen serves a logged-in user setting a password and a
                        // logged-out user recovering one, so success branches on login state.
                        if (UserManager.isLoggedIn()) {
                            finish();
                        } else {
                            UserManager.goLogin();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // verify was given this activity, so the shared VerifyManager is released when the screen
        // goes away.
        VerifyManager.getInstance().release();
    }

}
