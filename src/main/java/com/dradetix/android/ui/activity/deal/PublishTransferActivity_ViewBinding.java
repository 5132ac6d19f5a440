/*
 * Connects the activity's view fields and click handler to its layout when constructed, and
 * disconnects them in unbind. The constructor looks each view up by id, assigns it to the matching
 * field and, for the period, CNY, points and confirm views, installs a listener that forwards to
 * onViewClicked. Those four views are also kept in fields so unbind can remove their listeners
 * after clearing the target's fields.
 */
package com.dradetix.android.ui.activity.deal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class PublishTransferActivity_ViewBinding implements Unbinder {
  private PublishTransferActivity target;

  /**
   * Kept only so unbind can detach the click listener; views without a handler need no reference
   * here.
   */
  private View viewPublishPeriod;

  private View viewCny;

  private View viewPoint;

  private View viewConfirm;

  /**
   * Each findRequired call throws an exception naming the field when the id is missing from
   * source, so a layout change shows up at bind time rather than as a null field later.
   */
  public PublishTransferActivity_ViewBinding(final PublishTransferActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.tvStageRemainDays = Utils.findRequiredViewAsType(source, R.id.tv_stage_remain_days, "field 'tvStageRemainDays'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'tvTransferTime'", TextView.class);
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.etSinglePrice = Utils.findRequiredViewAsType(source, R.id.et_single_price, "field 'etSinglePrice'", EditText.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvServiceChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_tip, "field 'tvServiceChargeTip'", TextView.class);
    // Views that carry both a field and a handler are found once as a plain View, cast into the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_publish_period, "field 'tvPublishPeriod' and method 'onViewClicked'");
    target.tvPublishPeriod = Utils.castView(view, R.id.tv_publish_period, "field 'tvPublishPeriod'", TextView.class);
    viewPublishPeriod = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main loop
    // re-enables it, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPublishPeriodTip = Utils.findRequiredViewAsType(source, R.id.tv_publish_period_tip, "field 'tvPublishPeriodTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cny, "field 'tvCny' and method 'onViewClicked'");
    target.tvCny = Utils.castView(view, R.id.tv_cny, "field 'tvCny'", TextView.class);
    viewCny = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onViewClicked'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
    viewPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActuallyArrived = Utils.findRequiredViewAsType(source, R.id.tv_actually_arrived, "field 'tvActuallyArrived'", TextView.class);
    // Confirm has no field, only the click handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishTransferActivity target = this.target;
    // A second unbind throws because target is already null; nulling it first makes any later call
    // fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvNumber = null;
    target.tvDeliveryPrice = null;
    target.tvStage = null;
    target.tvStageRemainDays = null;
    target.tvDeliveryTime = null;
    target.tvTransferTime = null;
    target.tvContractNo = null;
    target.etSinglePrice = null;
    target.tvAllPrice = null;
    target.tvServiceCharge = null;
    target.tvServiceChargeTip = null;
    target.tvPublishPeriod = null;
    target.tvPublishPeriodTip = null;
    target.tvCny = null;
    target.tvPoint = null;
    target.tvActuallyArrived = null;

    // Removing the listeners stops the views from referring to the target activity through the
    // forwarding callbacks.
    viewPublishPeriod.setOnClickListener(null);
    viewPublishPeriod = null;
    viewCny.setOnClickListener(null);
    viewCny = null;
    viewPoint.setOnClickListener(null);
    viewPoint = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
