/*
 * Binds seven TextView fields of GetTransferActivity and attaches one shared debouncing listener
 * to the action and cage-number views, both of which forward to onViewClicked. tv_action is both a
 * field and a click target, while tv_cage_no only gets the click. unbind works once: it nulls the
 * fields, removes both listeners and drops the stored views.
 */
package com.dradetix.android.ui.activity.deal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

/**
 * Binds the detail fields of GetTransferActivity and routes the cage and action taps to
 * onViewClicked.
 */
public class GetTransferActivity_ViewBinding implements Unbinder {
  private GetTransferActivity target;

  private View tvCageNoView;

  private View tvActionView;

  public GetTransferActivity_ViewBinding(final GetTransferActivity target, View source) {
    this.target = target;

    View view;
    // A single listener serves both views, so onViewClicked tells them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.tvVariety = Utils.findRequiredViewAsType(source, R.id.tv_variety, "field 'tvVariety'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    // findRequiredView fails on a missing id and castView on a view that is not a TextView, both
    // at construction.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(listener);
    // tv_cage_no has no field on the activity; it is kept in tvCageNoView only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cage_no, "method 'onViewClicked'");
    tvCageNoView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    GetTransferActivity target = this.target;
    // A second unbind finds target null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVariety = null;
    target.tvStage = null;
    target.tvDeliveryTime = null;
    target.tvSinglePrice = null;
    target.tvNumber = null;
    target.tvAllNumber = null;
    target.tvAction = null;

    tvCageNoView.setOnClickListener(null);
    tvCageNoView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
