/*
 * Binds the avatar image and nickname button into a UserInfoActivity and routes clicks on the
 * nickname and head rows to its onViewClicked; unbind undoes all of it exactly once.
 */
package com.dradetix.android.ui.activity.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.CombinationButton;
import com.rallalia.searanch.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View cbNickView;

  private View llHeadView;

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_nick, "field 'mCbNick' and method 'onViewClicked'");
    target.mCbNick = Utils.castView(view, R.id.cb_nick, "field 'mCbNick'", CombinationButton.class);
    cbNickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap opens a single dialog or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mCbNick = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the released activity.
    cbNickView.setOnClickListener(null);
    cbNickView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}
