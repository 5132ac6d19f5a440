/*
 * Declares the form-encoded Retrofit POSTs for listing, publishing and deleting posts, each
 * returning an Observable.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.publish.DynamicItemBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getUserPublishList and getPublishList send the same currentPage and pageSize fields and differ
 * only in path. publishInfo attaches files through one fileId string, and deletePublish takes an
 * int id, so that id is always sent.
 */
public interface PublishApi {

    /**
     * 获取用户动态
     */
    @POST("mine/getUserPublishInfo")
    @FormUrlEncoded
    Observable<BaseResponse<List<DynamicItemBean>>> getUserPublishList(@Field("currentPage") int page,
                                                                       @Field("pageSize") int pageSize);

    /**
     * 获取我的动态列表
     */
    @POST("mine/getPublishInfo")
    @FormUrlEncoded
    Observable<BaseResponse<List<DynamicItemBean>>> getPublishList(@Field("currentPage") int page,
                                                                   @Field("pageSize") int pageSize);

    /**
     * 发表动态
     */
    @POST("mine/publishInfo")
    @FormUrlEncoded
    Observable<BaseResponse> publishInfo(@Field("content") String content,
                                         @Field("fileId") String fileId);

    /**
     * 删除动态
     */
    @POST("mine/delPublish")
    @FormUrlEncoded
    Observable<BaseResponse> deletePublish(@Field("id") int id);
}
