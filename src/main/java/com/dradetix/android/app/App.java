/*
 * Starts the app: after the base class's own onCreate, it starts the UPOceanSdk and, only when the
 * stored consent flag is true, the services in UserManager that wait for consent. The three
 * overrides give the base class its lifecycle callbacks, the encrypting HTTP config and the base
 * URL read from resources.
 */
package com.dradetix.android.app;

import android.app.Application;

import com.dradetix.android.helper.UserManager;
import com.dradetix.android.net.EncryptHttpConfig;
import com.dradetix.baseproject.app.BaseApplication;
import com.dradetix.baseproject.lifecycle.AppLifecycleCallbacks;
import com.dradetix.baseproject.net.HttpConfig;
import com.dradetix.baseproject.utils.PreferenceUtils;
import com.rallalia.searanch.R;
import com.rallalia.upoceanlib.UPOceanSdk;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        // Runs first, so the setup in BaseApplication is done before the SDK and UserManager calls
        // below.
        super.onCreate();
        UPOceanSdk.getInstance().init(this);
        // SplashActivity calls UserManager.init only on the first consent.
        if (PreferenceUtils.getInstance().getBoolean("sp_agreed_agreement", false)) {
            UserManager.init(this);
        }
    }

    @Override
    protected Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
        return new AppLifecycleCallbacks();
    }

    @Override
    protected HttpConfig createHttpConfig() {
        return new EncryptHttpConfig(this);
    }

    @Override
    protected String getBaseUrl() {
        return getString(R.string.base_url);
    }
}
