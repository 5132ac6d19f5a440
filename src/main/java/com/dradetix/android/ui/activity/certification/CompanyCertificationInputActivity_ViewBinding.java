/*
 * Finds the image view, name field and confirm view in the root view, assigns the first two to
 * CompanyCertificationInputActivity and routes clicks on the image and confirm views to its
 * onClick. unbind undoes all of it.
 */
package com.dradetix.android.ui.activity.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class CompanyCertificationInputActivity_ViewBinding implements Unbinder {
  private CompanyCertificationInputActivity target;

  private View ivUploadView;
  private View tvConfirmView;

  public CompanyCertificationInputActivity_ViewBinding(
      final CompanyCertificationInputActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name field is only read at confirm time, so it gets no listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The confirm view is not a field of the activity and is kept here only so unbind can detach
    // its listener.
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
    CompanyCertificationInputActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
    target.etName = null;

    // Detaching both listeners breaks the link from the views back to the activity held by the
    // anonymous listeners.
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
