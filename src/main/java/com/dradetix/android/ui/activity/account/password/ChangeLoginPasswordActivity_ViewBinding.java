/*
 * ButterKnife binding that fills ChangeLoginPasswordActivity's three password fields from the
 * layout by id. There are no click bindings, so unbind only nulls the target and those fields.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.PasswordEditText;
import com.rallalia.searanch.R;

public class ChangeLoginPasswordActivity_ViewBinding implements Unbinder {
  private ChangeLoginPasswordActivity target;

  public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so layout mismatches
    // fail at bind time.
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", PasswordEditText.class);
    target.mEtSureNewPassword = Utils.findRequiredViewAsType(source, R.id.et_sure_new_password, "field 'mEtSureNewPassword'", PasswordEditText.class);
  }

  @Override
  public void unbind() {
    ChangeLoginPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtSureNewPassword = null;
  }
}
