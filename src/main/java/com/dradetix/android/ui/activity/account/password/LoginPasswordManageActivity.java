/*
 * Menu for the login password with two entries. Without a password, the change entry opens
 * FindLoginPasswordActivity, where the set-password title appears. With a password it opens
 * ChangeLoginPasswordActivity. The forgot entry always opens FindLoginPasswordActivity and is
 * hidden when no password is set.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.helper.UserManager;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.widget.CombinationButton;
import com.rallalia.searanch.R;

public class LoginPasswordManageActivity extends BaseTitleBarActivity {

    @BindView(R.id.bt_change_login_password)
    CombinationButton mBtChangeLoginPassword;
    @BindView(R.id.bt_forget_login_password)
    CombinationButton mBtForgetLoginPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password_manage;
    }

    @Override
    protected void initView() {
        // UserManager.getUserInfo is called with no isLoggedIn check, so this screen expects a
        // logged-in user. Without a password the button reads as "set" and the forgot entry is
        // hidden.
        mBtChangeLoginPassword.setLeftText(UserManager.getUserInfo().hasSetPassword() ? "修改登录密码" : "设置登录密码");
        if (!UserManager.getUserInfo().hasSetPassword()) {
            mBtForgetLoginPassword.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleText() {
        return "登录密码管理";
    }

    @OnClick({R.id.bt_change_login_password, R.id.bt_forget_login_password})
    public void onClick(View view) {
        // Every path that reaches startActivity assigns this first; the default case returns.
        Class targetClazz = null;
        switch (view.getId()) {
            case R.id.bt_change_login_password:
                // hasSetPassword is read again at click time rather than reusing what initView
                // saw.
                if (UserManager.getUserInfo().hasSetPassword()) {
                    targetClazz = ChangeLoginPasswordActivity.class;
                } else {
                    targetClazz = FindLoginPasswordActivity.class;
                }
                break;
            case R.id.bt_forget_login_password:
                // Same destination as the change entry when no password exists, but this entry is
                // hidden in that case.
                targetClazz = FindLoginPasswordActivity.class;

                break;
            default:
                return;
        }
        DensityUtil.startActivity(targetClazz);
    }
}
