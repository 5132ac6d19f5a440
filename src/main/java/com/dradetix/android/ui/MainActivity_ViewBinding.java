/*
 * Binds MainActivity's container and tab bar fields to views found by ID in the given root view,
 * and clears them again in unbind.
 */
package com.dradetix.android.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.MainTabView;
import com.rallalia.searanch.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Required lookup: a missing view or one of the wrong type fails here, naming the field in the
    // message.
    target.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlFragmentContainer'", FrameLayout.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationBar'", MainTabView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlFragmentContainer = null;
    target.mNavigationBar = null;
  }
}
