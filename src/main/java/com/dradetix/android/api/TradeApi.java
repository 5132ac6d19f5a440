/*
 * Declares the Retrofit endpoints for trade market data and subscription: cycles, today's figures,
 * chart data, config values and totals, then the contract calls and the adopt submission. Each one
 * is a POST returning an Observable. adoptContract and transferContract decode a ContractInfoBean,
 * and adoptTrade posts the signed request with the pay password.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.take.ContractInfoBean;
import com.dradetix.android.entity.take.TakeChartBean;
import com.dradetix.android.entity.take.TakeTodayBean;
import com.dradetix.android.entity.take.TypeItemBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getChartData uses BaseListResponse while the rest use BaseResponse, and getConfigValue decodes
 * its data as a plain String for the given key. transferContract posts under delivery_order, while
 * the other calls use delivery_trade. adoptTrade sends every int on every call, including
 * adoption_voucher and adoption_voucher_num. Only its String fields, such as pay_password or
 * b_sign_time, are dropped when null.
 */
public interface TradeApi {

    /**
     * 获取海鲜周期
     */
    @POST("delivery_trade/sea_cycle")
    Observable<BaseResponse<List<TypeItemBean>>> getSeaCycleList();

    /**
     * 获取今日交易信息
     */
    @POST("delivery_trade/today")
    Observable<BaseResponse<TakeTodayBean>> getTodayTrade();

    /**
     * 获取k线图
     */
    @POST("delivery_trade/k_data")
    Observable<BaseListResponse<TakeChartBean>> getChartData();

    /**
     * 获取配置
     */
    @POST("config/value")
    @FormUrlEncoded
    Observable<BaseResponse<String>> getConfigValue(@Field("key") String key);

    /**
     * 获取数量和金额
     */
    @POST("delivery_trade/adopt_total")
    Observable<BaseResponse<SimpleData>> getAdoptTotal();

    /**
     * 现买合约（给购买方）
     */
    @POST("delivery_trade/adopt_contract")
    @FormUrlEncoded
    Observable<BaseResponse<ContractInfoBean>> adoptContract(@Field("goods_id") int goodsId,
                                                             @Field("num") int num);

    /**
     * 转交易合约（给出售方）
     */
    @POST("delivery_order/transfer_contract")
    @FormUrlEncoded
    Observable<BaseResponse<ContractInfoBean>> transferContract(@Field("trade_id") String tradeId,
                                                                @Field("order_id") String orderId,
                                                                @Field("type") int type);

    /**
     * 提交申购
     */
    @POST("delivery_trade/adopt")
    @FormUrlEncoded
    Observable<BaseResponse> adoptTrade(@Field("goods_id") int goodsId,
                                        @Field("num") int num,
                                        @Field("party_b") String partyB,
                                        @Field("pay_password") String payPassword,
                                        @Field("b_idcard") String bIdcard,
                                        @Field("b_phone") String bPhone,
                                        @Field("b_sign_time") String bSignTime,
                                        @Field("currency_id") int currencyId,
                                        @Field("adoption_voucher") int adoptionVoucher,
                                        @Field("adoption_voucher_num") int adoptionVoucherNum);
}
