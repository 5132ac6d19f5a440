/*
 * Binds InviteFriendActivity's QR image, invite-code text and card container. Clicks on the first
 * two go to onViewClicked through debouncing listeners. The two clickable views are also kept in
 * fields here, so unbind can detach their listeners as well as null the activity's fields.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    private InviteFriendActivity target;

    private View qrView;
    private View inviteCodeView;

    public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and used for both the field cast and the click listener. A
        // missing id, or a view of the wrong type, fails at bind time with the given description.
        view = Utils.findRequiredView(source, R.id.iv_qr, "field 'ivQr' and method 'onViewClicked'");
        target.ivQr = Utils.castView(view, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        qrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode' and method 'onViewClicked'");
        target.tvInviteCode = Utils.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        inviteCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        // Throws on a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQr = null;
        target.tvInviteCode = null;
        target.flContainer = null;

        // Removing the listeners drops the references to the activity held by the anonymous
        // listener classes.
        qrView.setOnClickListener(null);
        qrView = null;
        inviteCodeView.setOnClickListener(null);
        inviteCodeView = null;
    }
}
