/*
 * Connects a WalletHeaderView to its child views: the constructor looks up each of ten ids and
 * stores the typed view in the matching field, and unbind clears those fields again. The
 * one-argument constructor uses the view itself as the place to search.
 */
package com.dradetix.android.ui.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class WalletHeaderView_ViewBinding implements Unbinder {
  private WalletHeaderView target;

  public WalletHeaderView_ViewBinding(WalletHeaderView target) {
    this(target, target);
  }

  public WalletHeaderView_ViewBinding(WalletHeaderView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the source or
    // the view is of another class, so the layout must supply every one of these ids.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPointNumber = Utils.findRequiredViewAsType(source, R.id.tv_point_number, "field 'tvPointNumber'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call hit the check above and throw.
    this.target = null;

    target.tvBalance = null;
    target.tvPoint = null;
    target.ivBack = null;
    target.rlToolbar = null;
    target.tvNumber = null;
    target.tvPointNumber = null;
    target.tvRecharge = null;
    target.tvWithdraw = null;
    target.tvBank = null;
    target.llTopContainer = null;
  }
}
