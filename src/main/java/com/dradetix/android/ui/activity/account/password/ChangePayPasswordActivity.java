/*
 * Reuses the login-password change screen for the payment password. The checks in
 * onTitleBarRightClick are inherited. The three fields are switched to numeric password input
 * capped at 6 characters. On success it shows the server's message and closes the screen, instead
 * of returning to login.
 */
package com.dradetix.android.ui.activity.account.password;

import android.text.InputFilter;
import android.text.InputType;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.utils.ToastUtil;

public class ChangePayPasswordActivity extends ChangeLoginPasswordActivity {

    /**
     * Sends changePayPassword instead. Unlike the parent, success does not call
     * UserManager.goLogin.
     */
    @Override
    protected void changePassword(String oldPassword, String newPassword) {
        ApiService.userRepository()
                .changePayPassword(oldPassword, newPassword)
                .subscribe(new ApiObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        ToastUtil.showToast(data.getMessage());
                        finish();
                    }
                });
    }

    @Override
    public String getTitleText() {
        return "修改支付密码";
    }

    @Override
    protected void initView() {
        super.initView();
        // All three fields share one filter array. The 6-character cap, together with the
        // inherited minimum of 6, leaves exactly 6 digits as the only length that passes.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(6)};
        mEtOldPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtSureNewPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtOldPassword.setFilters(filters);
        mEtNewPassword.setFilters(filters);
        mEtSureNewPassword.setFilters(filters);

        mEtNewPassword.setHint("请输入6位纯数字密码");
        mEtSureNewPassword.setHint("请输入与上面相同的密码");

    }
}
