/*
 * Wraps the common service calls in RxJava observables that do the network work on the io
 * scheduler and deliver results on the Android main thread. Most calls unwrap the BaseResponse and
 * turn a non-success response into a ServerCodeErrorException error, while sendVerifyCode and
 * recordVisit hand back the raw response. The captcha image call stores the image key in
 * preferences and sendVerifyCode reads it back, so the image has to be fetched before a code is
 * sent. uploadImage builds a multipart body from a local path and yields the integer the server
 * returns for it.
 */
package com.dradetix.android.repository;

import android.text.TextUtils;

import com.dradetix.android.api.CommonApi;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.system.AndroidVersionBean;
import com.dradetix.android.entity.system.VerificationImageBean;
import com.dradetix.baseproject.repository.BaseRepository;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.PreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonRepository extends BaseRepository<CommonApi> {
    @Override
    protected Class<CommonApi> getServiceClass() {
        return CommonApi.class;
    }

    /**
     * 获取版本信息
     * @return
     */
    public Observable<AndroidVersionBean> getAndroidVersion() {
        // Unwraps the payload only on success; any other response becomes a
        // ServerCodeErrorException, which reaches the subscriber as onError rather than onNext.
        return getService().getNewVersion("android")
                .map(new Function<BaseResponse<AndroidVersionBean>, AndroidVersionBean>() {
            @Override
            public AndroidVersionBean apply(BaseResponse<AndroidVersionBean> response) throws Exception {
                if (!response.isSuccess()) {
                    throw new ServerCodeErrorException(response);
                }
                return response.getData();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取验证码图片
     * @return
     */
    public Observable<VerificationImageBean> getVerifyCodeImage() {
        return getService().generateVerificationCode()
                .map(new Function<BaseResponse<VerificationImageBean>, VerificationImageBean>() {
                    @Override
                    public VerificationImageBean apply(@NonNull BaseResponse<VerificationImageBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        VerificationImageBean imageBean = response.getData();
                        // The key is saved before the bean is emitted, so by the time a subscriber
                        // sees the image, sendVerifyCode can already read the matching key.
                        PreferenceUtils.getInstance().putString("sp_verify_code_img_key", imageBean.getKey());
                        return imageBean;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送短信验证码
     * @param phone
     * @param captcha
     * @param type true 传 2，false 传 1
     * @return
     */
    public Observable<BaseResponse> sendVerifyCode(String phone, String captcha, boolean type) {
        // Uses the key stored by the last getVerifyCodeImage call. That image must be fetched
        // first so the server can match captcha to it.
        String key = PreferenceUtils.getInstance().getString("sp_verify_code_img_key");
        return getService().sendCode(phone, captcha, key, type? 2: 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传图片
     *
     * @param imagePath
     */
    public Observable<Integer> uploadImage(String imagePath) {
        File file = new File(imagePath);
        String mimeType = FileUtils.getMimeType(file.getAbsolutePath());
        // When FileUtils finds no MIME type, the generic multipart/form-data type is used instead,
        // so the part always carries some content type.
        RequestBody fileBody = RequestBody.create(MediaType.parse(TextUtils.isEmpty(mimeType) ? "multipart/form-data" : mimeType), file);
        // Sent under the form field name img, with the file's own name as the file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), fileBody);
        return getService().uploadFile(part).map(response -> {
            if (!response.isSuccess()) {
                throw new ServerCodeErrorException(response);
            }
            // The payload wraps a second data value holding the id as text; for example "35"
            // yields 35, while a non-numeric text makes parseInt throw and the stream ends in an
            // error.
            return Integer.parseInt(response.getData().getData());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 记录pv/uv
     *
     * @return
     */
    public Observable<BaseResponse> recordVisit() {
        // No success check here: the caller gets the BaseResponse as is and must test isSuccess
        // itself.
        return getService().recordVisit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
