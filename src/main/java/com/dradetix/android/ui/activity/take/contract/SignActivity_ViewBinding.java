/*
 * Wires `SignActivity`'s back, save and delete buttons to its `onClick` through debouncing
 * listeners; no view fields are assigned. `unbind` detaches all three listeners and can run only
 * once.
 */
package com.dradetix.android.ui.activity.take.contract;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * This is null after `unbind`, which is how a repeated call is detected.
   */
  private SignActivity target;

  private View viewTvBack;

  private View viewTvSave;

  private View viewTvDel;

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails if the layout lacks this id, so `SignActivity`'s layout must
    // contain all three buttons.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    // The debouncing listener drops rapid repeat taps, so `save` is not started twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second `unbind` fails here instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching each listener releases its reference to the activity held through the captured
    // `target`.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
  }
}
