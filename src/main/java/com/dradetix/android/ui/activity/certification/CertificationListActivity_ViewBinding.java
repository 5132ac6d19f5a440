/*
 * Finds the two certification buttons in the given root view, assigns them to
 * CertificationListActivity and routes clicks on either to its onClick; unbind reverses all of
 * this. Both lookups use the required-view helpers, so a missing view or one of the wrong type
 * makes binding throw.
 */
package com.dradetix.android.ui.activity.certification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.rallalia.searanch.R;

public class CertificationListActivity_ViewBinding implements Unbinder {
  private CertificationListActivity target;

  private View cbUserView;
  private View cbCompanyView;

  public CertificationListActivity_ViewBinding(final CertificationListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_user, "field 'cbUser' and method 'onClick'");
    target.cbUser = Utils.castView(view, R.id.cb_user, "field 'cbUser'", CombinationButton.class);
    cbUserView = view;
    // DebouncingOnClickListener drops a click that follows another within its debounce window, so
    // a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'onClick'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CombinationButton.class);
    cbCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationListActivity target = this.target;
    // target is cleared first, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbUser = null;
    target.cbCompany = null;

    // Removing the listeners and dropping the view references stops the views from holding the
    // activity through the anonymous listeners.
    cbUserView.setOnClickListener(null);
    cbUserView = null;
    cbCompanyView.setOnClickListener(null);
    cbCompanyView = null;
  }
}
