/*
 * Binds ImagePreviewActivity's views for Butterknife. The constructor stores the required pager
 * and indicator from source into the activity's fields, and unbind nulls them once.
 */
package com.dradetix.android.ui.activity.dynamic;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.rallalia.searanch.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", IndicatorContainerView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
