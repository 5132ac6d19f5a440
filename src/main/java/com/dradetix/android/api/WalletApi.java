package com.dradetix.android.api;

import com.dradetix.android.entity.account.UserWalletBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.RechargeBean;
import com.dradetix.android.entity.wallet.RechargeItemBean;
import com.dradetix.android.entity.wallet.RechargeRecordBean;
import com.dradetix.android.entity.wallet.WalletItemBean;
import com.dradetix.android.entity.wallet.WithdrawRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Amounts are doubles that Retrofit's default string conversion turns into form text, so 100 goes
 * out as "100.0" and 0.1 + 0.2 as "0.30000000000000004". submitRecharge and applyRecharge post the
 * same four fields to the same path. submitRecharge decodes the data into RechargeBean, while
 * applyRecharge leaves it untyped. applyWithdrawal sends its account argument under the key phone,
 * and page sizes go out as limit. Each subscription to a recharge or withdrawal Observable posts a
 * new application.
 */
public interface WalletApi {

    /**
     * 获取资产余额
     */
    @POST("wallet/getCurrencyUser")
    @FormUrlEncoded
    Observable<BaseResponse<UserWalletBean>> getUserWallet(@Field("currency_id") int currencyId);

    /**
     * 获取流水列表
     */
    @POST("wallet/getAccountBookList")
    @FormUrlEncoded
    Observable<BaseResponse<List<WalletItemBean>>> getAccountBook(@Field("currency_id") int currencyId,
                                                                  @Field("start_date") String startDate,
                                                                  @Field("end_date") String endDate,
                                                                  @Field("page") int page,
                                                                  @Field("limit") int pageSize,
                                                                  @Field("type") String status);

    /**
     * 申请充值
     */
    @POST("recharge/apply")
    @FormUrlEncoded
    Observable<BaseResponse<RechargeBean>> submitRecharge(@Field("currency_id") int currencyId,
                                                          @Field("num") double amount,
                                                          @Field("pay_type") String payChannel,
                                                          @Field("trade_type") String tradeType);

    /**
     * 申请提现
     */
    @POST("withdrawal/apply")
    @FormUrlEncoded
    Observable<BaseResponse> applyWithdrawal(@Field("currency_id") int currencyId,
                                           @Field("num") double amount,
                                           @Field("pay_type") String payChannel,
                                           @Field("phone") String account);

    /**
     * 获取充值币种列表
     */
    @POST("recharge/selected_list")
    Observable<BaseResponse<List<RechargeItemBean>>> getRechargeItems();

    /**
     * 充值记录列表
     */
    @POST("recharge/index")
    @FormUrlEncoded
    Observable<BaseResponse<RechargeRecordBean>> getRechargeRecords(@Field("page") int page,
                                                                    @Field("limit") int pageSize);
    /**
     * 提现记录列表
     */
    @POST("withdrawal/index")
    @FormUrlEncoded
    Observable<BaseResponse<WithdrawRecordBean>> getWithdrawRecords(@Field("page") int page,
                                                                    @Field("limit") int pageSize);

    /**
     * 申请充值
     */
    @POST("recharge/apply")
    @FormUrlEncoded
    Observable<BaseResponse> applyRecharge(@Field("currency_id") int currencyId,
                                             @Field("num") double amount,
                                             @Field("pay_type") String payType,
                                             @Field("trade_type") String tradeType);
}
