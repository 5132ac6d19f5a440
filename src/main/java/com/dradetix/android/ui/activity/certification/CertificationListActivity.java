/*
 * Shows the status of the user's personal real-name certification and company certification as the
 * right-hand text of two buttons, and sends each tap to the screen that fits that status. On every
 * resume, both statuses are fetched together and each result object is stored as the matching
 * button's view tag. These tags are the only state the loader and the click handler share. Taps
 * made before the first load succeeds find null tags and take the first-time path.
 */
package com.dradetix.android.ui.activity.certification;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.certification.CompanyCertificationInfo;
import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.net.ApiService;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.widget.CombinationButton;
import com.rallalia.searanch.R;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.Map;

public class CertificationListActivity extends BaseTitleBarActivity {
    @BindView(R.id.cb_user)
    CombinationButton cbUser;
    @BindView(R.id.cb_company)
    CombinationButton cbCompany;

    @Override
    public String getTitleText() {
        return "认证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Both buttons use this one handler and it tells them apart by view id.
     */
    @OnClick({R.id.cb_user, R.id.cb_company})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cb_user:{
                UserCertificationInfo entity = (UserCertificationInfo) view.getTag();
                // A missing record, an id of 0 or a rejected status sends the user to the
                // real-name input screen; any other record opens the details screen for that
                // record.
                if (entity == null ||
                        0 == entity.getId() ||
                        entity.getStatus() == UserCertificationInfo.CertifyStatusEnum.REJECTED.value) {
                    DensityUtil.startActivity(RealUserCertificationActivity.class);
                } else {
                    UserCertificationDetailsActivity.launch(entity);
                }
                break;
            }
            case R.id.cb_company:{
                // Company certification depends on the personal record read from the other
                // button's tag. While that tag is still null the check is skipped and the tap goes
                // on to the company checks.
                UserCertificationInfo entity = (UserCertificationInfo) cbUser.getTag();
                if (entity != null &&
                        entity.getStatus() != UserCertificationInfo.CertifyStatusEnum.PASS.value) {
                    ToastUtil.showToast("实名认证通过后才能进行其他认证");
                    return;
                }
                CompanyCertificationInfo companyInfo = (CompanyCertificationInfo) view.getTag();
                // Only a missing company record or check status 0 or 3 reaches the input screen.
                // Status 1 (labelled pending) or 2 (labelled certified) ends the tap without
                // feedback.
                if(companyInfo != null
                        && companyInfo.getCheck_status() != 0
                        && companyInfo.getCheck_status() != 3){
                    return;
                }
                DensityUtil.startActivity(CompanyCertificationInputActivity.class);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes both labels when the user returns from the input or
        // details screens.
        loadCertificationStatus();
    }

    //#region 私有方法

    private void loadCertificationStatus() {
        //两个查询合并执行
        Observable.zip(ApiService.certificationRepository().listUserCertifications(),
                ApiService.certificationRepository().getCompanyCertification(),
                new BiFunction<UserCertificationInfo, CompanyCertificationInfo, Map<String,Object>>() {
                    // zip calls this only after both requests have emitted, pairing their first
                    // results. The pair is packed into a map keyed "user" and "company" because
                    // the observer receives a single value.
                    @NonNull
                    @Override
                    public Map<String, Object> apply(@NonNull UserCertificationInfo resUser,
                                                        @NonNull CompanyCertificationInfo resCompany)
                            throws Exception {
                        Map<String,Object> map = new HashMap<>();
                        map.put("user", resUser);
                        map.put("company", resCompany);

                        return map;
                    }
                })
                .subscribe(new ApiObserver<Map<String, Object>>(this, this){
                    @Override
                    protected void onSuccess(Map<String, Object> data) {
                        // The tags must be set before the label logic, because getUserInfo and
                        // getCompanyInfo read the records back from them.
                        cbUser.setTag(data.get("user"));
                        cbCompany.setTag(data.get("company"));

                        String sUser = "未认证";
                        // A record with id 0 keeps the not-certified text whatever its status.
                        // With a nonzero id, the status enum picks the passed, pending or rejected
                        // text, and any other status falls back to not certified.
                        if (getUserInfo() != null
                            && 0 != getUserInfo().getId()){
                            if (getUserInfo().getStatus()
                                    == UserCertificationInfo.CertifyStatusEnum.PASS.value){
                                sUser = "已认证";
                            }else if (getUserInfo().getStatus()
                                    == UserCertificationInfo.CertifyStatusEnum.REVIEWING.value){
                                sUser = "待审核";
                            }else if (getUserInfo().getStatus()
                                    == UserCertificationInfo.CertifyStatusEnum.REJECTED.value){
                                sUser = "被驳回";
                            }else{
                                sUser = "未认证";
                            }
                        }
                        cbUser.setRightText(sUser);

                        // Every branch below assigns sCompany, so this initial text is never
                        // displayed. Check status 1 maps to pending, 2 to certified, 3 to
                        // rejected, and anything else, including 0 or a missing record, to not
                        // certified.
                        String sCompany = "被驳回";
                        if(getCompanyInfo() != null){
                            if (getCompanyInfo().getCheck_status() == 1){
                                sCompany = "待审核";
                            }else if (getCompanyInfo().getCheck_status() == 2){
                                sCompany = "已认证";
                            }else if (getCompanyInfo().getCheck_status() == 3){
                                sCompany = "被驳回";
                            }else{
                                sCompany = "未认证";
                            }
                        }else{
                            sCompany = "未认证";
                        }
                        cbCompany.setRightText(sCompany);
                    }
                });
    }

    /**
     * Returns the record cached in the button tag, which is null until the first successful load.
     */
    private UserCertificationInfo getUserInfo(){
        return (UserCertificationInfo) cbUser.getTag();
    }

    private CompanyCertificationInfo getCompanyInfo(){
        return (CompanyCertificationInfo) cbCompany.getTag();
    }

    //#endregion
}
