/*
 * Connects MineContractActivity's bound fields and click method to views in its inflated layout.
 * Each view is looked up by id and cast to the field's type. The four clickable ids get a
 * DebouncingOnClickListener that forwards to onViewClicked. The clickable views are kept in fields
 * so unbind can detach their listeners. unbind works once: a second call throws
 * IllegalStateException.
 */
package com.dradetix.android.ui.activity.deal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineContractActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineContractActivity target;

  private View tvActionView;

  private View ivBackView;

  private View tvSearchView;

  private View ivFilterView;

  public MineContractActivity_ViewBinding(final MineContractActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error that ButterKnife raises if the id is missing or
    // the view has the wrong type.
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    // tv_action is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back, tv_search and iv_filter have no field and only get a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is cleared before anything else, so a second call fails at the null check. The fields
   * and listeners are then dropped so the views no longer point back at the activity.
   */
  @Override
  public void unbind() {
    MineContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbar = null;
    target.viewPager = null;
    target.indicator = null;
    target.tvAction = null;

    tvActionView.setOnClickListener(null);
    tvActionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
  }
}
