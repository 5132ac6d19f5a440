/*
 * Binds ContractCommonActivity's annotated fields to views found under the source view and
 * connects the three clickable views to its onViewClicked. The constructor must run before the
 * activity touches any bound field, and unbind undoes every assignment and may run only once per
 * binding.
 */
package com.dradetix.android.ui.activity.take.contract;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.ContractAgreementView;
import com.rallalia.searanch.R;

public class ContractCommonActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that unbind can null the activity's fields; null afterwards marks the
   * binding as cleared.
   */
  private ContractCommonActivity target;

  /**
   * These three views are kept separately because unbind must detach their click listeners after
   * the activity's fields are nulled.
   */
  private View llSignAView;
  private View llSignBView;
  private View tvActionView;

  public ContractCommonActivity_ViewBinding(final ContractCommonActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no ll_sign_a, so a missing view shows up
    // at bind time, not on first click.
    view = Utils.findRequiredView(source, R.id.ll_sign_a, "field 'llSignA' and method 'onViewClicked'");
    target.llSignA = Utils.castView(view, R.id.ll_sign_a, "field 'llSignA'", LinearLayout.class);
    llSignAView = view;
    // Every click on the view is passed on to onViewClicked with the view itself, which switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_b, "field 'llSignB' and method 'onViewClicked'");
    target.llSignB = Utils.castView(view, R.id.ll_sign_b, "field 'llSignB'", LinearLayout.class);
    llSignBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step; a missing view or one of another type fails here with the field
    // name in the message.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivSignA = Utils.findRequiredViewAsType(source, R.id.iv_sign_a, "field 'ivSignA'", ImageView.class);
    target.ivSignB = Utils.findRequiredViewAsType(source, R.id.iv_sign_b, "field 'ivSignB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.contractAgreementView = Utils.findRequiredViewAsType(source, R.id.v_agreement, "field 'contractAgreementView'", ContractAgreementView.class);
    target.etRepresentativeA = Utils.findRequiredViewAsType(source, R.id.et_representative_a, "field 'etRepresentativeA'", EditText.class);
    target.etIdCardA = Utils.findRequiredViewAsType(source, R.id.et_id_card_a, "field 'etIdCardA'", EditText.class);
    target.etPhoneA = Utils.findRequiredViewAsType(source, R.id.et_phone_a, "field 'etPhoneA'", EditText.class);
    target.tvTimeA = Utils.findRequiredViewAsType(source, R.id.tv_time_a, "field 'tvTimeA'", TextView.class);
    target.llSignAContainer = Utils.findRequiredViewAsType(source, R.id.ll_sign_a_container, "field 'llSignAContainer'", LinearLayout.class);
    target.etIdCardB = Utils.findRequiredViewAsType(source, R.id.et_id_card_b, "field 'etIdCardB'", EditText.class);
    target.etPhoneB = Utils.findRequiredViewAsType(source, R.id.et_phone_b, "field 'etPhoneB'", EditText.class);
    target.tvTimeB = Utils.findRequiredViewAsType(source, R.id.tv_time_b, "field 'tvTimeB'", TextView.class);
    target.llSignBContainer = Utils.findRequiredViewAsType(source, R.id.ll_sign_b_container, "field 'llSignBContainer'", LinearLayout.class);
    target.llContractUser = Utils.findRequiredViewAsType(source, R.id.ll_contract_user, "field 'llContractUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContractCommonActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that a repeated call fails fast even if clearing
    // below is interrupted.
    this.target = null;

    target.llSignA = null;
    target.llSignB = null;
    target.web = null;
    target.tvSign = null;
    target.ivSignA = null;
    target.ivSignB = null;
    target.tvAction = null;
    target.llAction = null;
    target.contractAgreementView = null;
    target.etRepresentativeA = null;
    target.etIdCardA = null;
    target.etPhoneA = null;
    target.tvTimeA = null;
    target.llSignAContainer = null;
    target.etIdCardB = null;
    target.etPhoneB = null;
    target.tvTimeB = null;
    target.llSignBContainer = null;
    target.llContractUser = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous click handlers.
    llSignAView.setOnClickListener(null);
    llSignAView = null;
    llSignBView.setOnClickListener(null);
    llSignBView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
