/*
 * Launch screen that gates the app on a one-time service agreement. If the stored flag says it was
 * accepted, it goes straight on to the main screen; otherwise a dialog offers the agreement and
 * privacy pages and asks the user to agree. Agreeing saves the flag, initializes UserManager and
 * continues, while declining closes the activity.
 */
package com.dradetix.android.ui;

import com.dradetix.android.helper.UserManager;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.dialog.ServiceAgreementDialog;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.PreferenceUtils;
import com.rallalia.searanch.R;

public class SplashActivity extends BaseActivity {

    /**
     * The splash always finishes, but MainActivity is started only when
     * UserManager.checkLogin(true) returns true.
     */
    private void navigateToMain() {
        if (UserManager.checkLogin(true)) {
            DensityUtil.startActivity(MainActivity.class);
        }
        finish();
    }

    private void checkAgreement() {
        // The default false means a fresh install always sees the dialog.
        if (PreferenceUtils.getInstance().getBoolean("sp_agreed_agreement", false)) {
            navigateToMain();
        } else {
            new ServiceAgreementDialog(this, new ServiceAgreementDialog.AgreementListener() {

                @Override
                public void onUserAgreementClick() {
                    // Both links open through WebActivity with the same request code, 10001.
                    WebActivity.openFromCurrent(10001, "http://docs.example/agreement.html");
                }

                @Override
                public void onPrivacyPolicyClick() {
                    WebActivity.openFromCurrent(10001, "http://docs.example/privacy.html");
                }

                @Override
                public void onAgreementChoice(ServiceAgreementDialog dialog, boolean agree) {
                    dialog.dismissDialog();

                    if (agree) {
                        // The flag is saved before moving on, so the next launch skips the dialog.
                        PreferenceUtils.getInstance().putBoolean("sp_agreed_agreement", true);
                        // UserManager is initialized here only after consent, just before the
                        // login check runs in navigateToMain.
                        UserManager.init(SplashActivity.this.getApplication());
                        navigateToMain();
                    } else {
                        finish();
                    }

                }
            }).showDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void setStatusBar() {

    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseCustomDensity() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        checkAgreement();
    }

}
