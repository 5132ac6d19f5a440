/*
 * Declares the Retrofit endpoints for identity and business certification. Each one returns an
 * RxJava Observable of a BaseResponse. The name and ID number check, the liveness check by BizId,
 * saving a certification, listing certifications, and reading or submitting business info are
 * separate calls. They share no state, so callers choose the order.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Several field keys differ from the argument names: idNumber goes out as idnumber and bizId as
 * BizId. storeCertification posts is_manual_audit as a primitive int, so it is sent on every call,
 * while Retrofit leaves any null String argument out of the form. listCertifications and
 * getBusinessInfo post no fields at all. getBusinessInfo and submitBusinessCertification leave
 * their data untyped.
 */
public interface CertificationApi {

    /**
     * 校验接口（姓名与身份证号）
     */
    @POST("ThirdVerification/idnumber")
    @FormUrlEncoded
    Observable<BaseResponse<NameIDNumberVerifyInfo>> verifyNameIdNumber(@Field("name") String name, @Field("idnumber") String idNumber);

    /**
     * 活体检测接口
     */
    @POST("ThirdVerification/liveness")
    @FormUrlEncoded
    Observable<BaseResponse<FaceVerifyInfo>> faceLiveness(@Field("BizId") String bizId);

    /**
     * 保存认证
     */
    @POST("UserCertification/store")
    @FormUrlEncoded
    Observable<BaseResponse> storeCertification(@Field("type") String type,
                                                @Field("is_manual_audit") int is_manual_audit,
                                                @Field("name") String name,
                                                @Field("number") String number,
                                                @Field("files") String files,
                                                @Field("desc") String desc);

    /**
     * 获取所有认证列表
     */
    @POST("UserCertification/show_list")
    Observable<BaseResponse<List<UserCertificationInfo>>> listCertifications();

    /**
     * 获取营业执照认证信息接口
     */
    @POST("certification/getBusinessInfo")
    Observable<BaseResponse> getBusinessInfo();
    /**
     * 提交企业资质认证接口
     */
    @POST("certification/businessCertification")
    @FormUrlEncoded
    Observable<BaseResponse> submitBusinessCertification(@Field("img") String img,
                                                         @Field("name") String name);

}
