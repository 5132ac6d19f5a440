/*
 * Wraps the user account service calls in RxJava observables that run on the io scheduler and
 * deliver on the Android main thread, and keeps the logged-in auth and user info both in memory
 * and in preferences under auth_info and user_info. The constructor loads both from preferences,
 * saveLogin writes both, refreshUserInfo rewrites only the user part, and logout clears both.
 * register and loginAndSave end in saveLogin, while loginByToken sets the new auth in memory,
 * fetches the user info, then saves the combined result. Calls that only change or read server
 * data return the raw BaseResponse without a success check.
 */
package com.dradetix.android.repository;

import com.dradetix.android.api.UserApi;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.H5UrlBean;
import com.dradetix.android.entity.account.MineMessageItemBean;
import com.dradetix.android.entity.account.NewItemBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.request.RegisterRequest;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.shop.GoodsBean;
import com.dradetix.android.entity.shop.GoodsCategoryItemBean;
import com.dradetix.android.entity.shop.ShopBannerBean;
import com.dradetix.baseproject.repository.BaseRepository;
import com.dradetix.baseproject.utils.PreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserRepository extends BaseRepository<UserApi> {
    /**
     * In-memory copy of the saved login, null after logout; written by saveLogin and loginByToken,
     * read by getAuth.
     */
    private AuthBean authInfo;
    /**
     * In-memory user info, kept in step with the user_info preference by saveLogin,
     * refreshUserInfo and logout.
     */
    private UserInfoBean userInfo;
    public UserRepository() {
        // Restores what an earlier saveLogin or refreshUserInfo stored, so a new instance starts
        // with that state unless logout has removed the keys.
        if (authInfo == null) {
            authInfo = PreferenceUtils.getInstance()
                    .getObject("auth_info", AuthBean.class);
        }
        if (userInfo == null) {
            userInfo = PreferenceUtils.getInstance()
                    .getObject("user_info", UserInfoBean.class);
        }
    }
    @Override
    protected Class<UserApi> getServiceClass() {
        return UserApi.class;
    }

    /**
     * 修改登录密码
     *
     * @param oldPassword
     * @param newPassword
     */
    public Observable<BaseResponse> changeLoginPassword(String oldPassword, String newPassword) {
        // The argument order differs here: this method takes the old password first, while the
        // service call takes the new one first.
        return getService().resetPassword(newPassword, oldPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 改密码
     *
     * @param phone
     * @param password
     * @param code
     * @return
     */
    public Observable<BaseResponse> resetPassword(String phone, String password, String code) {
        return getService().retrievePassword(phone, password, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改支付密码
     *
     * @param oldPayPassword
     * @param newPayPassword
     */
    public Observable<BaseResponse> changePayPassword(String oldPayPassword, String newPayPassword) {
        // The new pay password goes first and the old one second, the reverse of this method's
        // parameters; the third argument is fixed at 2.
        return getService().setPayPassword(newPayPassword, oldPayPassword, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 注册，成功后登录并保存登录信息
     *
     * @param registerRequest 注册信息
     * @return
     */
    public Observable<AuthBean> register(RegisterRequest registerRequest) {
        // Chain: register, check the result, log in with the same phone and password, then save
        // the login. The stream emits the saved AuthBean only if both the register and the login
        // succeed.
        return getService().register(registerRequest.getName(), registerRequest.getPhone(), registerRequest.getVerifiable_code(), registerRequest.getPassword(), registerRequest.getPay_password(), registerRequest.getInvite())
                .map(new Function<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse apply(BaseResponse baseResponse) throws Exception {
                        return checkResponse(baseResponse);
                    }

                    BaseResponse checkResponse(BaseResponse baseResponse) throws Exception {
                        // A failed register throws here, which ends the chain before any login
                        // attempt.
                        if (!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse);
                        }
                        return baseResponse;
                    }
                }).flatMap(new Function<BaseResponse, ObservableSource<BaseResponse<AuthBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AuthBean>> apply(BaseResponse baseResponse) throws Exception {
                        // The register response is discarded; only its success matters, and the
                        // login uses the credentials from the request.
                        return getService().login(registerRequest.getPhone(), registerRequest.getPassword());
                    }
                }).flatMap(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        return saveLogin(baseResponse.getData());
                    }
                    // A failed login becomes an error observable, so saveLogin never runs and
                    // nothing is stored.
                    return Observable.error(new ServerCodeErrorException(baseResponse));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更改昵称
     *
     * @param nickname
     * @return
     */
    public Observable<BaseResponse> updateNickname(String nickname) {
        return getService().updateNickname(nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更改头像
     *
     * @param avatarUrl
     * @return
     */
    public Observable<BaseResponse> updateAvatar(String avatarUrl) {
        return getService().updateAvatar(avatarUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 验证短信验证码
     *
     * @param phone
     * @param smsCode
     * @param invite
     * @return
     */
    public Observable<BaseResponse> validateUserData(String phone, String smsCode, String invite) {
        return getService().validateUserData(phone, smsCode, invite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 重置支付密码
     *
     * @param phone
     * @param payPassword
     * @param code
     * @return
     */
    public Observable<BaseResponse> resetPayPassword(String phone, String payPassword, String code) {
        return getService().resetPayPassword(phone, payPassword, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //清除本地数据
    public void logout() {
        // Memory is cleared before preferences; afterwards getAuth and getUserInfo return null.
        authInfo = null;
        userInfo = null;
        PreferenceUtils.getInstance().remove("auth_info");
        PreferenceUtils.getInstance().remove("user_info");
    }
    /**
     * 获取新消息
     *
     * @param mainKey
     *
     * @return
     */
    public Observable<BaseResponse<NewItemBean>> getNewItem(String mainKey) {
        return getService().getArticleByMainKey(mainKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public AuthBean getAuth() {
        // Returns the cached value without any network call; it is null after logout.
        return authInfo;
    }
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Observable.create runs the body only when subscribed, so the state changes happen inside the
     * chain and only after a successful login response. Memory is updated before preferences, then
     * the auth is emitted once and the stream completes. The user part comes from auth.getUser(),
     * so the auth must already carry its user.
     */
    private Observable<AuthBean> saveLogin(AuthBean auth) {
        return Observable.create(emitter -> {
            authInfo = auth;
            userInfo = auth.getUser();
            PreferenceUtils.getInstance().putObject("auth_info", auth);
            PreferenceUtils.getInstance().putObject("user_info", auth.getUser());
            emitter.onNext(auth);
            emitter.onComplete();
        });
    }
    /**
     * 刷新用户数据
     *
     * @return
     */
    public Observable<UserInfoBean> refreshUserInfo() {
        return getService().getUserInfo()
                .map(new Function<BaseResponse<UserInfoBean>, UserInfoBean>() {
                    @Override
                    public UserInfoBean apply(@io.reactivex.annotations.NonNull BaseResponse<UserInfoBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        UserInfoBean userInfoBean = response.getData();
                        // Only the user part is refreshed; authInfo and the auth_info preference
                        // are left unchanged.
                        userInfo = userInfoBean;
                        PreferenceUtils.getInstance().putObject("user_info", userInfoBean);
                        return userInfoBean;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *  精品铺货分类
     * @return
     */
    public Observable<BaseListResponse<GoodsCategoryItemBean>> getGoodsCategories() {
        return getService().getShopCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 我的h5链接
     *
     */
    public Observable<BaseResponse<H5UrlBean>> getH5Url() {
        return getService().getH5DownloadLink()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的消息列表
     *
     */
    public Observable<BaseResponse<List<MineMessageItemBean>>> getMineMessages() {
        return getService().getMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 未读消息数量
     *
     */
    public Observable<Integer> getUnreadCount() {
        return getService().getNewMessageNum()
                .map(new Function<BaseResponse<Integer>, Integer>() {
                    @Override
                    public Integer apply(BaseResponse<Integer> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // Unwraps the count; a non-success response becomes a
                        // ServerCodeErrorException error instead of a number.
                        return response.getData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * banner 图列表
     *
     */
    public Observable<BaseResponse<ShopBannerBean>> getShopBanner() {
        return getService().getShopBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 商品列表
     *
     */
    public Observable<BaseResponse<GoodsBean>> getGoods(int current, int limit) {
        // current and limit are passed through unchanged to listGoods.
        return getService().listGoods(current, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 登录且保存
     *
     * @return
     */
    public Observable<AuthBean> loginAndSave(String phone, String loginPwd) {
        return getService().login(phone, loginPwd)
                .flatMap(response -> {
                    if (!response.isSuccess()) {
                        // Throwing inside flatMap turns a failed login into onError before
                        // saveLogin runs, so nothing is stored.
                        throw new ServerCodeErrorException(response);
                    }
                    return saveLogin(response.getData());
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通过token登录并保存登录信息
     * @param shareToken
     * @return
     */
    public Observable<AuthBean> loginByToken(String shareToken) {
        return getService().changeSeaToken(shareToken).flatMap(response -> {
            if (response.isSuccess()) {
                AuthBean authBean = response.getData();
                // authInfo is set in memory before the user request runs. Preferences are written
                // only by saveLogin, so if refreshUserInfo fails, memory goes back to the previous
                // auth that preferences keep.
                AuthBean previousAuth = this.authInfo;
                this.authInfo = authBean;
                return refreshUserInfo().flatMap(userInfoBean -> {
                    // The fresh user info and its user id are copied into the token-based auth, so
                    // saveLogin stores an auth whose user matches user_info.
                    authBean.setUser(userInfoBean);
                    authBean.setUser_id(userInfoBean.getUser_id());
                    return saveLogin(authBean);
                }).doOnError(e -> this.authInfo = previousAuth);
            }
            // A non-success token exchange leaves authInfo untouched and ends in a
            // ServerCodeErrorException error.
            return Observable.error(new ServerCodeErrorException(response));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
