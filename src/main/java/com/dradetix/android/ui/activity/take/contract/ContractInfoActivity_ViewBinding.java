/*
 * Connects `ContractInfoActivity`'s annotated fields and click methods to the views of a given
 * root. The constructor looks up each required view by id, casts it and writes it into the
 * activity's fields. Clickable views also get debouncing listeners that forward to `onViewClicked`
 * or `onClick`. `unbind` reverses this by clearing the fields and detaching the listeners, and can
 * run only once.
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

public class ContractInfoActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until `unbind`, which uses null to detect a second call.
   */
  private ContractInfoActivity target;

  /**
   * These click views are kept, whether or not the activity has a field for them, so `unbind` can
   * remove their listeners.
   */
  private View viewTvAction1;

  private View viewTvAction2;

  private View viewLlSignB;

  private View viewLlSignA;

  public ContractInfoActivity_ViewBinding(final ContractInfoActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` fails if the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivSignB = Utils.findRequiredViewAsType(source, R.id.iv_sign_b, "field 'ivSignB'", ImageView.class);
    // Views that also receive a listener are fetched first as plain `View`s, then cast, so the
    // same reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_action1, "field 'tvAction1' and method 'onViewClicked'");
    target.tvAction1 = Utils.castView(view, R.id.tv_action1, "field 'tvAction1'", TextView.class);
    viewTvAction1 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // submit does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action2, "field 'tvAction2' and method 'onViewClicked'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action2, "field 'tvAction2'", TextView.class);
    viewTvAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contractAgreementView = Utils.findRequiredViewAsType(source, R.id.v_agreement, "field 'contractAgreementView'", ContractAgreementView.class);
    target.tvRepresentativeA = Utils.findRequiredViewAsType(source, R.id.tv_representative_a, "field 'tvRepresentativeA'", TextView.class);
    target.tvIdCardA = Utils.findRequiredViewAsType(source, R.id.tv_id_card_a, "field 'tvIdCardA'", TextView.class);
    target.tvPhoneA = Utils.findRequiredViewAsType(source, R.id.tv_phone_a, "field 'tvPhoneA'", TextView.class);
    target.tvTimeA = Utils.findRequiredViewAsType(source, R.id.tv_time_a, "field 'tvTimeA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_b, "field 'llSignB' and method 'onClick'");
    target.llSignB = Utils.castView(view, R.id.ll_sign_b, "field 'llSignB'", LinearLayout.class);
    viewLlSignB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIdCardB = Utils.findRequiredViewAsType(source, R.id.et_id_card_b, "field 'etIdCardB'", EditText.class);
    target.etPhoneB = Utils.findRequiredViewAsType(source, R.id.et_phone_b, "field 'etPhoneB'", EditText.class);
    target.tvTimeB = Utils.findRequiredViewAsType(source, R.id.tv_time_b, "field 'tvTimeB'", TextView.class);
    // `ll_sign_a` only receives a click listener; no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.ll_sign_a, "method 'onClick'");
    viewLlSignA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractInfoActivity target = this.target;
    // A second `unbind` fails here instead of dereferencing the already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.tvSign = null;
    target.ivSignB = null;
    target.tvAction1 = null;
    target.tvAction2 = null;
    target.contractAgreementView = null;
    target.tvRepresentativeA = null;
    target.tvIdCardA = null;
    target.tvPhoneA = null;
    target.tvTimeA = null;
    target.llSignB = null;
    target.etIdCardB = null;
    target.etPhoneB = null;
    target.tvTimeB = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    viewTvAction1.setOnClickListener(null);
    viewTvAction1 = null;
    viewTvAction2.setOnClickListener(null);
    viewTvAction2 = null;
    viewLlSignB.setOnClickListener(null);
    viewLlSignB = null;
    viewLlSignA.setOnClickListener(null);
    viewLlSignA = null;
  }
}
