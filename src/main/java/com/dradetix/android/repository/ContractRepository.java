/*
 * Exposes the trade and contract service calls as RxJava observables that run on the io scheduler
 * and deliver on the Android main thread. Calls that return a single value unwrap the BaseResponse
 * and turn a non-success response into a ServerCodeErrorException error, while getTypeItems and
 * submitTake pass the raw response to the caller. submitTakeWithImages chains the two halves of a
 * take: it uploads every image through the common repository, waits for all uploads, then submits
 * the take with the id of the first uploaded image as the partyB argument.
 */
package com.dradetix.android.repository;

import com.dradetix.android.api.TradeApi;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.SimpleData;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.take.ContractInfoBean;
import com.dradetix.android.entity.take.TakeChartBean;
import com.dradetix.android.entity.take.TakeTodayBean;
import com.dradetix.android.entity.take.TypeItemBean;
import com.dradetix.android.net.ApiService;
import com.dradetix.baseproject.repository.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContractRepository extends BaseRepository<TradeApi> {
    @Override
    protected Class<TradeApi> getServiceClass() {
        return TradeApi.class;
    }

    /**
     * 借方获取待签合约
     * @param goodsId
     * @param num
     * @return
     */
    public Observable<ContractInfoBean> getAdoptContract(int goodsId, int num) {
        // Same unwrap rule as the other single-value calls: the data on success, a
        // ServerCodeErrorException error otherwise.
        return getService().adoptContract(goodsId, num)
                .map(new Function<BaseResponse<ContractInfoBean>, ContractInfoBean>() {
                    @Override
                    public ContractInfoBean apply(BaseResponse<ContractInfoBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取配置值
     * @param key
     * @return
     */
    public Observable<String> getConfigValue(String key) {
        return getService().getConfigValue(key)
                .map(new Function<BaseResponse<String>, String>() {
                    @Override
                    public String apply(BaseResponse<String> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取认购总数
     *
     * @return
     */
    public Observable<String> getAdoptTotal() {
        return getService().getAdoptTotal()
                .map(new Function<BaseResponse<SimpleData>, String>() {
                    @Override
                    public String apply(@io.reactivex.annotations.NonNull BaseResponse<SimpleData> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // The total is nested one level deeper, inside SimpleData, so both
                        // getData calls are needed.
                        return response.getData().getData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 借方收支数据
     *
     * @return
     */
    public Observable<List<TakeChartBean>> getTakeChart() {
        return getService().getChartData()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    // The chart entries come from getListData rather than getData, so the result
                    // is the response's list payload.
                    return response.getListData();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取上装拿货
     * @return
     */
    public Observable<BaseResponse<List<TypeItemBean>>> getTypeItems() {
        // Returns the BaseResponse itself, so callers must check isSuccess themselves.
        return getService().getSeaCycleList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 首页借方今日收支
     *
     * @return
     */
    public Observable<TakeTodayBean> getTodayTake() {
        // Today's figures are unwrapped the same way, giving the TakeTodayBean only on success.
        return getService().getTodayTrade()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response);
                    }
                    return response.getData();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 拿货收货记录
     * @param tradeId
     * @param orderId
     * @param type
     * @return
     */
    public Observable<ContractInfoBean> getTransferContract(String tradeId, String orderId, int type) {
        // tradeId and orderId go through as strings and type as an int, unchanged; the result is
        // unwrapped like getAdoptContract.
        return getService().transferContract(tradeId, orderId, type)
                .map(new Function<BaseResponse<ContractInfoBean>, ContractInfoBean>() {
                    @Override
                    public ContractInfoBean apply(BaseResponse<ContractInfoBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 借方提交拿货
     * @param goodsId 商品id
     * @param num 数量
     * @param partyB 乙方签名图片
     * @param payPassword 支付密码
     * @param bIdCard 乙方身份证号
     * @param bPhone 乙方手机号
     * @param bSignTime 乙方签约时间
     * @param currencyId
     * @param adoptionVoucher
     * @param adoptionVoucherNum
     *
     * @return
     */
    public Observable<BaseResponse> submitTake(int goodsId, int num, String partyB, String payPassword, String bIdCard, String bPhone, String bSignTime, int currencyId, int adoptionVoucher, int adoptionVoucherNum) {
        // The response is passed through without a success check, so a failed submit arrives as
        // onNext with a non-success BaseResponse, not as onError.
        return getService().adoptTrade(goodsId, num, partyB, payPassword, bIdCard, bPhone, bSignTime, currencyId, adoptionVoucher, adoptionVoucherNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 借方提交拿货，先上传图片，以第一张图片的上传结果提交
     *
     * @param goodsId 商品id
     * @param num 数量
     * @param payPassword 支付密码
     * @param imagePaths 图片
     * @param bIdCard 乙方身份证号
     * @param bPhone 乙方手机号
     * @param bSignTime 乙方签约时间
     * @param currencyId
     * @param adoptionVoucher
     * @param adoptionVoucherNum
     * @return
     */
    public Observable<BaseResponse> submitTakeWithImages(int goodsId, int num, String payPassword,
                                                          String[] imagePaths, String bIdCard,
                                                          String bPhone, String bSignTime, int currencyId,
                                                          int adoptionVoucher, int adoptionVoucherNum) {
        // One upload observable per path, collected in the same order as imagePaths.
        List<Observable<Integer>> observables = new ArrayList<>();
        for (String s: imagePaths) {
            observables.add(ApiService.commonRepository().uploadImage(s));
        }
        // zip subscribes to all uploads, each on an io thread because uploadImage applies
        // subscribeOn, and fires once every upload has emitted; the array it receives keeps the
        // order of the list, not the order in which uploads finish. If any upload fails, the whole
        // chain fails and no take is submitted. With an empty imagePaths, zip completes without
        // emitting, so submitTake is never called.
        return Observable.zip(observables, new Function<Object[], String[]>() {
            @Override
            public String[] apply(Object[] objects) throws Exception {
                String[] images = new String[objects.length];
                for (int i = 0; i < images.length; i++) {
                    // Concatenating with an empty string turns each Integer id into text, e.g. 17
                    // becomes "17".
                    images[i] = "" + objects[i];
                }
                return images;
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(String[] uploadImgs) throws Exception {
                // Only the first uploaded id is used: for paths [a, b] uploaded as 17 and 42,
                // partyB is "17" and 42 is not passed on, though both images were uploaded.
                return submitTake(goodsId, num, uploadImgs[0], payPassword, bIdCard, bPhone, bSignTime, currencyId, adoptionVoucher, adoptionVoucherNum);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


}
