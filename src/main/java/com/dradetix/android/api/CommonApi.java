package com.dradetix.android.api;

import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.system.AndroidVersionBean;
import com.dradetix.android.entity.system.VerificationImageBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * uploadFile sends one prebuilt MultipartBody.Part, so the form name and file name the server
 * reads come from how the caller builds that part, not from this interface. In sendCode the
 * captchaKey argument is sent as "key" and captcha as "validate".
 */
public interface CommonApi {

    /**
     * 获取图形验证码
     */
    @POST("VerifyCode/generateVerificationCode")
    Observable<BaseResponse<VerificationImageBean>> generateVerificationCode();

    /**
     * 发送验证码
     */
    @POST("user/sendCode")
    @FormUrlEncoded
    Observable<BaseResponse> sendCode(@Field("phone") String phone,
                                      @Field("validate") String captcha,
                                      @Field("key") String captchaKey,
                                      @Field("type") int type);

    /**
     * 上传单个文件
     */
    @POST("Files/upload")
    @Multipart
    Observable<BaseResponse<SimpleData>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 记录pv/uv
     */
    @POST("user/visitNum")
    Observable<BaseResponse> recordVisit();

    /**
     * 检查并获取新版本应用信息
     */
    @POST("Apk/getNewVersions")
    @FormUrlEncoded
    Observable<BaseResponse<AndroidVersionBean>> getNewVersion(@Field("type") String type);
}
