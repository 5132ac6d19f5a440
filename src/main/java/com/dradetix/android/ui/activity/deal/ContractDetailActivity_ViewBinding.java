/*
 * Binds thirteen view fields of ContractDetailActivity from the inflated layout. It sends taps on
 * four views (back, contract number, cage number and more cages) to onViewClicked through one
 * shared debouncing listener. Views that are both fields and click targets are looked up once with
 * findRequiredView, cast with castView and kept in a private field so unbind can remove their
 * listeners. unbind runs once: it nulls every bound field, detaches all four listeners and drops
 * the view references.
 */
package com.dradetix.android.ui.activity.deal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

/**
 * Binds the detail fields and toolbar of ContractDetailActivity and routes the back, contract-number,
 * cage-number and more-cage taps to onViewClicked.
 */
public class ContractDetailActivity_ViewBinding implements Unbinder {
  private ContractDetailActivity target;

  /**
   * This and the next three private View fields exist only so unbind can clear the listeners; the
   * activity never sees them.
   */
  private View ivBackView;

  private View tvContractNoView;

  private View tvCageNoView;

  private View tvMoreCageView;

  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    this.target = target;

    View view;
    // One listener serves every clickable view, so onViewClicked must branch on the view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // For a view that is both a field and a click target, findRequiredView fails if the id is
    // missing and castView fails if the view is not a TextView. Both errors surface here, at
    // construction.
    view = Utils.findRequiredView(source, R.id.tv_contract_no, "field 'tvContractNo' and method 'onViewClicked'");
    target.tvContractNo = Utils.castView(view, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    tvContractNoView = view;
    view.setOnClickListener(listener);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.tvStageRemainDays = Utils.findRequiredViewAsType(source, R.id.tv_stage_remain_days, "field 'tvStageRemainDays'", TextView.class);
    target.tvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'tvTransferTime'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.llCageNo = Utils.findRequiredViewAsType(source, R.id.ll_cage_no, "field 'llCageNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cage_no, "field 'tvCageNo' and method 'onViewClicked'");
    target.tvCageNo = Utils.castView(view, R.id.tv_cage_no, "field 'tvCageNo'", TextView.class);
    tvCageNoView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_more_cage, "field 'tvMoreCage' and method 'onViewClicked'");
    target.tvMoreCage = Utils.castView(view, R.id.tv_more_cage, "field 'tvMoreCage'", TextView.class);
    tvMoreCageView = view;
    view.setOnClickListener(listener);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_back has no field on the activity, only a click binding, so it is kept only in
    // ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared. The check throws before anything is
    // touched, so unbind runs at most once.
    ContractDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvContractNo = null;
    target.tvNumber = null;
    target.tvStage = null;
    target.tvStageRemainDays = null;
    target.tvTransferTime = null;
    target.tvDeliveryPrice = null;
    target.tvDeliveryTime = null;
    target.llCageNo = null;
    target.tvCageNo = null;
    target.tvMoreCage = null;
    target.rlToolbar = null;
    target.tvTitle = null;

    // The listeners capture the final target, so removing them stops taps on views that outlive
    // the binding from calling into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvContractNoView.setOnClickListener(null);
    tvContractNoView = null;
    tvCageNoView.setOnClickListener(null);
    tvCageNoView = null;
    tvMoreCageView.setOnClickListener(null);
    tvMoreCageView = null;
  }
}
