/*
 * Assigns the name and ID number fields of RealUserCertificationActivity from the root view and
 * routes clicks on the next button to its onClick; unbind clears the fields and the listener. A
 * missing view or one of the wrong type makes binding throw.
 */
package com.dradetix.android.ui.activity.certification;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class RealUserCertificationActivity_ViewBinding implements Unbinder {
  private RealUserCertificationActivity target;

  private View btNextView;

  public RealUserCertificationActivity_ViewBinding(final RealUserCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    // The next button is not a field of the activity and is kept in btNextView only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealUserCertificationActivity target = this.target;
    // Clearing target before the field resets means a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtNumber = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
