/*
 * Wraps the delivery trading API in RxJava Observables for the UI. Each method calls one endpoint
 * through getService(), runs it on the io scheduler and delivers the result on the Android main
 * thread. Query methods unwrap BaseResponse: on success they pass getData() on, and any other
 * reply becomes a ServerCodeErrorException on the error channel. Action methods such as
 * cancelOrder, confirmOrderBought and markOrderSold return the raw BaseResponse instead. The
 * *WithImages methods upload every image through the common repository, wait for all uploads with
 * zip, and only then submit, using the first upload result. The class declares no fields, so calls
 * share no state here.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.delivery.CageBean;
import com.dradetix.android.entity.delivery.CageSearchBean;
import com.dradetix.android.entity.delivery.DeliveryGoodsDetailsBean;
import com.dradetix.android.entity.delivery.DeliveryMineData;
import com.dradetix.android.entity.delivery.DeliveryMineOrderBean;
import com.dradetix.android.entity.delivery.DeliveryOrderDetailBean;
import com.dradetix.android.entity.delivery.DeliverySeafoodAndStageBean;
import com.dradetix.android.entity.delivery.DeliverySeafoodItemBean;
import com.dradetix.android.entity.delivery.DeliveryStageItemBean;
import com.dradetix.android.entity.delivery.DeliveryTradeBean;
import com.dradetix.android.entity.delivery.DeliveryTradeDetailBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.api.DeliveryApi;
import com.dradetix.android.ui.dialog.FilterDialog.FilterCondition;
import com.dradetix.baseproject.repository.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeliveryRepository extends BaseRepository<DeliveryApi> {

    /**
     * Supplies DeliveryApi as the class for the repository's type parameter. Every endpoint below
     * is reached through getService().
     */
    @Override
    protected Class<DeliveryApi> getServiceClass() {
        return DeliveryApi.class;
    }

    // 先上传全部图片，再用第一个上传结果提交
    public Observable<BaseResponse> buyOrderWithImages(int seafoodId, int stageId, String price, int num, int currencyId,
                                        String startDay, String endDay, String[] images, String payPassword, String bIdCard, String bPhone, String bSignTime) {
        // There is one upload per path, in array order, so index i of the zipped result belongs to
        // images[i]. With an empty array, zip has no source: it emits nothing and completes,
        // buyOrder is never called, and the caller sees only onComplete.
        List<Observable<?>> observableList = new ArrayList<>();
        // One upload Observable is built per path. zip subscribes to all of them together when the
        // returned Observable is subscribed.
        for (String imagePath : images) {
            Observable<?> uploadImage = ApiService.commonRepository().uploadImage(imagePath);
            observableList.add(uploadImage);
        }
        // zip waits for one item from every upload before it calls the combiner. If any upload
        // fails, the whole chain fails with that error and buyOrder is never called.
        return Observable.zip(observableList, new Function<Object[], String[]>() {
            @Override
            public String[] apply(Object[] t) throws Exception {
                String[] results = new String[t.length];
                for (int i = 0; i < results.length; i++) {
                    // String concatenation turns each upload result into text; for example, an
                    // upload result of 57 becomes "57".
                    results[i] = "" + t[i];
                }
                return results;
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(String[] strings) throws Exception {
                // Only strings[0] is sent as the image argument. The results for images[1] onwards
                // are uploaded but dropped at this point.
                return getService().buyOrder(seafoodId, stageId, price, num, currencyId, startDay, endDay, strings[0], payPassword, bIdCard, bPhone, bSignTime)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

    /**
     * Sends the confirmation with partyB exactly as given and returns the raw BaseResponse. The
     * caller must check isSuccess itself, because a server refusal arrives as onNext, not onError.
     * confirmOrderBoughtWithImages calls this method with the first upload result as partyB.
     */
    public Observable<BaseResponse> confirmOrderBought(String orderId, String payPassword, int currencyId, String partyB, String bIdCard, String bPhone, String bSignTime) {

        return getService().confirmOrderBought(orderId, payPassword, currencyId, partyB, bIdCard, bPhone, bSignTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 先上传全部图片，再用第一个上传结果提交
    public Observable<BaseResponse> confirmOrderBoughtWithImages(String orderId, String payPassword, int currencyId, String[] images, String bIdCard, String bPhone, String bSignTime) {
        // This follows the same pattern as buyOrderWithImages. An empty images array makes zip
        // complete with no item, so confirmOrderBought is never reached.
        List<Observable<?>> observableList = new ArrayList<>();
        for (String imagePath : images) {
            Observable<?> uploadImage = ApiService.commonRepository().uploadImage(imagePath);
            observableList.add(uploadImage);
        }
        return Observable.zip(observableList, new Function<Object[], String[]>() {
            @Override
            public String[] apply(Object[] t) throws Exception {
                String[] results = new String[t.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = "" + t[i];
                }
                return results;
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse>>() {
            // strings[0], the text of the first upload result, becomes the partyB argument of
            // confirmOrderBought. Any later results are ignored.
            @Override
            public ObservableSource<BaseResponse> apply(String[] strings) throws Exception {
                // confirmOrderBought already applies the io and main-thread schedulers; applying
                // them again here still delivers the reply on the main thread.
                return confirmOrderBought(orderId, payPassword, currencyId, strings[0], bIdCard, bPhone, bSignTime)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

    /**
     * Returns the raw BaseResponse without checking isSuccess. A refused cancellation therefore
     * reaches the subscriber as a normal item, not as an error.
     */
    public Observable<BaseResponse> cancelOrder(int id) {

        return getService().cancelOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 先上传全部图片，再用第一个上传结果提交
    public Observable<BaseResponse> sellOrderWithImages(String tradeId, String price, String currencyId, int sellDay, String payPassword,
                                                          String[] images, String aName, String aIdCard, String aPhone, String aSignTime) {
        // As in buyOrderWithImages, an empty images array leaves zip with no sources. sellOrder is
        // then never called and only onComplete arrives.
        List<Observable<?>> observableList = new ArrayList<>();
        for (String imagePath : images) {
            Observable<?> uploadImage = ApiService.commonRepository().uploadImage(imagePath);
            observableList.add(uploadImage);
        }

        return Observable.zip(observableList, new Function<Object[], String[]>() {
            @Override
            public String[] apply(Object[] t) throws Exception {
                String[] results = new String[t.length];
                for (int i = 0; i < results.length; i++) {
                    // t[i] + "" yields the same text as the "" + t[i] form used by the other
                    // upload methods.
                    results[i] = t[i] + "";
                }
                return results;
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(String[] strings) throws Exception {
                // The first upload result is passed between payPassword and aName. The remaining
                // results are discarded.
                return getService().sellOrder(tradeId, price, currencyId, sellDay, payPassword, strings[0], aName, aIdCard, aPhone, aSignTime)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

    /**
     * Returns the raw BaseResponse unchecked. markOrderSoldWithImages fills partyA from the first
     * upload result before calling this method.
     */
    public Observable<BaseResponse> markOrderSold(String orderId, String tradeId, String payPassword, String partyA, String aName, String aIdCard, String aPhone, String aSignTime) {

        return getService().markOrderSold(orderId, tradeId, payPassword, partyA, aName, aIdCard, aPhone, aSignTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 先上传全部图片，再用第一个上传结果提交
    public Observable<BaseResponse> markOrderSoldWithImages(String orderId, String tradeId, String payPassword, String[] images, String aName, String aIdCard, String aPhone, String aSignTime) {
        // An empty images array makes zip complete at once, so markOrderSold is never called.
        List<Observable<?>> observableList = new ArrayList<>();
        for (String imagePath : images) {
            Observable<?> uploadImage = ApiService.commonRepository().uploadImage(imagePath);
            observableList.add(uploadImage);
        }
        return Observable.zip(observableList, new Function<Object[], String[]>() {
            @Override
            public String[] apply(Object[] t) throws Exception {
                String[] results = new String[t.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = "" + t[i];
                }
                return results;
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(String[] strings) throws Exception {
                return markOrderSold(orderId, tradeId, payPassword, strings[0], aName, aIdCard, aPhone, aSignTime)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

    /**
     * Unwraps one page of cage search results. keyword, pageNum and pageSize go to
     * searchCageNumbers unchanged.
     */
    public Observable<CageSearchBean> searchCages(String keyword, int pageNum, int pageSize) {
        return getService().searchCageNumbers(keyword, pageNum, pageSize).map(new Function<BaseResponse<CageSearchBean>, CageSearchBean>() {
            @Override
            public CageSearchBean apply(BaseResponse<CageSearchBean> response) throws Exception {
                // In RxJava 2, map may not emit null. A successful reply whose data is null
                // therefore ends the stream with a NullPointerException instead of an item, and
                // the same holds for every unwrapping method here.
                if (response.isSuccess()) {
                    return response.getData();
                }
                throw new ServerCodeErrorException(response);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches one page of trades for category through listOrders. It sends every bound of the
     * filter: price, number and time ranges, name and price units.
     */
    public Observable<DeliveryTradeBean> listTrades(String category,
                                                    int page, int size,
                                                    FilterCondition filter) {
        // 未传筛选条件时使用默认条件
        if (filter == null) {
            // Reassigning the parameter leaves the caller's variable null. The request then
            // carries the default field values of a fresh FilterCondition.
            filter = new FilterCondition();
        }
        return getService().listOrders(category, page, size,
                filter.getStartPrice(), filter.getEndPrice(), filter.getStartNumber(), filter.getEndNumber(),
                filter.getStartTime(), filter.getEndTime(), filter.getName(), filter.getPriceUnits())
                .map(new Function<BaseResponse<DeliveryTradeBean>, DeliveryTradeBean>() {
                    @Override
                    public DeliveryTradeBean apply(BaseResponse<DeliveryTradeBean> response) throws Exception {
                        if (response.isSuccess()) {
                            return response.getData();
                        }
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads one goods item by its numeric id. A reply that is not a success is turned into
     * ServerCodeErrorException, as in the other queries.
     */
    public Observable<DeliveryGoodsDetailsBean> getGoodsDetails(int id) {
        return getService().getGoodsDetail(id).map(new Function<BaseResponse<DeliveryGoodsDetailsBean>, DeliveryGoodsDetailsBean>() {
            @Override
            public DeliveryGoodsDetailsBean apply(BaseResponse<DeliveryGoodsDetailsBean> deliveryGoodsDetailsBeanBaseResponse) throws Exception {
                if (deliveryGoodsDetailsBeanBaseResponse.isSuccess()) {
                    return deliveryGoodsDetailsBeanBaseResponse.getData();
                }
                throw new ServerCodeErrorException(deliveryGoodsDetailsBeanBaseResponse);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same null-filter handling as listTrades but calls the API's listTrades endpoint,
     * with orderId placed after pageSize.
     */
    public Observable<DeliveryTradeBean> listTradesByType(String keyword, int pageNum, int pageSize, String orderId,
                                                          FilterCondition filter) {
        if (filter == null) {
            filter = new FilterCondition();
        }
        // orderId and filter.getName() are separate values, and both are sent.
        return getService().listTrades(keyword, pageNum, pageSize,
                orderId,
                filter.getStartPrice(), filter.getEndPrice(),
                filter.getStartNumber(), filter.getEndNumber(),
                filter.getStartTime(), filter.getEndTime(),
                filter.getName(), filter.getPriceUnits())
                .map(new Function<BaseResponse<DeliveryTradeBean>, DeliveryTradeBean>() {
                    @Override
                    public DeliveryTradeBean apply(BaseResponse<DeliveryTradeBean> response) throws Exception {
                        if (response.isSuccess()) {
                            return response.getData();
                        }
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and unwraps the summary data for the current user's delivery page.
     */
    public Observable<DeliveryMineData> getMineData() {
        return getService().getMineData().map(new Function<BaseResponse<DeliveryMineData>, DeliveryMineData>() {
            @Override
            public DeliveryMineData apply(BaseResponse<DeliveryMineData> deliveryMineDataBaseResponse) throws Exception {
                if (deliveryMineDataBaseResponse.isSuccess()) {
                    return deliveryMineDataBaseResponse.getData();
                }
                throw new ServerCodeErrorException(deliveryMineDataBaseResponse);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type is passed through unchanged to pick which of the user's orders are listed. A null
     * filter is replaced with defaults, as in listTrades.
     */
    public Observable<DeliveryMineOrderBean> listMineOrders(String type, int pageNum, int pageSize,
                                                            FilterCondition filter) {
        if (filter == null) {
            filter = new FilterCondition();
        }
        return getService().listMineOrders(type, pageNum, pageSize,
                filter.getStartPrice(), filter.getEndPrice(),
                filter.getStartNumber(), filter.getEndNumber(),
                filter.getStartTime(), filter.getEndTime(),
                filter.getName(), filter.getPriceUnits()).map(new Function<BaseResponse<DeliveryMineOrderBean>, DeliveryMineOrderBean>() {
            @Override
            public DeliveryMineOrderBean apply(BaseResponse<DeliveryMineOrderBean> deliveryMineOrderBeanBaseResponse) throws Exception {
                if (deliveryMineOrderBeanBaseResponse.isSuccess()) {
                    return deliveryMineOrderBeanBaseResponse.getData();
                }
                throw new ServerCodeErrorException(deliveryMineOrderBeanBaseResponse);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike getGoodsDetails, the order id here is a String and is passed through unchanged.
     */
    public Observable<DeliveryOrderDetailBean> getOrderDetail(String id) {
        return getService().getOrderDetail(id).map(new Function<BaseResponse<DeliveryOrderDetailBean>, DeliveryOrderDetailBean>() {
            @Override
            public DeliveryOrderDetailBean apply(BaseResponse<DeliveryOrderDetailBean> deliveryOrderDetailBeanBaseResponse) throws Exception {
                if (deliveryOrderDetailBeanBaseResponse.isSuccess()) {
                    return deliveryOrderDetailBeanBaseResponse.getData();
                }
                throw new ServerCodeErrorException(deliveryOrderDetailBeanBaseResponse);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 合并海产品列表与阶段列表
     */
    public Observable<DeliverySeafoodAndStageBean> getSeafoodAndStage() {
        // zip pairs the seafood list with the stage list and builds one
        // DeliverySeafoodAndStageBean from the two lists. Both requests are subscribed together.
        // If either fails, the combined Observable fails and no bean is built.
        return Observable.zip(getSeafoodItems(), getStageItems(), DeliverySeafoodAndStageBean::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Public on its own and also used as the first source of getSeafoodAndStage. Its failure
     * surfaces there as ServerCodeErrorException.
     */
    public Observable<List<DeliverySeafoodItemBean>> getSeafoodItems() {
        return getService().listSeafoodItems().map(new Function<BaseResponse<List<DeliverySeafoodItemBean>>, List<DeliverySeafoodItemBean>>() {
            @Override
            public List<DeliverySeafoodItemBean> apply(BaseResponse<List<DeliverySeafoodItemBean>> seafoodItemListBaseResponse) throws Exception {
                if (seafoodItemListBaseResponse.isSuccess()) {
                    return seafoodItemListBaseResponse.getData();
                }
                throw new ServerCodeErrorException(seafoodItemListBaseResponse);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the API's searchTrades endpoint with the same argument order as listTradesByType, and
     * replaces a null filter with defaults first.
     */
    public Observable<DeliveryTradeBean> listTradesByCategory(String keyword, int pageNum, int pageSize,
                                                              String orderId, FilterCondition filter) {
        if (filter == null) {
            filter = new FilterCondition();
        }
        // The orderId argument goes right after pageSize, and filter.getName() is sent as well;
        // they are two different values.
        return getService().searchTrades(keyword, pageNum, pageSize,
                orderId, filter.getStartPrice(), filter.getEndPrice(),
                filter.getStartNumber(), filter.getEndNumber(),
                filter.getStartTime(), filter.getEndTime(),
                filter.getName(), filter.getPriceUnits())
                .map(new Function<BaseResponse<DeliveryTradeBean>, DeliveryTradeBean>() {
                    @Override
                    public DeliveryTradeBean apply(BaseResponse<DeliveryTradeBean> response) throws Exception {
                        if (response.isSuccess()) {
                            return response.getData();
                        }
                        throw new ServerCodeErrorException(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The second source zipped by getSeafoodAndStage. It unwraps the stage list or throws
     * ServerCodeErrorException.
     */
    public Observable<List<DeliveryStageItemBean>> getStageItems() {
        return getService().listStageItems().map(new Function<BaseResponse<List<DeliveryStageItemBean>>, List<DeliveryStageItemBean>>() {
            @Override
            public List<DeliveryStageItemBean> apply(BaseResponse<List<DeliveryStageItemBean>> stageItemListBaseResponse) throws Exception {
                if (stageItemListBaseResponse.isSuccess()) {
                    return stageItemListBaseResponse.getData();
                }
                throw new ServerCodeErrorException(stageItemListBaseResponse);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads a single trade by String id and emits its detail bean on the main thread.
     */
    public Observable<DeliveryTradeDetailBean> getTradeDetail(String id) {
        return getService().getTradeDetail(id).map(new Function<BaseResponse<DeliveryTradeDetailBean>, DeliveryTradeDetailBean>() {
            @Override
            public DeliveryTradeDetailBean apply(BaseResponse<DeliveryTradeDetailBean> deliveryTradeDetailBeanBaseResponse) throws Exception {
                if (deliveryTradeDetailBeanBaseResponse.isSuccess()) {
                    return deliveryTradeDetailBeanBaseResponse.getData();
                }
                throw new ServerCodeErrorException(deliveryTradeDetailBeanBaseResponse);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up one cage by numeric id through getCageNumber and unwraps it like the other queries.
     */
    public Observable<CageBean> getCage(int id) {

        return getService().getCageNumber(id).map(new Function<BaseResponse<CageBean>, CageBean>() {
            @Override
            public CageBean apply(BaseResponse<CageBean> response) throws Exception {
                if (response.isSuccess()) {
                    return response.getData();
                }
                throw new ServerCodeErrorException(response);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
