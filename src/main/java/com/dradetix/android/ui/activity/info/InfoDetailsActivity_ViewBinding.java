/*
 * Wires InfoDetailsActivity to its layout. Six fields are filled from views found by id in the
 * given root. Three clickable views, the comment bar, the like button and the comment button, all
 * send their clicks to the activity's single onClick, which tells them apart by id. Those three
 * views are kept in fields so unbind can detach their listeners and then drop every reference.
 */
package com.dradetix.android.ui.activity.info;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.TitleBar;
import com.rallalia.searanch.R;

public class InfoDetailsActivity_ViewBinding implements Unbinder {
  private InfoDetailsActivity target;

  /**
   * Kept only so unbind can remove its listener; the same holds for the two fields below.
   */
  private View commentView;

  private View likeView;

  private View commentContainerView;

  public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_comment, "method 'onClick'");
    commentView = view;
    // The butterknife debouncing listener drops a click that comes too soon after the last one
    // handled, so a quick double tap does not send two likes or open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_like, "method 'onClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment, "method 'onClick'");
    commentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InfoDetailsActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvInfoTitle = null;
    target.tvCommentCount = null;
    target.tvLike = null;
    target.tvComment = null;
    target.web = null;

    commentView.setOnClickListener(null);
    commentView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    commentContainerView.setOnClickListener(null);
    commentContainerView = null;
  }
}
