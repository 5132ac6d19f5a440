/*
 * Top-level password menu. One entry leads to the login password menu and the other to
 * PayPasswordManageActivity.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;

import butterknife.OnClick;

import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

public class PasswordManageActivity extends BaseTitleBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_manage;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitleText() {
        return "密码管理";
    }

    /**
     * Both buttons are bound only for clicks, so no view fields are kept.
     */
    @OnClick({R.id.bt_change_password, R.id.bt_change_pay_password})
    public void onClick(View v) {
        // Any other id returns before startActivity, so the null start value is never passed on.
        Class targetClazz = null;
        switch (v.getId()) {
            case R.id.bt_change_password:
                targetClazz = LoginPasswordManageActivity.class;
                break;
            case R.id.bt_change_pay_password:
                targetClazz = PayPasswordManageActivity.class;
                break;
            default:
                return;
        }

        DensityUtil.startActivity(targetClazz);
    }
}
