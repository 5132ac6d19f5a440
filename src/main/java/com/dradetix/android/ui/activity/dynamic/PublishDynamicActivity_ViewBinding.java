/*
 * Binds PublishDynamicActivity's views for Butterknife. The constructor stores the required image
 * grid and editor from source into the activity's fields. It also routes publish-button clicks to
 * onViewClicked through a debouncing listener, so rapid repeat taps are dropped. unbind nulls the
 * fields, detaches that listener and clears target.
 */
package com.dradetix.android.ui.activity.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.richeditext.RichEditText;
import com.rallalia.searanch.R;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  private PublishDynamicActivity target;

  /**
   * The publish button is kept so unbind can remove its listener.
   */
  private View viewPublish;

  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", RichEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishDynamicActivity target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImgs = null;
    target.etContent = null;

    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
