package com.dradetix.baseproject.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the app does to every request before it is sent and to every response body once read.
 */
public interface HttpConfig {
    Request encryptRequest(Interceptor.Chain chain, Request request);

    Response decryptResponse(String body, Interceptor.Chain chain, Response response) throws IOException;
}
