/*
 * Loads and posts user dynamics through the publish API, with each request on the io scheduler and
 * results delivered on the Android main thread. The list queries unwrap BaseResponse and turn a
 * failed reply into ServerCodeErrorException. Delete and publish return the raw BaseResponse for
 * the caller to check. submitDynamicWithImages uploads each image, waits for all of them with zip,
 * joins the results with commas and hands that string to publishDynamic as fileIds.
 */
package com.dradetix.android.repository;

import android.text.TextUtils;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.publish.DynamicItemBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.api.PublishApi;
import com.dradetix.baseproject.repository.BaseRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DynamicRepository extends BaseRepository<PublishApi> {

    @Override
    protected Class<PublishApi> getServiceClass() {
        return PublishApi.class;
    }

    /**
     * Returns the server reply unchecked, so a refused delete arrives as onNext rather than
     * onError.
     */
    public Observable<BaseResponse> deleteDynamic(int id) {
        return getService().deletePublish(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getUserPublishList, while getMyDynamicList calls getPublishList. Both unwrap the
     * reply the same way.
     */
    public Observable<List<DynamicItemBean>> getDynamicList(int pageNum, int pageSize) {
        return getService().getUserPublishList(pageNum, pageSize)
                .map(new Function<BaseResponse<List<DynamicItemBean>>, List<DynamicItemBean>>() {
                    @Override
                    public List<DynamicItemBean> apply(BaseResponse<List<DynamicItemBean>> userDynamicListBeanBaseResponse) throws Exception {
                        if (userDynamicListBeanBaseResponse.isSuccess()) {
                            return userDynamicListBeanBaseResponse.getData();
                        }
                        throw new ServerCodeErrorException(userDynamicListBeanBaseResponse);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<DynamicItemBean>> getMyDynamicList(int pageNum, int pageSize) {
        return getService().getPublishList(pageNum, pageSize)
                .map(new Function<BaseResponse<List<DynamicItemBean>>, List<DynamicItemBean>>() {
                    @Override
                    public List<DynamicItemBean> apply(BaseResponse<List<DynamicItemBean>> userDynamicListBeanBaseResponse) throws Exception {
                        if (userDynamicListBeanBaseResponse.isSuccess()) {
                            return userDynamicListBeanBaseResponse.getData();
                        }
                        throw new ServerCodeErrorException(userDynamicListBeanBaseResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * fileIds is sent exactly as given. submitDynamicWithImages builds it as a comma-separated
     * list of upload results.
     */
    public Observable<BaseResponse> publishDynamic(String content, String fileIds) {
        return getService().publishInfo(content, fileIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 上传全部图片，将结果用逗号拼接后发布
    public Observable<BaseResponse> submitDynamicWithImages(String content, String[] images) {
        List<Observable<?>> observableList = new ArrayList<>();
        for (String imagePath : images) {
            Observable<?> uploadImage = ApiService.commonRepository().uploadImage(imagePath);

            observableList.add(uploadImage);
        }

        // With an empty images array, zip has no sources and completes without an item, so nothing
        // is published.
        Observable<BaseResponse> observable = Observable.zip(observableList, new Function<Object[], String[]>() {
            @Override
            public String[] apply(Object[] t) throws Exception {
                String[] results = new String[t.length];
                for (int i = 0; i < results.length; i++) {
                    // The cast requires every upload result to be an Integer. Any other type
                    // throws ClassCastException inside zip, and the chain ends in onError.
                    results[i] = "" + (Integer) t[i];
                }
                return results;
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(String[] strings) throws Exception {
                String images = "";
                for (String str : strings) {
                    // Trace for the results 12, 34, 56: the first pass finds images empty and sets
                    // it to "12", then "12,34", then "12,34,56", so there is no leading or
                    // trailing comma.
                    images = TextUtils.isEmpty(images) ? "" + images + str : images + "," + str;
                }
                return publishDynamic(content, images);
            }
        });

        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
