/*
 * Declares the Retrofit endpoints for articles: banners, hot categories, notices, the information
 * list, article content, comments, and adding comments or likes. All of them are POSTs returning
 * Observables. getNotices wraps its items in BaseListResponse, while the rest use BaseResponse.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.info.InfoBannerBean;
import com.dradetix.android.entity.info.InfoCommentBean;
import com.dradetix.android.entity.info.InfoDataBean;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.entity.info.InfoProjectBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paging here uses boxed Integer for currentPage and pageSize, unlike the int paging elsewhere.
 * Passing null makes Retrofit omit that field, which leaves the page choice to the server. The
 * article id is sent as id by getArticleContent and likeArticle, but as article_id by getComments
 * and addComment. The int type of addComment is always sent.
 */
public interface InfoApi {

    /**
     * 获取banner
     */
    @POST("article/getBanner")
    Observable<BaseResponse<List<InfoBannerBean>>> getBanners();

    /**
     * 获取热门项目
     */
    @POST("article/getHotCategory")
    Observable<BaseResponse<List<InfoProjectBean>>> getHotCategories();

    /**
     * 获取公告
     */
    @POST("article/getNotice")
    @FormUrlEncoded
    Observable<BaseListResponse<InfoListBean>> getNotices(@Field("currentPage") Integer currentPage,
                                                      @Field("pageSize") Integer pageSize);

    /**
     * 获取百科/新闻列表
     */
    @POST("article/getInformation")
    @FormUrlEncoded
    Observable<BaseResponse<InfoDataBean>> getInformationList(@Field("categoryId") String categoryId,
                                                          @Field("currentPage") Integer currentPage,
                                                          @Field("pageSize") Integer pageSize,
                                                          @Field("key") String key);

    /**
     * 获取文章详情
     */
    @POST("article/getArticleContent")
    @FormUrlEncoded
    Observable<BaseResponse<InfoListBean>> getArticleContent(@Field("id") String articleId);

    /**
     * 获取文章评论列表
     */
    @POST("article/getComment")
    @FormUrlEncoded
    Observable<BaseResponse<List<InfoCommentBean>>> getComments(@Field("article_id") String articleId,
                                                      @Field("currentPage") Integer currentPage,
                                                                @Field("pageSize") Integer pageSize);

    /**
     * 添加评论
     */
    @POST("article/addComment")
    @FormUrlEncoded
    Observable<BaseResponse> addComment(@Field("article_id") String articleId,
                                        @Field("content") String content,
                                        @Field("type") int type);

    /**
     * 点赞文章/百科
     */
    @POST("article/userLike")
    @FormUrlEncoded
    Observable<BaseResponse> likeArticle(@Field("id") String articleId);
}
