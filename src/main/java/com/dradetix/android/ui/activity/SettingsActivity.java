/*
 * Settings screen with two actions, opening password management and logging out, both dispatched
 * from onClick by view id. initData and initView have nothing to do because the layout has no
 * bound fields.
 */
package com.dradetix.android.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.dradetix.android.helper.UserManager;
import com.dradetix.android.ui.activity.account.password.PasswordManageActivity;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

public class SettingsActivity extends BaseTitleBarActivity{

    @Override
    public String getTitleText() {
        return "设置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.cb_pwd, R.id.tv_logout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.cb_pwd://密码管理

                DensityUtil.startActivity(PasswordManageActivity.class);
                break;
            case R.id.tv_logout://退出登录
                // Logging out is left entirely to UserManager; this activity does not finish
                // itself here.
                UserManager.logout();
                break;
        }
    }
}
