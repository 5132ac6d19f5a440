/*
 * Wraps the certification API in RxJava streams that do network work on the io scheduler and
 * deliver results on the Android main thread. The lookup methods unwrap BaseResponse and throw
 * ServerCodeErrorException when isSuccess() is false, so the failure reaches onError. The submit
 * methods first upload images through the common repository, then feed the returned image ids into
 * the certification call. submitCertification also queries existing certifications to decide
 * whether its submission updates a rejected one.
 */
package com.dradetix.android.net.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.api.CertificationApi;
import com.dradetix.android.entity.certification.CompanyCertificationInfo;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.repository.BaseRepository;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CertificationRepository extends BaseRepository<CertificationApi> {

    @Override
    protected Class<CertificationApi> getServiceClass() {
        return CertificationApi.class;
    }

    /**
     * 企业认证信息
     */
    public Observable<CompanyCertificationInfo> getCompanyCertification() {
        return getService().getBusinessInfo()
                .map(new Function<BaseResponse, CompanyCertificationInfo>() {
                    @Override
                    public CompanyCertificationInfo apply(@NonNull BaseResponse baseResponse) throws Exception {
                        if(!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse);
                        }

                        // The untyped data is serialized back to JSON and parsed as
                        // CompanyCertificationInfo, turning whatever Gson built for it, such as a
                        // map, into the typed bean. Malformed data yields an empty bean instead of
                        // an error.
                        Object data = baseResponse.getData();
                        try {
                            Gson gson = new Gson();
                            return gson.fromJson(gson.toJson(data),
                                    CompanyCertificationInfo.class);
                        } catch (JsonSyntaxException e) {
                            return new CompanyCertificationInfo();
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<UserCertificationInfo> listUserCertifications() {
        return getService().listCertifications()
                .map(baseResponse -> {
                    if(!baseResponse.isSuccess()) {
                        throw new ServerCodeErrorException(baseResponse);
                    }

                    // Only the first listed certification is used. Null or empty data yields a new
                    // empty bean rather than an error.
                    if(null != baseResponse.getData() && baseResponse.getData().size() > 0) {
                        return baseResponse.getData().get(0);
                    } else {
                        return new UserCertificationInfo();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Uploads every picture, stores the returned ids on the bean, sets the bean's update flag from
     * the latest certification, and then submits. zip emits once all uploads succeed and fails if
     * any upload fails. With an empty picture list, RxJava's zip completes without emitting, so
     * nothing is submitted.
     */
    public Observable<BaseResponse> submitCertification(SendCertificationBean bean) {
        List<String> picList = bean.getPicList();
        List<Observable<Integer>> observables = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            String pic = picList.get(i);
            Observable<Integer> observable = ApiService.commonRepository()
                    .uploadImage(pic);
            observables.add(observable);

        }

        return Observable.zip(observables, objects -> {
                    // 上传后的图片 id 作为认证文件
                    List<Integer> files = new ArrayList<>();
                    // zip passes results in source order, so files[i] is the id of picList[i]. For
                    // example, pictures a and b uploaded as 12 and 34 give files [12, 34].
                    for (Object o : objects) {
                        files.add((Integer) o);
                    }
                    bean.setFiles(files);
                    return bean;
                })
                .flatMap(aVoid -> listUserCertifications().map(userCertificationInfo -> {
                    // An update is flagged only when the latest certification has a nonzero id,
                    // the name "user" and REJECTED status; every other case leaves the flag false.
                    boolean isUpdate = 0 != userCertificationInfo.getId() && "user".equals(userCertificationInfo.getCertification_name())
                            && UserCertificationInfo.CertifyStatusEnum.REJECTED.value
                            == userCertificationInfo.getStatus();
                    bean.setUpdate(isUpdate);
                    return bean;
                }))
                .flatMap(aVoid -> getService().storeCertification(bean.getType(), 0, bean.getName(),
                                bean.getNumber(), bean.getFiles().toString(), bean.getDesc())
                                .subscribeOn(Schedulers.io()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> submitBusinessCertification(String businessName,
                                                                String imagePath) {
        // observeOn(io) moves the flatMap onto the io scheduler whatever thread uploadImage
        // delivers on, so the certification call is made from io with the image id sent as a
        // string.
        return ApiService.commonRepository()
                .uploadImage(imagePath).observeOn(Schedulers.io())
                .flatMap(new Function<Integer, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(@NonNull Integer imageId) throws Exception {
                        return getService().submitBusinessCertification(
                                imageId.toString(), businessName);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FaceVerifyInfo> faceLiveness(String bizId) {
        return getService().faceLiveness(bizId)
                .map(new Function<BaseResponse<FaceVerifyInfo>, FaceVerifyInfo>() {
                    @Override
                    public FaceVerifyInfo apply(@NonNull BaseResponse<FaceVerifyInfo> baseResponse) throws Exception {
                        if(!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse);
                        }

                        return baseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NameIDNumberVerifyInfo> verifyNameIdNumber(String name, String idNumber) {
        // Follows the same rule as faceLiveness: a failed response becomes an error, and a
        // successful one emits its data as delivered, with no fallback bean.
        return getService().verifyNameIdNumber(name, idNumber)
                .map(new Function<BaseResponse<NameIDNumberVerifyInfo>, NameIDNumberVerifyInfo>() {
                    @Override
                    public NameIDNumberVerifyInfo apply(@NonNull BaseResponse<NameIDNumberVerifyInfo> baseResponse)
                            throws Exception {
                        if(!baseResponse.isSuccess()) {
                            throw new ServerCodeErrorException(baseResponse);
                        }

                        return baseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
