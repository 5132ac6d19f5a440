/*
 * Implements the HttpConfig hooks that rewrite outgoing requests and incoming responses.
 * encryptRequest adds device and client headers. For URLs without the mall base string, it then
 * repacks form or multipart bodies into a "data" field built by encryptParams plus an "encrypt"
 * flag; mall URLs only get a token header. decryptResponse converts body text that does not look
 * like JSON through EncryptedResult, except for mall URLs. Both response paths go through the
 * empty-array rewrite before the response is rebuilt.
 */
package com.dradetix.android.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dradetix.android.helper.DeviceIdUtil;
import com.dradetix.android.helper.UserManager;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.response.EncryptedResult;
import com.dradetix.baseproject.net.HttpConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dradetix.baseproject.utils.LogUtil;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class EncryptHttpConfig implements HttpConfig {
    private Gson gson = new Gson();
    public EncryptHttpConfig(Context context) {

    }

    /**
     * Adds the current user's token to the map: the shop token for mall URLs, the regular token
     * otherwise. It then serializes the map to JSON. For mall URLs the JSON is returned as is;
     * otherwise it returns EncryptedResult's request string. A null map starts empty, and if
     * EncryptedResult throws, the plain JSON is returned.
     */
    private String encryptParams(@Nullable Map<String, Object> map, String url) {
        if(null == map) {
            map = new HashMap<>();
        }
        AuthBean u = UserManager.getAuthBean();
        if (null != u) {
            map.put("token", url.contains("http://mall.example/") ? u.getShop_token() : u.getToken());
        }
        String s = new Gson().toJson(map);
        // 只记录参数名，避免令牌和密码写入日志
        LogUtil.log("HttpLog加密：%s", map.keySet());
        if(url.contains("http://mall.example/")) {
            return s;
        } else {
            try{
                return new EncryptedResult(s, true).getRequestStr(); // 加密
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s;
    }
 
    /**
     * When the body parses and isSuccess() is false, every "[]" in the text becomes "null", so
     * ...,"data":[]} turns into ...,"data":null}. Successful bodies are returned unchanged, and so
     * is text that fails to parse, with the error logged.
     */
    private String fixEmptyArrays(@Nullable String body) {
        try {
            BaseResponse o = gson.fromJson(body, BaseResponse.class);
            if (!o.isSuccess() && body.contains("[]")) {
                body = body.replace("[]", "null");
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }

        return body;
    }

    @Override
    public Request encryptRequest(Interceptor.Chain chain, Request request) {
        Request.Builder builder = chain.request().newBuilder()
                .header("deviceId", DeviceIdUtil.getDeviceId())
                .header("client", "android");

        // 加密
        if (chain.request().url().url().toString().contains("http://mall.example/")) {
            AuthBean u = UserManager.getAuthBean();
            if (null != u) {
                builder.header("token", u.getShop_token());
            }
        } else if(request.body() instanceof FormBody
                || null == request.body() || null == request.body().contentType()){
            // 普通表单形式
            Map<String, Object> map = new HashMap<>();
            // A null body, or one without a content type, skips this loop, so the map carries only
            // the token.
            if (null != request.body() && null != request.body().contentType()) {
                for (int i = 0; i < ((FormBody) request.body()).size(); i++) {
                    String name = ((FormBody) request.body()).name(i);
                    String value = ((FormBody) request.body()).value(i);
                    // A value such as "[1,2,3]" is stored as the array {"1","2","3"}, so it
                    // serializes as a JSON array rather than a string.
                    if (!TextUtils.isEmpty(value) && value.startsWith("[") && value.endsWith("]")) {
                        map.put(name, value.substring(1, value.length() - 1).split(","));
                    } else {
                        map.put(name, value);
                    }
                }
            }

            FormBody.Builder fb = new FormBody.Builder()
                    .add("data", encryptParams(map, chain.request().url().url().toString()))
                    .add("encrypt", String.valueOf(true)); // 统一加密参数
            builder.post(fb.build());
        } else if (request.body() instanceof MultipartBody) {
            // 上传文件
            MultipartBody.Builder multipartBody = new MultipartBody.Builder();
            List<MultipartBody.Part> parts = ((MultipartBody) request.body()).parts();
            for (int i = 0; i < parts.size(); i ++) {
                multipartBody.addPart(parts.get(i));
            }

            // Passing null means the data field carries only the token. The original parts are
            // copied unchanged ahead of it.
            multipartBody.addFormDataPart("data", encryptParams(null, chain.request().url().url().toString()));
            multipartBody.addFormDataPart("encrypt", String.valueOf(true)); // 统一加密参数
            multipartBody.setType(MultipartBody.FORM);
            builder.post(multipartBody.build());
        }
        return builder.build();
    }

    @Override
    public Response decryptResponse(String str, Interceptor.Chain chain, Response response) throws IOException {
        // Only a successful, non-empty body that does not start with { or [ is treated as encoded;
        // anything else is taken as plain JSON.
        if (response.isSuccessful()
                && !TextUtils.isEmpty(str)
                && !str.startsWith("{")
                && !str.startsWith("[")) {
            // 如果返回的是{或[则为明文
            try {
                // 解密
                String responseStr;
                if (chain.request().url().url().toString().contains("http://mall.example/")) {
                    responseStr = str;
                } else {
                    responseStr = new EncryptedResult(str, false).getResponseStr();
                }

                LogUtil.log("HttpLog解密：%s", responseStr);
                return response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), fixEmptyArrays(responseStr)))
                        .build();
            } catch (Exception e) {
                // On failure, the catch falls through and rebuilds the response from the original
                // text.
                LogUtil.logError(e);
            }


        }
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), fixEmptyArrays(str)))
                .build();
    }
}
