/*
 * Exposes wallet endpoints as RxJava streams subscribed on the io scheduler and observed on the
 * Android main thread. The query methods map each BaseResponse to its data and throw
 * ServerCodeErrorException when isSuccess() is false, so server refusals arrive through onError.
 * The two apply methods return the raw BaseResponse without that check, leaving callers to inspect
 * success themselves. Every stream is built from the service that getService() returns.
 */
package com.dradetix.android.net.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.WalletApi;
import com.dradetix.android.entity.account.UserWalletBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.RechargeBean;
import com.dradetix.android.entity.wallet.RechargeItemBean;
import com.dradetix.android.entity.wallet.RechargeRecordBean;
import com.dradetix.android.entity.wallet.WalletItemBean;
import com.dradetix.android.entity.wallet.WithdrawRecordBean;
import com.dradetix.baseproject.repository.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WalletRepository extends BaseRepository<WalletApi> {

    @Override
    protected Class<WalletApi> getServiceClass() {
        return WalletApi.class;
    }

    /**
     * 获取用户钱包
     */
    public Observable<UserWalletBean> getUserWallet(int currencyId) {
        return getService().getUserWallet(currencyId)
                .map(new Function<BaseResponse<UserWalletBean>, UserWalletBean>() {
                    @Override
                    public UserWalletBean apply(BaseResponse<UserWalletBean> baseResponse) throws Exception {
                        // Every query below uses the same unwrap rule: a failed response becomes
                        // an error, and a successful one emits its data.
                        if (!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse);
                        }
                        return baseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取账目
     */
    public Observable<List<WalletItemBean>> getAccountBook(int currencyId, String startDate, String endDate,
                                                           int page, int size, String status) {
        // The dates and status are passed on as text unchanged, along with the page and size
        // paging values.
        return getService().getAccountBook(currencyId, startDate, endDate, page, size, status)
                    .map(new Function<BaseResponse<List<WalletItemBean>>, List<WalletItemBean>>() {
                        @Override
                        public List<WalletItemBean> apply(BaseResponse<List<WalletItemBean>> baseResponse) throws Exception {
                            if (!baseResponse.isSuccess()) {
                                throw new ServerCodeErrorException(baseResponse);
                            }
                            return baseResponse.getData();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取充值项目
     */
    public Observable<List<RechargeItemBean>> getRechargeItems() {
        return getService().getRechargeItems()
                .map(new Function<BaseResponse<List<RechargeItemBean>>, List<RechargeItemBean>>() {
                    @Override
                    public List<RechargeItemBean> apply(BaseResponse<List<RechargeItemBean>> baseResponse) throws Exception {
                        if (!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse);
                        }
                        return baseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取充值记录
     */
    public Observable<RechargeRecordBean> getRechargeRecords(int page, int pageSize) {
        // Emits a single record bean for the requested page rather than a list.
        return getService().getRechargeRecords(page, pageSize)
                .map(new Function<BaseResponse<RechargeRecordBean>, RechargeRecordBean>() {
                        @Override
                        public RechargeRecordBean apply(BaseResponse<RechargeRecordBean> baseResponse) throws Exception {
                            if (!baseResponse.isSuccess()) {
                                throw new ServerCodeErrorException(baseResponse);
                            }
                            return baseResponse.getData();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交充值申请
     */
    public Observable<BaseResponse> applyRecharge(int currencyId, double amount, String payType) {
        // The last argument is fixed to "APP" on every call. The whole response is returned, so a
        // failure code arrives through onNext rather than onError.
        return getService().applyRecharge(currencyId, amount, payType, "APP")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取充值申请金额接口
     */
    public Observable<RechargeBean> submitRecharge(int currencyId, double amount, String payChannel) {
        // Sends the same fixed "APP" argument as applyRecharge, but unwraps the response into a
        // RechargeBean and turns a failure into an error.
        return getService().submitRecharge(currencyId, amount, payChannel, "APP")
                    .map(new Function<BaseResponse<RechargeBean>, RechargeBean>() {
                        @Override
                        public RechargeBean apply(BaseResponse<RechargeBean> baseResponse) throws Exception {
                        if (!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse);
                        }
                        return baseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WithdrawRecordBean> getWithdrawRecords(int page, int size) {
        // Paging mirrors getRechargeRecords: page and size go straight to the service, and one
        // record bean comes back.
        return getService().getWithdrawRecords(page, size)
                    .map(new Function<BaseResponse<WithdrawRecordBean>, WithdrawRecordBean>() {
                    @Override
                    public WithdrawRecordBean apply(BaseResponse<WithdrawRecordBean> baseResponse) throws Exception {
                    if (!baseResponse.isSuccess()) {
                        throw new ServerCodeErrorException(baseResponse);
                        }
                    return baseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> applyWithdrawal(int currencyId, double amount,
                                                    String payChannel, String account) {
        // As with applyRecharge, the whole response is returned, so the caller must check success.
        // The account is passed through unchanged.
        return getService().applyWithdrawal(currencyId, amount, payChannel, account)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }
}
