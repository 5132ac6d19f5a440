/*
 * Binds the fragment's two date views: it finds each by id, casts it into the matching fragment
 * field and sends its clicks through a debouncing listener to onViewClicked. unbind clears the
 * fields and listeners, and it may run only once.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class WalletBalanceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; null marks them as cleared.
   */
  private WalletBalanceFragment target;

  private View startTimeView;

  private View endTimeView;

  public WalletBalanceFragment_ViewBinding(final WalletBalanceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, and the description names the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener from ButterKnife drops rapid repeat clicks, so a double tap opens
    // one calendar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletBalanceFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;

    // The listeners are removed so the views stop referring to the fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
