/*
 * An OkHttp interceptor that logs the method and URL before the call and the status code after it.
 * It then reads the response body as one string and passes it, with the chain and response, to
 * HttpConfig.decryptResponse, whose result is returned.
 */
package com.dradetix.baseproject.http.log;

import com.dradetix.baseproject.net.HttpConfig;
import com.dradetix.baseproject.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call and hands the response body, read as text, to the config to decrypt.
 */
public class RequestInterceptor implements Interceptor {
    private final HttpConfig config;

    public RequestInterceptor(HttpConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.log("HttpLog请求：%s %s", request.method(), request.url());
        Response response = chain.proceed(request);
        LogUtil.log("HttpLog响应：%d %s", response.code(), request.url());
        // string() consumes the body, so the original response's body cannot be read again. The
        // Response handed on must be the one decryptResponse builds.
        return config.decryptResponse(response.body().string(), chain, response);
    }
}
