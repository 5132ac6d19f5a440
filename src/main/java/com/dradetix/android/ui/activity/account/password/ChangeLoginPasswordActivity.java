/*
 * Screen for changing the login password. It has three fields: the old password, the new one and
 * the new one again. They are checked locally when the title bar's right button is tapped. Only
 * input that passes every check reaches changePassword, which sends it to the server and calls
 * UserManager.goLogin on success. ChangePayPasswordActivity reuses the screen and its checks but
 * overrides changePassword, the title and the field setup.
 */
package com.dradetix.android.ui.activity.account.password;

import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.widget.PasswordEditText;
import com.rallalia.searanch.R;

public class ChangeLoginPasswordActivity extends BaseTitleBarActivity {

    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    PasswordEditText mEtNewPassword;
    @BindView(R.id.et_sure_new_password)
    PasswordEditText mEtSureNewPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleText() {
        return "修改登录密码";
    }

    @Override
    public String getRightText() {
        return "更改";
    }

    @Override
    public void onTitleBarRightClick() {
        // Keeps the base class's right-click handling before the checks run.
        super.onTitleBarRightClick();

        String oldPassword = mEtOldPassword.getText().toString();
        String newPassword = mEtNewPassword.getText().toString();
        String sureNewPassword = mEtSureNewPassword.getText().toString();

        String msg = null;

        // do-while(false) lets each failed check break out with its message into the single
        // showToast below. A full pass returns early, so no toast shows. The checks run in order,
        // and only the first failure is reported.
        do {
            if (ToastUtil.isAnyEmpty(oldPassword, newPassword, sureNewPassword)) {
                msg = "请输入完整的信息";
                break;
            }
            // Example: an old password "12345" stops here, since 5 < 6. The subclass caps its
            // fields at 6 characters, so there this minimum means exactly 6.
            if (oldPassword.length() < 6 || newPassword.length() < 6 || sureNewPassword.length() < 6) {
                msg = "请输入6位以上登录密码";
                break;
            }
            if (!newPassword.equals(sureNewPassword)) {
                msg = "两次密码输入不一致";
                break;
            }
            // Reached only when the new password equals the repeat, so comparing old with new
            // covers both.
            if (oldPassword.equals(newPassword)) {
                msg = "新密码不能和旧密码一样";
                break;
            }

            changePassword(oldPassword, newPassword);

            return;
        } while (false);

        ToastUtil.showToast(msg);

    }

    /**
     * Protected so the subclass can send a different request while reusing the checks above. Only
     * onSuccess is handled here.
     */
    protected void changePassword(String oldPassword, String newPassword) {
        ApiService.userRepository()
                .changeLoginPassword(oldPassword, newPassword)
                .subscribe(new ApiObserver<Object>(this, this) {
                    @Override
                    protected void onSuccess(Object data) {
                        // After a successful change the user is sent to log in again.
                        UserManager.goLogin();
                    }
                });
    }
}
