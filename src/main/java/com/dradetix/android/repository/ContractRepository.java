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

/**
 * Wraps TradeApi calls. Methods that return a bean unwrap it and turn a non-success code into
 * ServerCodeErrorException. Methods that return BaseResponse leave the success check to the
 * caller.
 */
public class ContractRepository extends BaseRepository<TradeApi> {
    @Override
    protected Class<TradeApi> getServiceClass() {
        return TradeApi.class;
    }

    /**
     * 借方获取待签合约
     * @param current
     * @param limit
     * @return
     */
    public Observable<ContractInfoBean> getContractList(int current, int limit) {
        return getService().adoptContract(current, limit)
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
     * 合约内容获取
     * @param contractNo
     * @return
     */
    public Observable<String> getContractText(String contractNo) {
        return getService().getConfigValue(contractNo)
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
     * 获取最新的合同号
     *
     * @return
     */
    public Observable<String> getLatestContractNo() {
        return getService().getAdoptTotal()
                .map(new Function<BaseResponse<SimpleData>, String>() {
                    @Override
                    public String apply(@io.reactivex.annotations.NonNull BaseResponse<SimpleData> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        // The contract number is nested one level deeper, inside SimpleData, so
                        // both getData calls are needed.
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
                    // This endpoint carries its result in the list field, so getListData is read
                    // here rather than getData.
                    return response.getListData();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取上装拿货
     * @return
     */
    public Observable<BaseResponse<List<TypeItemBean>>> getTypeItems() {
        // Returns the raw response; callers must check isSuccess themselves.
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
     * @param contract_no
     * @param status
     * @param type
     * @return
     */
    public Observable<ContractInfoBean> getContractRecord(String contract_no, String status, int type) {
        return getService().transferContract(contract_no, status, type)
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
     * @param type_id 商品类型
     * @param num 数量
     * @param image 凭证图片
     * @param remark 补充说明
     * @param contract_no 合约编号
     * @param address 交易地点
     * @param order_no 订单号
     * @param status
     * @param take_type
     * @param good_type 货物类型
     *
     * @return
     */
    public Observable<BaseResponse> submitTake(int type_id, int num, String image, String remark, String contract_no, String address, String order_no, int status, int take_type, int good_type) {
        return getService().adoptTrade(type_id, num, image, remark, contract_no, address, order_no, status, take_type, good_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 借方提交拿货，先上传图片，以第一张图片的上传结果提交
     *
     * @param type_id 商品类型
     * @param num 数量
     * @param remark 补充说明
     * @param imagePaths 图片
     * @param contract_no 合约编号
     * @param address 交易地点
     * @param order_no 订单号
     * @param status
     * @param take_type
     * @param good_type 货物类型
     * @return
     */
    public Observable<BaseResponse> submitTakeWithImages(int type_id, int num, String remark,
                                                          String[] imagePaths, String contract_no,
                                                          String address, String order_no, int status,
                                                          int take_type, int good_type) {
        // Builds one upload per path. Each upload has its own subscribeOn(io), so once zip
        // subscribes to them all they run concurrently.
        List<Observable<Integer>> observables = new ArrayList<>();
        // A null imagePaths throws NullPointerException here, before any Observable is returned.
        for (String s: imagePaths) {
            observables.add(ApiService.commonRepository().uploadImage(s));
        }
        // zip waits for every upload and keeps the order of imagePaths. If any upload fails, the
        // whole submission fails and submitTake is never called. With an empty imagePaths, zip
        // completes without emitting, so nothing is submitted.
        return Observable.zip(observables, new Function<Object[], String[]>() {
            @Override
            public String[] apply(Object[] objects) throws Exception {
                String[] images = new String[objects.length];
                for (int i = 0; i < images.length; i++) {
                    // Concatenation turns each Integer id into its decimal text; for example, 42
                    // becomes "42".
                    images[i] = "" + objects[i];
                }
                return images;
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(String[] uploadImgs) throws Exception {
                // Only the first id, from imagePaths[0], is sent. The other paths are uploaded,
                // but their ids are not passed on.
                return submitTake(type_id, num, uploadImgs[0], remark, contract_no, address, order_no, status, take_type, good_type);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


}
