package com.dradetix.android.ui.activity.account.password;

import android.view.View;

import com.dradetix.android.helper.UserManager;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

/**
 * Pay-password variant of the login-password menu: same layout and binding, leading to the
 * pay-password screens depending on hasSetPayPassword.
 */
public class PayPasswordManageActivity extends LoginPasswordManageActivity {

    @Override
    protected void initView() {
        boolean hasSet = UserManager.getUserInfo().hasSetPayPassword();
        mBtChangeLoginPassword.setLeftText(hasSet ? "修改支付密码" : "设置支付密码");
        mBtForgetLoginPassword.setLeftText("忘记支付密码");
        if (!hasSet) {
            mBtForgetLoginPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTitleText() {
        return "支付密码管理";
    }

    @Override
    public void onClick(View view) {
        // Without a pay password yet, setting one goes through the SMS screen, as for the login
        // password.
        if (view.getId() == R.id.bt_change_login_password && UserManager.getUserInfo().hasSetPayPassword()) {
            DensityUtil.startActivity(ChangePayPasswordActivity.class);
        } else {
            DensityUtil.startActivity(FindPayPasswordActivity.class);
        }
    }
}
