/*
 * Butter Knife binding for SubscribeCardActivity. The constructor finds the required views in the
 * source view and stores the number and back views in the activity's fields. It attaches
 * debouncing click listeners to the back and buy views, and both forward to onViewClicked. unbind
 * clears those fields and listeners and may run only once.
 */
package com.dradetix.android.ui.activity.take;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class SubscribeCardActivity_ViewBinding implements Unbinder {
  private SubscribeCardActivity target;

  private View viewIvBack;

  private View viewTvToBuy;

  public SubscribeCardActivity_ViewBinding(final SubscribeCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The description string names both the field and the method; Butter Knife uses it in the
    // error it raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The buy view is only a click target, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "method 'onViewClicked'");
    viewTvToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeCardActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.ivBack = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvToBuy.setOnClickListener(null);
    viewTvToBuy = null;
  }
}
