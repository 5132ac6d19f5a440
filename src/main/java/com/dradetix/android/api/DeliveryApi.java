/*
 * Declares the Retrofit endpoints for delivery trading: listing and searching orders and trades,
 * reading goods, order, trade and cage details, placing buy and sell orders, confirming, and
 * cancelling. Every method is a POST returning an Observable of BaseResponse, and each one with
 * arguments is form encoded. The four calls that place or settle an order each carry pay_password
 * plus a signing block. sellOrder and markOrderSold use a_ keys with party_a, and buyOrder and
 * confirmOrderBought use b_ keys with party_b.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.delivery.CageBean;
import com.dradetix.android.entity.delivery.CageSearchBean;
import com.dradetix.android.entity.delivery.DeliveryGoodsDetailsBean;
import com.dradetix.android.entity.delivery.DeliveryMineData;
import com.dradetix.android.entity.delivery.DeliveryMineOrderBean;
import com.dradetix.android.entity.delivery.DeliveryOrderDetailBean;
import com.dradetix.android.entity.delivery.DeliverySeafoodItemBean;
import com.dradetix.android.entity.delivery.DeliveryStageItemBean;
import com.dradetix.android.entity.delivery.DeliveryTradeBean;
import com.dradetix.android.entity.delivery.DeliveryTradeDetailBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Currency goes out under two keys: currencys in sellOrder and the list filters, and currency_id
 * in buyOrder and confirmOrderBought. Other renames are seafoodIds as types, the status of
 * listMineOrders as type, daySell as sell_day, and the id of getCageNumber as trade_id. The list
 * filters are Strings that Retrofit drops when null, while page and limit are ints that are always
 * sent, so listTrades(null, 1, 20, null, ...) posts only page=1&limit=20. listTrades and
 * searchTrades send identical fields and differ only in path. The detail calls take String ids,
 * but getGoodsDetail, getCageNumber and cancelOrder take ints.
 */
public interface DeliveryApi {

    /**
     * 商家出货-提交
     */
    @POST("delivery_order/sell")
    @FormUrlEncoded
    Observable<BaseResponse> sellOrder(@Field("trade_id") String tradeId,
                                     @Field("price") String price,
                                     @Field("currencys") String currencyId,
                                     @Field("sell_day") int daySell,
                                     @Field("pay_password") String payPassword,
                                     @Field("party_a") String partyA,
                                     @Field("a_name") String aName,
                                     @Field("a_idcard") String aIdCard,
                                     @Field("a_phone") String aPhone,
                                     @Field("a_sign_time") String aSignTime);

    /**
     * 商家买入-提交
     */
    @POST("delivery_order/buy")
    @FormUrlEncoded
    Observable<BaseResponse> buyOrder(@Field("seafood_id") int seafoodId,//海鲜类型id
                                       @Field("stage_id") int stageId,//期限id
                                       @Field("price") String inputPrice,//互动价格
                                       @Field("num") int inputNum,//交易流水数量
                                       @Field("currency_id") int currencyId,//交易币种id
                                       @Field("remaining_delivery_start") String startDay,//剩余交货时长start值
                                       @Field("remaining_delivery_end") String endDay,//剩余交货时长end值
                                       @Field("party_b") String partyB,//乙方签名
                                       @Field("pay_password") String payPassword,//用户支付密码
                                       @Field("b_idcard") String bIdCard,//乙方身份证号
                                       @Field("b_phone") String bPhone,//乙方交易手机号
                                       @Field("b_sign_time") String bSignTime);//乙方签约时间
    /**
     * 商家买入左侧菜单栏列表
     */
    @POST("delivery_seafood/list")
    Observable<BaseResponse<List<DeliverySeafoodItemBean>>> listSeafoodItems();


    /**
     * 交易信息
     */
    @POST("delivery_order/index")
    @FormUrlEncoded
    Observable<BaseResponse<DeliveryTradeBean>> listOrders(@Field("types") String seafoodIds,
                                                           @Field("page") int page,
                                                           @Field("limit") int limit,
                                                           @Field("min_price") String minPrice,
                                                           @Field("max_price") String maxPrice,
                                                           @Field("min_num") String minNum,
                                                           @Field("max_num") String maxNum,
                                                           @Field("start_date") String startDate,
                                                           @Field("end_date") String endDate,
                                                           @Field("nick") String nick,
                                                           @Field("currencys") String currencies);
    /**
     * 获取商品详情
     */
    @POST("delivery_goods/detail")
    @FormUrlEncoded
    Observable<BaseResponse<DeliveryGoodsDetailsBean>> getGoodsDetail(@Field("id")int id);

    /**
     * 笼号-搜索
     */
    @POST("delivery_cage_number/search")
    @FormUrlEncoded
    Observable<BaseResponse<CageSearchBean>> searchCageNumbers(@Field("keywords") String keywords,
                                                               @Field("page") int page,
                                                               @Field("limit") int limit);


    /**
     * 第一个条件选择期限菜单栏列表
     */
    @POST("delivery_stage/list")
    Observable<BaseResponse<List<DeliveryStageItemBean>>> listStageItems();

    /**
     * 查看笼号
     */
    @POST("delivery_order/view_cage_number")
    @FormUrlEncoded
    Observable<BaseResponse<CageBean>> getCageNumber(@Field("trade_id")int id);

    /**
     * 交易列表
     */
    @POST("delivery_trade/list")
    @FormUrlEncoded
    Observable<BaseResponse<DeliveryTradeBean>> listTrades(@Field("keywords") String keywords,
                                                           @Field("page") int page,
                                                           @Field("limit") int limit,
                                                           @Field("order_id") String orderId,
                                                           @Field("min_price") String minPrice,
                                                           @Field("max_price") String maxPrice,
                                                           @Field("min_num") String minNum,
                                                           @Field("max_num") String maxNum,
                                                           @Field("start_date") String startDate,
                                                           @Field("end_date") String endDate,
                                                           @Field("nick") String nick,
                                                           @Field("currencys") String currencies);

    /**
     * 交易列表-搜索
     */
    @POST("delivery_trade/search")
    @FormUrlEncoded
    Observable<BaseResponse<DeliveryTradeBean>> searchTrades(@Field("keywords") String keywords,
                                                             @Field("page") int page,
                                                             @Field("limit") int limit,
                                                             @Field("order_id") String orderId,
                                                             @Field("min_price") String minPrice,
                                                             @Field("max_price") String maxPrice,
                                                             @Field("min_num") String minNum,
                                                             @Field("max_num") String maxNum,
                                                             @Field("start_date") String startDate,
                                                             @Field("end_date") String endDate,
                                                             @Field("nick") String nick,
                                                             @Field("currencys") String currencies);

    /**
     * 商家出货-点击详情
     */
    @POST("delivery_order/detail")
    @FormUrlEncoded
    Observable<BaseResponse<DeliveryOrderDetailBean>> getOrderDetail(@Field("id") String id);
    /**
     * 商家买入-点击详情
     */
    @POST("delivery_trade/detail")
    @FormUrlEncoded
    Observable<BaseResponse<DeliveryTradeDetailBean>> getTradeDetail(@Field("id") String id);

    /**
     * 我的订单-查询
     */
    @POST("delivery_order/list")
    @FormUrlEncoded
    Observable<BaseResponse<DeliveryMineOrderBean>> listMineOrders(@Field("type") String status,
                                                                   @Field("page")int page,
                                                                   @Field("limit")int limit,
                                                                   @Field("min_price")String minPrice,
                                                                   @Field("max_price")String maxPrice,
                                                                   @Field("min_num")String minNum,
                                                                   @Field("max_num")String maxNum,
                                                                   @Field("start_date")String startDate,
                                                                   @Field("end_date")String endDate,
                                                                   @Field("nick")String nick,
                                                                   @Field("currencys")String currencyId);

    /**
     * 我的交易合约
     */
    @POST("delivery_order/mine_data")
    Observable<BaseResponse<DeliveryMineData>> getMineData();

    /**
     * 买方确认已交货
     */
    @POST("delivery_order/buyed")
    @FormUrlEncoded
    Observable<BaseResponse> confirmOrderBought(@Field("order_id") String orderId,
                                                @Field("pay_password") String payPassword,
                                                @Field("currency_id") int currencyId,
                                                @Field("party_b") String partyB,
                                                @Field("b_idcard") String bIdCard,
                                                @Field("b_phone") String bPhone,
                                                @Field("b_sign_time") String bSignTime);

    /**
     * 卖方确认已收货
     */
    @POST("delivery_order/selled")
    @FormUrlEncoded
    Observable<BaseResponse> markOrderSold(@Field("order_id") String orderId,
                                           @Field("trade_id") String tradeId,
                                           @Field("pay_password") String payPassword,
                                           @Field("party_a") String partyA,
                                           @Field("a_name") String aName,
                                           @Field("a_idcard") String aIdcard,
                                           @Field("a_phone") String aPhone,
                                           @Field("a_sign_time") String aSignTime);

    /**
     * 取消订单
     */
    @POST("delivery_order/cancel")
    @FormUrlEncoded
    Observable<BaseResponse> cancelOrder(@Field("id") int orderId);



}
