/*
 * ButterKnife binding that finds both CombinationButtons of LoginPasswordManageActivity by id. It
 * stores them in the activity's fields and sends their clicks to onClick through debouncing
 * listeners. unbind reverses this once.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.rallalia.searanch.R;

public class LoginPasswordManageActivity_ViewBinding implements Unbinder {
  private LoginPasswordManageActivity target;

  private View changeLoginPasswordView;
  private View forgetLoginPasswordView;

  public LoginPasswordManageActivity_ViewBinding(final LoginPasswordManageActivity target, View source) {
    this.target = target;

    View view;
    // Each button is found as a View, then castView checks it is a CombinationButton. A missing id
    // or a wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.bt_change_login_password, "field 'mBtChangeLoginPassword' and method 'onClick'");
    target.mBtChangeLoginPassword = Utils.castView(view, R.id.bt_change_login_password, "field 'mBtChangeLoginPassword'", CombinationButton.class);
    changeLoginPasswordView = view;
    // Debounced so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forget_login_password, "field 'mBtForgetLoginPassword' and method 'onClick'");
    target.mBtForgetLoginPassword = Utils.castView(view, R.id.bt_forget_login_password, "field 'mBtForgetLoginPassword'", CombinationButton.class);
    forgetLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPasswordManageActivity target = this.target;
    // A second unbind is treated as an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtChangeLoginPassword = null;
    target.mBtForgetLoginPassword = null;

    // Removing the listeners drops the anonymous classes that capture target.
    changeLoginPasswordView.setOnClickListener(null);
    changeLoginPasswordView = null;
    forgetLoginPasswordView.setOnClickListener(null);
    forgetLoginPasswordView = null;
  }
}
