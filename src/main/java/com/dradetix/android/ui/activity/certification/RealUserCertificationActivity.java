/*
 * Verifies the user's real name and ID number through a face scan and submits the captured face
 * image for certification. The next button checks both fields and asks for camera permission. The
 * server then checks the name and number and returns a token, RPVerify runs the face scan with
 * that token, and the liveness result for the returned business id gives a face image URL. That
 * image is downloaded on an io thread and its local path is submitted before the screen finishes.
 * Because the verification observer's onComplete is overridden, the progress bar is hidden
 * explicitly at each point where the chain stops.
 */
package com.dradetix.android.ui.activity.certification;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dradetix.android.entity.certification.FaceVerifyInfo;
import com.dradetix.android.entity.certification.FaceVerifyUserInfo;
import com.dradetix.android.entity.certification.NameIDNumberVerifyInfo;
import com.dradetix.android.entity.certification.SendCertificationBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.rallalia.searanch.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealUserCertificationActivity extends BaseTitleBarActivity {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_number)
    EditText mEtNumber;

    @Override
    public String getTitleText() {
        return "实名认证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_user_certification;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected void initData() {
        // RPVerify is initialised here with the application context and again with the activity in
        // startFaceVerify before each scan.
        RPVerify.init(getApplicationContext());
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @OnClick(R.id.bt_next)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_next:{
                final String realName = getRealName();
                final String idNumber = getIdNumber();
                // Only emptiness is checked: whitespace passes, and no ID number format is checked
                // here, so the server verification decides.
                if (realName.isEmpty() || idNumber.isEmpty()){
                    ToastUtil.showToast("请输入完整的信息");
                }else{
                    //请求相机权限
                    mRxPermission.request(Manifest.permission.CAMERA)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActivityObserver<Boolean>(this) {
                            @Override
                            protected void onSuccess(Boolean data) {
                                // data is the camera permission result; a denial shows a toast and
                                // nothing further runs.
                                if (data){
                                    startFaceVerify(realName, idNumber);
                                }else{
                                    ToastUtil.showToast("请打开摄像头权限");
                                }
                            }
                        });
                }
                break;
            }
        }
    }

    //#region 私有方法

    //提交审核信息
    private void submitCertification(List<String> list){
        // The request carries type "user" and a fixed description. The name and number are read
        // from the input fields at submit time.
        SendCertificationBean request = new SendCertificationBean();
        request.setType("user");
        request.setName(getRealName());
        request.setNumber(getIdNumber());
        request.setDesc("系统自动审核");
        // The picture list is a new list built from the single downloaded path.
        request.setPicList(new ArrayList<String>(list));

        ApiService.certificationRepository().submitCertification(request)
            .subscribe(new ApiObserver<BaseResponse>(this, this) {
                @Override
                protected void onSuccess(BaseResponse data) {
                    ToastUtil.showToast("提交审核成功");
                    finish();
                }
            });
    }

    //下载人脸图片并提交审核
    private void submitFaceVerify(final String bizId){
        // Emissions are moved to an io thread before map because Glide's submit().get() blocks
        // until the file is ready, which must not run on the main thread.
        ApiService.certificationRepository().faceLiveness(bizId)
            .observeOn(Schedulers.io())
            .map(new Function<FaceVerifyInfo, FaceVerifyInfo>() {
                @Override
                public FaceVerifyInfo apply(
                        @NonNull FaceVerifyInfo certifyInfo) throws Exception {
                    FaceVerifyUserInfo materialInfo = certifyInfo.Material;
                    String url = null;
                    if (materialInfo  != null){
                        url = materialInfo.FaceImageUrl;
                    }
                    //下载图片
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            // 从网络上获取图片文件
                            File file = Glide.with(RealUserCertificationActivity.this)
                                    .asFile()
                                    .load(url)
                                    .submit()
                                    .get();
                            // 得到本地保存路径
                            certifyInfo.downloadFilePath = file.getAbsolutePath();
                        } catch (Exception exception) {
                            throw new IllegalArgumentException("下载图片失败");
                        }
                    }

                    return certifyInfo;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ActivityObserver<FaceVerifyInfo>(this) {
                @Override
                protected void onSuccess(FaceVerifyInfo data) {
                    // On the main thread again: without a path submitCertification is never
                    // called, so the progress bar is hidden here.
                    if (TextUtils.isEmpty(data.downloadFilePath)) {
                        //文件下载或生成错误
                        hideProgressBar();
                        ToastUtil.showToast("保存人脸图片失败");
                    } else {
                        submitCertification(Collections.singletonList(data.downloadFilePath));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    // Runs after the base error handling and hides the progress bar still showing
                    // from the earlier steps.
                    hideProgressBar();
                }
            });
    }

    private void showMessage(String msg){
        ToastUtil.showToast(msg);
    }

    private void startFaceVerify(final String realName, final String idNumber){
        ApiService.certificationRepository().verifyNameIdNumber(realName, idNumber)
            .subscribe(new ApiObserver<NameIDNumberVerifyInfo>(this, this){
                @Override
                protected void onSuccess(final NameIDNumberVerifyInfo info) {
                    // When manual_audit is set the flow stops with a toast telling the user to
                    // contact support. Otherwise the server's token starts the scan and bizId is
                    // kept for fetching the face image.
                    if (info.manual_audit) {
                        hideProgressBar();
                        ToastUtil.showToast("认证失败超过一定次数，请联系客服");
                    } else {
                        // 初始化认证
                        RPVerify.init(RealUserCertificationActivity.this);

                        // 启动刷脸
                        RPVerify.start(RealUserCertificationActivity.this, info.token,
                                new RPEventListener() {
                                    @Override
                                    public void onFinish(RPResult auditResult, String code, String msg) {
                                        // Only AUDIT_PASS continues to the image download. Every
                                        // other result hides the progress bar and shows a failure
                                        // toast, and code and msg go unused.
                                        if (auditResult == RPResult.AUDIT_PASS) {
                                            //认证通过，获取人脸图片并提交审核
                                            submitFaceVerify(info.bizId);
                                        } else {
                                            //认证未通过
                                            hideProgressBar();
                                            showMessage("认证失败");
                                        }
                                    }
                                });
                    }
                }

                @Override
                public void onComplete() {
                    //不在此处隐藏加载框
                }
            });
    }

    /**
     * Returns the raw field text, not trimmed, so it is never null but may be empty.
     */
    private String getRealName(){
        return mEtName.getText().toString();
    }

    private String getIdNumber(){
        return mEtNumber.getText().toString();
    }

    //#endregion
}
