/*
 * Connects PasswordManageActivity's two menu buttons to its onClick through ButterKnife debouncing
 * listeners, and keeps both views so unbind can detach them later. The constructor needs an
 * inflated layout holding both ids, and unbind may run only once.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

/**
 * Sends taps on both menu entries to onClick. unbind removes the listeners.
 */
public class PasswordManageActivity_ViewBinding implements Unbinder {
  private PasswordManageActivity target;

  private View changePasswordView;
  private View changePayPasswordView;

  public PasswordManageActivity_ViewBinding(final PasswordManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when bt_change_password is absent, so a layout lacking either button
    // fails here rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_pay_password, "method 'onClick'");
    changePayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of calling setOnClickListener on
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePayPasswordView.setOnClickListener(null);
    changePayPasswordView = null;
  }
}
