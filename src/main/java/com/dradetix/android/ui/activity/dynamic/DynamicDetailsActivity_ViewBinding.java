/*
 * Binds DynamicDetailsActivity's views for Butterknife. The constructor finds each required view
 * by id in source and stores it in the activity's fields. It also wires the back button to the
 * activity's onClick through a debouncing listener, so rapid repeat taps are dropped. unbind
 * reverses this once: it nulls the fields, detaches the listener and clears target.
 */
package com.dradetix.android.ui.activity.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.baseproject.widget.span.ClickSpanTextView;
import com.rallalia.searanch.R;
import com.youth.banner.Banner;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  private DynamicDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewBack;

  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from source, so the layout must contain
    // every bound view.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mImgContainer = Utils.findRequiredView(source, R.id.img_container, "field 'mImgContainer'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ClickSpanTextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", IndicatorContainerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // target is cleared just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mImgContainer = null;
    target.mBanner = null;
    target.mTvContent = null;
    target.mIndicator = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
