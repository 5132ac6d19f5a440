/*
 * Declares the Retrofit endpoints for accounts, profile, messages, article lookup and the shop.
 * These cover registration, login, password and pay password changes, token change, nickname and
 * avatar edits, message lists and counts, and shop banners, categories and goods. Methods return
 * Observables of BaseResponse or BaseListResponse. The shop calls name a full address in their
 * annotation, so Retrofit sends them there instead of resolving against the base URL like the
 * other calls.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.account.MineMessageItemBean;
import com.dradetix.android.entity.account.NewItemBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.GoodsBean;
import com.dradetix.android.entity.shop.GoodsCategoryItemBean;
import com.dradetix.android.entity.shop.ShopBannerBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Account fields are renamed on the wire. The account goes out as phone, or as login in login, and
 * the recommend code as user_code. The SMS code goes out as verifiable_code in register and
 * retrievePassword, but as code in resetPayPassword and validateUserData. updateNickname and
 * updateAvatar post to the same path, each with one different field. The int type of
 * setPayPassword is always sent. The shop banner and category calls are GETs without arguments,
 * and listGoods sends its page size as page_size.
 */
public interface UserApi {

    /********************************** 账户 **********************************/

    /**
     * 注册
     */
    @POST("User/register")
    @FormUrlEncoded
    Observable<BaseResponse> register(@Field("name") String name,
                                      @Field("phone") String account,
                                      @Field("verifiable_code") String code,
                                      @Field("password") String password,
                                      @Field("pay_password") String payPassword,
                                      @Field("user_code") String recommendCode);

    /**
     * 账号密码登录
     */
    @POST("auth/login")
    @FormUrlEncoded
    Observable<BaseResponse<AuthBean>> login(@Field("login") String account,
                                              @Field("password") String password);

    /**
     * 设置支付密码
     */
    @POST("UserPassMake/setPayPassword")
    @FormUrlEncoded
    Observable<BaseResponse> setPayPassword(@Field("password") String password,
                                            @Field("old_pay_password") String oldPayPassword,
                                            @Field("type") int type);
    /**
     * 重置支付密码
     */
    @POST("UserPassMake/resetPayPassWord")
    @FormUrlEncoded
    Observable<BaseResponse> resetPayPassword(@Field("phone") String account,
                                              @Field("pay_password") String newPayPassword,
                                              @Field("code") String code);

    /**
     * 验证短信验证码[之后可进行后续操作]
     */
    @POST("user/validData")
    @FormUrlEncoded
    Observable<BaseResponse> validateUserData(@Field("phone") String account,
                                              @Field("code") String code,
                                              @Field("user_code") String recommendCode);

    /**
     * 设置密码
     */
    @POST("UserPassMake/retrieve")
    @FormUrlEncoded
    Observable<BaseResponse> retrievePassword(@Field("phone") String account,
                                       @Field("password") String password,
                                       @Field("verifiable_code") String code);

    /**
     * 密码重置
     */
    @POST("UserPassMake/resetPass")
    @FormUrlEncoded
    Observable<BaseResponse> resetPassword(@Field("password") String newPassword,
                                           @Field("old_password") String oldPassword);

    /**
     * 再次海洋云授权
     */
    @POST("user/seaTokenChange")
    @FormUrlEncoded
    Observable<BaseResponse<AuthBean>> changeSeaToken(@Field("sea_token") String seaToken);


    /********************************** 个人信息 **********************************/

    /**
     * 获取个人信息
     */
    @POST("user/userinfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * 更改昵称
     */
    @POST("user/updateUserInfo")
    @FormUrlEncoded
    Observable<BaseResponse> updateNickname(@Field("nick") String nickname);

    /**
     * 更改头像url
     */
    @POST("user/updateUserInfo")
    @FormUrlEncoded
    Observable<BaseResponse> updateAvatar(@Field("avatar") String avatarUrl);


    /********************************** 消息 **********************************/

    /**
     * 获取h5下载地址
     */
    @POST("Apk/h5DownloadLink")
    Observable<BaseResponse<H5UrlBean>> getH5DownloadLink();

    /**
     * 获取消息列表
     */
    @POST("mine/getMessage")
    Observable<BaseResponse<List<MineMessageItemBean>>> getMessages();

    /**
     * Posts with no form fields and decodes the payload as a boxed Integer. This is separate from
     * getMessages, which decodes a list of MineMessageItemBean.
     */
    @POST("mine/newMessageNum")
    Observable<BaseResponse<Integer>> getNewMessageNum();

    /********************************** 公告/新闻/百科 **********************************/

    /**
     * 根据主key获取文章
     */
    @POST("article/getArticleByMainKey")
    @FormUrlEncoded
    Observable<BaseResponse<NewItemBean>> getArticleByMainKey(@Field("mainKey") String mainKey);


    /********************************** 商城 **********************************/

    /**
     * 获取轮播图
     */
    @GET("http://mall.example/api.php/index/banner")
    Observable<BaseResponse<ShopBannerBean>> getShopBanners();

    /**
     * 获取商品类型
     */
    @GET("http://mall.example/api.php/index/catList")
    Observable<BaseListResponse<GoodsCategoryItemBean>> getShopCategories();

    /**
     * 获取商品
     */
    @POST("http://mall.example/api.php/Goods/goodsTypeList")
    @FormUrlEncoded
    Observable<BaseResponse<GoodsBean>> listGoods(@Field("page") int page,
                                                  @Field("page_size") int pageSize);
}
