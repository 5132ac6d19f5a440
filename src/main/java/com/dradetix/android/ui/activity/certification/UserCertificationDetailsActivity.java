/*
 * Renders a single UserCertificationInfo that arrives in the intent as a Serializable extra.
 * launch builds the intent from the application context and hands it to DensityUtil.startActivity.
 * initData reads the entity back, picks the status text, shows either the personal or the company
 * block, fills both blocks and loads up to two images. The extra must be present, since initData
 * dereferences it without a check.
 */
package com.dradetix.android.ui.activity.certification;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.entity.certification.UserCertificationInfo;
import com.dradetix.android.helper.ImageLoader;
import com.dradetix.baseproject.activity.BaseTitleBarActivity;
import com.dradetix.baseproject.app.AppManager;
import com.dradetix.baseproject.utils.DensityUtil;
import com.rallalia.searanch.R;

/**
 * Shows one certification record: the personal part for a "user" certification, the company part
 * otherwise, the description and up to two pictures from the comma separated file URLs.
 */
public class UserCertificationDetailsActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_status_hint)
    TextView mTvStatusHint;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.tv_id_phone)
    TextView mTvIdPhone;
    @BindView(R.id.ll_personage)
    LinearLayout mLlPersonage;
    @BindView(R.id.tv_company_address)
    TextView mTvCompanyAddress;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_principal)
    TextView mTvCompanyPrincipal;
    @BindView(R.id.tv_company_principal_id_card)
    TextView mTvCompanyPrincipalIdCard;
    @BindView(R.id.tv_company_principal_phone)
    TextView mTvCompanyPrincipalPhone;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.iv_pic_one)
    ImageView mIvPicOne;
    @BindView(R.id.iv_pic_two)
    ImageView mIvPicTwo;

    /**
     * The entity travels under the key "entity", which initData reads back with
     * getSerializableExtra.
     */
    public static void launch(UserCertificationInfo entity) {
        Intent intent = new Intent(AppManager.getInstance().getApplication(), UserCertificationDetailsActivity.class);
        intent.putExtra("entity", entity);
        DensityUtil.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "认证详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_certification_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        UserCertificationInfo entity = (UserCertificationInfo) getIntent().getSerializableExtra("entity");
        // Any status other than PASS or REVIEWING is shown as failed.
        if (entity.getStatus() == UserCertificationInfo.CertifyStatusEnum.PASS.value) {
            mTvStatusHint.setText("认证已通过");
        } else if (entity.getStatus() == UserCertificationInfo.CertifyStatusEnum.REVIEWING.value) {
            mTvStatusHint.setText("认证审核中，请耐心等待");
        } else {
            mTvStatusHint.setText("认证未通过");
        }
        // Any certification_name other than "user", including null, shows the company block.
        boolean isUser = "user".equals(entity.getCertification_name());
        mLlPersonage.setVisibility(isUser ? View.VISIBLE : View.GONE);
        mLlCompany.setVisibility(isUser ? View.GONE : View.VISIBLE);
        // Both blocks are filled whatever the type, and only their visibility differs. The company
        // principal lines reuse the same name, number and phone as the personal lines.
        mTvName.setText("姓名：" + entity.getName());
        mTvIdCard.setText("身份证号：" + entity.getNumber());
        mTvIdPhone.setText("手机号：" + entity.getPhone());
        mTvCompanyName.setText("公司名称：" + entity.getOrg_name());
        mTvCompanyAddress.setText("公司地址：" + entity.getOrg_address());
        mTvCompanyPrincipal.setText("负责人：" + entity.getName());
        mTvCompanyPrincipalIdCard.setText("负责人身份证号：" + entity.getNumber());
        mTvCompanyPrincipalPhone.setText("负责人手机号：" + entity.getPhone());
        mTvDescription.setText("说明：" + entity.getDesc());

        // A null file list yields no pictures. Otherwise the string is split on commas and at most
        // the first two parts are used: for "a.jpg,b.jpg,c.jpg" the views show a and b and c is
        // ignored, and for "a.jpg" the second view is hidden.
        String[] pics = entity.getFile() == null ? new String[0] : entity.getFile().split(",");
        ImageView[] views = {mIvPicOne, mIvPicTwo};
        for (int i = 0; i < views.length; i++) {
            // Each view beyond the number of parts is hidden and loads nothing.
            views[i].setVisibility(i < pics.length ? View.VISIBLE : View.GONE);
            if (i < pics.length) {
                ImageLoader.loadImage(views[i], pics[i]);
            }
        }
    }
}
