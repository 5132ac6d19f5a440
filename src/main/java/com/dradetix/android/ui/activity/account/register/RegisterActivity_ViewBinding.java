/*
 * Fills RegisterActivity's six EditText fields from the inflated layout and attaches one shared
 * debouncing listener to the send-code and register views, both of which call onClick. unbind
 * reverses this once: it clears the fields, removes both listeners and drops its own references.
 */
package com.dradetix.android.ui.activity.account.register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

/**
 * Binds the six input fields; send-code and register taps go to onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvSendCodeView;
  private View tvRegisterView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not an EditText, so a
    // layout mismatch fails during binding.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'mEtPayPwd'", EditText.class);
    target.mEtInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'mEtInvite'", EditText.class);
    // A single listener instance serves both views, and onClick tells them apart by view id.
    View.OnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    tvSendCodeView = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
    tvSendCodeView.setOnClickListener(listener);
    tvRegisterView = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable after the field is cleared. A null field means
    // unbind already ran, which throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtName = null;
    target.mEtPwd = null;
    target.mEtPayPwd = null;
    target.mEtInvite = null;

    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
