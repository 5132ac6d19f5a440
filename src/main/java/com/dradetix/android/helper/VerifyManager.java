package com.dradetix.android.helper;

import android.app.Activity;

import com.dradetix.android.ui.dialog.CaptchaDialog;

/**
 * Asks for the image captcha before an SMS code is sent: verify shows CaptchaDialog and hands the
 * typed answer to the listener. The screen releases it when it is destroyed.
 */
public class VerifyManager {
    private static final VerifyManager instance = new VerifyManager();
    private CaptchaDialog dialog;

    public static VerifyManager getInstance() {
        return instance;
    }

    public void verify(Activity activity, OnVerifiedListener listener) {
        release();
        dialog = new CaptchaDialog(activity, false);
        dialog.setOnInputOkListener(listener::onVerified);
        dialog.showDialog();
    }

    public void release() {
        if (dialog != null) {
            dialog.dismissDialog();
            dialog = null;
        }
    }

    public interface OnVerifiedListener {
        void onVerified(String token);
    }
}
