/*
 * Sets up shared services when the process starts: preferences and context helpers, a default
 * language, subclass-supplied activity lifecycle callbacks, and a Retrofit client handed to
 * HttpManager, before registering itself with AppManager. Subclasses provide the callbacks, the
 * HTTP config and the base URL through the three abstract methods, each called once from onCreate.
 * onTerminate releases AppManager and unregisters the callbacks.
 */
package com.dradetix.baseproject.app;

import android.app.Application;
import android.content.Context;

import com.dradetix.baseproject.net.HttpConfig;
import com.dradetix.baseproject.net.HttpManager;
import com.dradetix.baseproject.utils.ContextUtil;
import com.dradetix.baseproject.utils.PreferenceUtils;
import com.dradetix.baseproject.http.log.RequestInterceptor;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApplication extends Application {
    private static BaseApplication instance;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private OkHttpClient httpClient;

    protected abstract Application.ActivityLifecycleCallbacks createLifecycleCallbacks();

    protected abstract HttpConfig createHttpConfig();

    protected abstract String getBaseUrl();

    public static BaseApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Preferences must be ready here because the language check below reads from them.
        PreferenceUtils.getInstance().init(this);
        ContextUtil.init(this);

        //未保存语言设置时设置默认语言
        if(PreferenceUtils.getInstance().getInt("languageTag", 0)==0){
            ContextUtil.setLanguage(1);//设置app语言
        }

        //注册activity生命周期监听
        lifecycleCallbacks = createLifecycleCallbacks();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        //构造Retrofit
        HttpConfig httpConfig = createHttpConfig();
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(30L, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(30L, TimeUnit.SECONDS)//设置写的超时时间
                .addInterceptor(chain -> chain.proceed(httpConfig.encryptRequest(chain, chain.request())))
                .addInterceptor(new RequestInterceptor(httpConfig)) //添加打印拦截器
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        HttpManager.init(this, retrofit);

        // AppManager gets the application last, after networking is in place.
        AppManager.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppManager.getInstance().release();
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

}
