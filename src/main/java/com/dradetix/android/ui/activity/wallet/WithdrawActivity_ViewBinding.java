/*
 * Binds the withdraw screen's views to a WithdrawActivity and removes those bindings again. The
 * constructor looks up six views and stores them in the activity's fields. It also attaches
 * debounced click listeners to five views, all of which call the activity's single onViewClicked
 * handler. unbind() reverses both steps, and only one unbind is allowed per binding instance.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value here means the bindings were already cleared.
   */
  private WithdrawActivity target;

  /**
   * The clickable views are kept only so unbind() can detach their listeners later.
   */
  private View viewBack;

  private View viewChoosePayWay;

  private View viewAll;

  private View viewRecord;

  private View viewConfirm;

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvToAsset = Utils.findRequiredViewAsType(source, R.id.tv_to_asset, "field 'tvToAsset'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    // All five click sources call the same target method with the clicked view, which is the only
    // thing that tells them apart. findRequiredView throws if the id is absent from the layout, so
    // a layout without any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_pay_way, "method 'onViewClicked'");
    viewChoosePayWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind() throws instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.tvToAsset = null;
    target.etNumber = null;
    target.tvTip = null;
    target.etPhone = null;
    target.llAlipay = null;

    // Detaching each listener stops the views from keeping the anonymous listeners alive, since
    // those listeners reference the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewChoosePayWay.setOnClickListener(null);
    viewChoosePayWay = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
  }
}
