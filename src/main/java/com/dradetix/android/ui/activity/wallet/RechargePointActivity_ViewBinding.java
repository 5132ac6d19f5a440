/*
 * Binds the recharge-point screen's text views and list to the activity's fields, and sends taps
 * on the recharge-way row and the confirm button to the activity's single onViewClicked. The
 * constructor does all the binding, and unbind clears the bound fields and the listeners.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class RechargePointActivity_ViewBinding implements Unbinder {
  private RechargePointActivity target;

  private View viewRechargeWay;

  private View viewConfirm;

  /**
   * Each required lookup throws, naming the field or method, if the layout lacks that id or the
   * view has the wrong type. So after construction none of the activity's bound fields is null.
   */
  public RechargePointActivity_ViewBinding(final RechargePointActivity target, View source) {
    this.target = target;

    View view;
    target.tvRechargeWay = Utils.findRequiredViewAsType(source, R.id.tv_recharge_way, "field 'tvRechargeWay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_way, "method 'onViewClicked'");
    viewRechargeWay = view;
    // Both listeners pass on the tapped view itself, so onViewClicked tells the row and the button
    // apart by id. The debouncing base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing is allowed only once: a second call finds target null and throws. Listeners are
    // removed so the two views no longer hold the activity.
    RechargePointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargeWay = null;
    target.recyclerView = null;
    target.tvPoint = null;
    target.tvMoney = null;

    viewRechargeWay.setOnClickListener(null);
    viewRechargeWay = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
