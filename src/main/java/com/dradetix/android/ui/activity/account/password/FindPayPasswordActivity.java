/*
 * Reuses the find-password screen for the payment password. The SMS flow and blank check are
 * inherited. The new password must be exactly 6 digits, and the title depends on whether a payment
 * password was set. On success it shows the server's message and closes the screen, whatever the
 * login state.
 */
package com.dradetix.android.ui.activity.account.password;

import android.text.InputFilter;
import android.text.InputType;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.utils.ToastUtil;

public class FindPayPasswordActivity extends FindLoginPasswordActivity {

    @Override
    protected void resetPassword(String phone, String code, String pwd) {
        // Exactly 6 is required, so "12345" is refused. The LengthFilter set in initView blocks
        // input beyond 6, so in practice this catches shorter input.
        if (pwd.length() != 6) {
            ToastUtil.showToast("请输入6位数字密码");
            return;
        }

        // As in the parent, the repository takes the password before the code.
        ApiService.userRepository().resetPayPassword(phone, pwd, code)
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
        // getUserInfo is reached only when logged in.
        return UserManager.isLoggedIn() && !UserManager.getUserInfo().hasSetPayPassword()
                ? "设置密码"
                : "找回密码";
    }

    @Override
    protected void initView() {
        super.initView();

        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(6)};
        // Only the new-password field changes; the phone and code fields keep the parent's setup.
        mEtPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtPwd.setFilters(filters);
        mEtPwd.setHint("输入6位纯数字密码");
    }
}
