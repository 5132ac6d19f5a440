package com.rallalia.upoceanlib;

import android.app.Activity;
import android.os.Bundle;

import com.rallalia.upoceanlib.listener.AuthListener;

/**
 * Receives the UPOcean app's answer, upoceanlib://api/auth?code=..., and hands the code to the
 * listener registered with UPOceanSdk.
 */
public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthListener listener = UPOceanSdk.getInstance().getAuthListener();
        if (listener != null) {
            listener.onResult(getIntent().getData().getQueryParameter("code"));
        }
        finish();
    }
}
