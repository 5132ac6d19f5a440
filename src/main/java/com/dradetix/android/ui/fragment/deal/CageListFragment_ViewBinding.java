/*
 * Binds and releases CageListFragment's list container. The constructor finds the view in the
 * inflated layout and fails if it is missing or is not a FrameLayout. unbind nulls the field and
 * the target, and calling unbind a second time throws.
 */
package com.dradetix.android.ui.fragment.deal;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class CageListFragment_ViewBinding implements Unbinder {
  private CageListFragment target;

  public CageListFragment_ViewBinding(CageListFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_list_container, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
