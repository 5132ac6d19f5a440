/*
 * ButterKnife binding for FindLoginPasswordActivity. Three text fields are looked up by id. The
 * back image is both stored in ivBack and wired for clicks. The send-code and confirm views are
 * wired to onClick. Each wired view is kept so unbind can detach its listener.
 */
package com.dradetix.android.ui.activity.account.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class FindLoginPasswordActivity_ViewBinding implements Unbinder {
  private FindLoginPasswordActivity target;

  private View ivBackView;
  private View tvSendCodeView;
  private View tvConfirmView;

  public FindLoginPasswordActivity_ViewBinding(final FindLoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // The back image needs both a field and a listener. It is found once as a plain View, then
    // castView checks it is an ImageView before assigning ivBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
    tvSendCodeView = view;
    // Debouncing matters here: a double tap on send code would otherwise start two verifications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat call hit the exception above.
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.ivBack = null;

    // Each listener captures target, so removing them drops the views' hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
