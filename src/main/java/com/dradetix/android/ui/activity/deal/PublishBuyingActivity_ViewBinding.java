/*
 * Connects PublishBuyingActivity's bound fields and click method to views in its inflated layout.
 * Eight fields are assigned by id and type. The four clickable ids tv_variety, tv_stage,
 * tv_pay_type and tv_freeze get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * clickable views are kept so unbind can remove their listeners. unbind may run only once, and a
 * second call throws IllegalStateException.
 */
package com.dradetix.android.ui.activity.deal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class PublishBuyingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is the check used to reject a repeated unbind.
   */
  private PublishBuyingActivity target;

  private View tvVarietyView;

  private View tvStageView;

  private View tvFreezeView;

  private View tvPayTypeView;

  public PublishBuyingActivity_ViewBinding(final PublishBuyingActivity target, View source) {
    this.target = target;

    View view;
    // tv_variety, tv_stage and tv_pay_type are each both a field and a click source. Each is found
    // once, cast into its field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_variety, "field 'tvVariety' and method 'onViewClicked'");
    target.tvVariety = Utils.castView(view, R.id.tv_variety, "field 'tvVariety'", TextView.class);
    tvVarietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage, "field 'tvStage' and method 'onViewClicked'");
    target.tvStage = Utils.castView(view, R.id.tv_stage, "field 'tvStage'", TextView.class);
    tvStageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These inputs only need a field, because their changes are handled by the activity's text
    // watcher rather than by clicks.
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etStartTime'", EditText.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", EditText.class);
    target.etSinglePrice = Utils.findRequiredViewAsType(source, R.id.et_single_price, "field 'etSinglePrice'", EditText.class);
    // et_number is looked up as a TextView, matching the type the activity's etNumber field is
    // declared with.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_freeze has no field, only a listener. onViewClicked treats it as the submit button.
    view = Utils.findRequiredView(source, R.id.tv_freeze, "method 'onViewClicked'");
    tvFreezeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target is cleared first, so a second call fails the null check before touching any view.
   * The fields are then nulled and the four listeners removed, so no view keeps a reference to the
   * activity.
   */
  @Override
  public void unbind() {
    PublishBuyingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVariety = null;
    target.tvStage = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.etSinglePrice = null;
    target.etNumber = null;
    target.tvAllNumber = null;
    target.tvPayType = null;

    tvVarietyView.setOnClickListener(null);
    tvVarietyView = null;
    tvStageView.setOnClickListener(null);
    tvStageView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    tvFreezeView.setOnClickListener(null);
    tvFreezeView = null;
  }
}
