/*
 * Binds the certification details screen's views into the activity's fields and clears them again.
 * The constructor looks up each of fourteen views in the given root by resource id and assigns it
 * to the matching field on the target. unbind later nulls the same fields and drops the target,
 * and may be called only once per binding.
 */
package com.dradetix.android.ui.activity.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class UserCertificationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private UserCertificationDetailsActivity target;

    /**
     * Each lookup must find a view of the stated type under source, otherwise ButterKnife throws
     * and the quoted field description appears in the error, so the layout must contain every one
     * of these ids.
     */
    public UserCertificationDetailsActivity_ViewBinding(UserCertificationDetailsActivity target, View source) {
        this.target = target;

        target.mTvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'mTvStatusHint'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
        target.mTvIdPhone = Utils.findRequiredViewAsType(source, R.id.tv_id_phone, "field 'mTvIdPhone'", TextView.class);
        target.mLlPersonage = Utils.findRequiredViewAsType(source, R.id.ll_personage, "field 'mLlPersonage'", LinearLayout.class);
        target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvCompanyPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_company_principal, "field 'mTvCompanyPrincipal'", TextView.class);
        target.mTvCompanyPrincipalIdCard = Utils.findRequiredViewAsType(source, R.id.tv_company_principal_id_card, "field 'mTvCompanyPrincipalIdCard'", TextView.class);
        target.mTvCompanyPrincipalPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_principal_phone, "field 'mTvCompanyPrincipalPhone'", TextView.class);
        target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.mIvPicOne = Utils.findRequiredViewAsType(source, R.id.iv_pic_one, "field 'mIvPicOne'", ImageView.class);
        target.mIvPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_pic_two, "field 'mIvPicTwo'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserCertificationDetailsActivity target = this.target;
        // A second call finds the target already cleared and fails rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity stop holding references to the view tree it was
        // bound to.
        target.mTvStatusHint = null;
        target.mTvName = null;
        target.mTvIdCard = null;
        target.mTvIdPhone = null;
        target.mLlPersonage = null;
        target.mTvCompanyAddress = null;
        target.mTvCompanyName = null;
        target.mTvCompanyPrincipal = null;
        target.mTvCompanyPrincipalIdCard = null;
        target.mTvCompanyPrincipalPhone = null;
        target.mLlCompany = null;
        target.mTvDescription = null;
        target.mIvPicOne = null;
        target.mIvPicTwo = null;
    }
}
