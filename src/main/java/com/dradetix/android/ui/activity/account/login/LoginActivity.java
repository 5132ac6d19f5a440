/*
 * Login screen with three ways in: phone and password, a third-party login through UPOceanSdk, and
 * links to registration and password recovery. initData registers authCallback with the SDK and
 * onDestroy clears it, so the SDK can hand over a token only while this screen exists. Both login
 * paths end in goToMain once the server returns an AuthBean. goToMain opens MainActivity and
 * closes every other activity.
 */
package com.dradetix.android.ui.activity.account.login;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.helper.VersionUpdater;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.MainActivity;
import com.dradetix.android.ui.activity.account.password.FindLoginPasswordActivity;
import com.dradetix.android.ui.activity.account.register.RegisterActivity;
import com.dradetix.baseproject.app.AppManager;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.widget.PasswordEditText;
import com.rallalia.searanch.R;
import com.rallalia.upoceanlib.UPOceanSdk;
import com.rallalia.upoceanlib.listener.AuthListener;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_pwd)
    PasswordEditText mEtPwd;

    /**
     * Both status bar hooks return true, and BaseActivity applies these flags; this screen only
     * opts in.
     */
    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Set here and cleared in onDestroy. The pair must stay matched so the SDK does not keep a
        // callback into a finished screen.
        UPOceanSdk.getInstance().setAuthListener(authCallback);
        VersionUpdater.checkForUpdate(this,false);
    }

    @OnClick({R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_login, R.id.iv_uping, R.id.iv_wechat})
    public void onViewClicked(View view) {
        // Only the register and forgot-password cases break out to the startActivity call below.
        // Every other case returns inside the switch, so targetClazz is always assigned before it
        // is used.
        Class targetClazz;
        switch (view.getId()) {
            case R.id.tv_register:
                targetClazz = RegisterActivity.class;
                break;
            case R.id.tv_forget_pwd:
                targetClazz = FindLoginPasswordActivity.class;
                break;
            case R.id.tv_login:
                String phone = mEtUsername.getText().toString();
                String pwd = mEtPwd.getText().toString();
                // A blank phone or password stops here with a toast and sends no request. Lengths
                // are not checked on this screen.
                if (ToastUtil.isAnyEmpty(phone, pwd)) {
                    ToastUtil.showToast("请输入完整的信息");
                    return;
                }
                login(phone, pwd);
                return;
            case R.id.iv_uping:
                UPOceanSdk.getInstance().login(this);
                return;
            case R.id.iv_wechat:
                return;
            default:
                return;
        }
        DensityUtil.startActivity(targetClazz);

    }

    /**
     * Passes the credentials to userRepository().loginAndSave and subscribes. Only onSuccess is
     * overridden, so failures are left to ApiObserver.
     */
    private void login(String phone, String pwd) {
        ApiService.userRepository()
                .loginAndSave(phone, pwd)
                .subscribe(new ApiObserver<AuthBean>(this, this) {
                    @Override
                    protected void onSuccess(AuthBean data) {
                        goToMain();
                    }
                });
    }

    /**
     * MainActivity is excluded by class, so the screen just started survives while the rest are
     * closed, this login screen included.
     */
    private void goToMain() {
        DensityUtil.startActivity(MainActivity.class);
        AppManager.getInstance().finishAllExcept(MainActivity.class);
    }


    /**
     * Trades the token from the UPOcean SDK for an AuthBean via loginByToken, then follows the
     * same goToMain path as password login. LoginActivity.this is needed because a plain this here
     * would mean the anonymous listener.
     */
    AuthListener authCallback = new AuthListener() {
        @Override
        public void onResult(String userToken) {
            ApiService.userRepository().loginByToken(userToken)
                    .subscribe(new ApiObserver<AuthBean>(LoginActivity.this, LoginActivity.this) {
                        @Override
                        protected void onSuccess(AuthBean data) {
                            goToMain();
                        }
                    });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // authCallback is an anonymous inner class and so holds this activity; clearing it lets
        // the SDK drop that reference.
        UPOceanSdk.getInstance().clearAuthListener();
    }


}
