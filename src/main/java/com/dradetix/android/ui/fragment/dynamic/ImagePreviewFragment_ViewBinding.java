/*
 * Binds ImagePreviewFragment's zoom view field to the view with id ivt and clears it again on
 * unbind.
 */
package com.dradetix.android.ui.fragment.dynamic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
  private ImagePreviewFragment target;

  public ImagePreviewFragment_ViewBinding(ImagePreviewFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no ivt view or it is not an ImageViewTouch.
    target.mIvT = Utils.findRequiredViewAsType(source, R.id.ivt, "field 'mIvT'", ImageViewTouch.class);
  }

  @Override
  public void unbind() {
    ImagePreviewFragment target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvT = null;
  }
}
