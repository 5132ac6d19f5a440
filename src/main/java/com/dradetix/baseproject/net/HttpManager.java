package com.dradetix.baseproject.net;

import android.app.Application;

import retrofit2.Retrofit;

/**
 * Keeps the Retrofit the application built and creates the service interfaces from it.
 */
public final class HttpManager {
    private static Retrofit retrofit;

    private HttpManager() {
    }

    public static void init(Application application, Retrofit retrofit) {
        HttpManager.retrofit = retrofit;
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
