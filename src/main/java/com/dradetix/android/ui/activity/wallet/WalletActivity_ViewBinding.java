/*
 * Finds each of the wallet screen's views and assigns it to the activity's field. The back,
 * toolbar, recharge, withdraw and bank views are also wired to the activity's single
 * onViewClicked. Those five click views are kept here so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View viewBack;

  private View viewToolbar;

  private View viewRecharge;

  private View viewWithdraw;

  private View viewBank;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once and then cast to the field's
    // type. So a missing id and a wrong type each give their own error naming the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Every listener passes on the tapped view itself, and onViewClicked switches on its id. The
    // debouncing base ignores quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar' and method 'onViewClicked'");
    target.rlToolbar = Utils.castView(view, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields use the combined find-and-cast lookup. They are not kept here,
    // since they have no listener to remove.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPointNumber = Utils.findRequiredViewAsType(source, R.id.tv_point_number, "field 'tvPointNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Clearing is allowed once: a second call sees a null target and throws. The activity's fields
    // are nulled first, then each kept view loses its listener, which held the activity through
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlToolbar = null;
    target.indicator = null;
    target.tvNumber = null;
    target.tvPointNumber = null;
    target.tvRecharge = null;
    target.tvWithdraw = null;
    target.tvBank = null;
    target.llTopContainer = null;
    target.viewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
  }
}
