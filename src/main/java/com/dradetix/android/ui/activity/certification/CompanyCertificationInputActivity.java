/*
 * Collects a company name and one picked business-licence image, submits both, and closes the
 * screen on success. Tapping the image starts the image picker, and onActivityResult takes the
 * first returned path, stores it as the image view's tag and displays it. Confirm reads that tag
 * back as the path. Until an image is picked the tag is empty and the submission is refused with a
 * toast.
 */
package com.dradetix.android.ui.activity.certification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.ToastUtil;
import com.rallalia.searanch.R;

import java.util.List;

public class CompanyCertificationInputActivity extends BaseTitleBarActivity {
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public String getTitleText() {
        return "企业认证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_certification_input;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to getPickedImages. A null or empty list leaves the
        // previous pick, if any, in place.
        List<String> list = ImageLoader.getPickedImages(requestCode, resultCode, data);
        if(list != null && list.size() > 0){
            String imagePath = list.get(0);
            ivUpload.setTag(imagePath);
            ImageLoader.loadImage(ivUpload, imagePath);
        }
    }

    @OnClick({R.id.iv_upload, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_upload:{
                // The picked image comes back through onActivityResult, not through this call.
                ImageLoader.pickImages(this, null, 1);
                break;
            }
            case R.id.tv_confirm:{
                String path = (String) ivUpload.getTag();
                String name = etName.getText().toString();
                // The name is checked before the path, so when both are missing only the name
                // toast appears.
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showToast("请输入公司名称");
                }else if(TextUtils.isEmpty(path)){
                    ToastUtil.showToast("请选择公司营业执照");
                }else{
                    ApiService.certificationRepository().submitBusinessCertification(name, path)
                        .subscribe(new ApiObserver<BaseResponse>(this, this) {
                            @Override
                            protected void onSuccess(BaseResponse data) {
                                // The server's message is shown before the screen finishes. When
                                // this screen was opened from the certification list, that list
                                // reloads its statuses in onResume.
                                ToastUtil.showToast(data.getMessage());
                                CompanyCertificationInputActivity.this.finish();
                            }
                        });
                }
                break;
            }
        }
    }
}
