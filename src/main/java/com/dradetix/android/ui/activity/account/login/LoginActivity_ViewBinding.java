/*
 * ButterKnife binding for LoginActivity. The constructor looks up the two text fields by id and
 * assigns them into the activity, then wires five clickable views to onViewClicked through
 * debouncing listeners. Each wired view is kept in its own field so unbind can detach its listener
 * later. The binding is single-use: unbind nulls the target, and a second call throws.
 */
package com.dradetix.android.ui.activity.account.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.baseproject.widget.PasswordEditText;
import com.rallalia.searanch.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the already-unbound marker.
     */
    private LoginActivity target;

    /**
     * These views are held only so unbind can remove their click listeners.
     */
    private View tvRegisterView;
    private View tvForgetPwdView;
    private View tvLoginView;
    private View ivUpingView;
    private View ivWechatView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type. A layout change therefore fails at bind time rather than as a later null
        // field.
        target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", PasswordEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // dispatched. A double tap therefore does not send two logins or open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_uping, "method 'onViewClicked'");
        ivUpingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
        ivWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeat call hits the check above.
        this.target = null;

        target.mEtUsername = null;
        target.mEtPwd = null;

        // Each listener is an anonymous class holding target, so detaching them releases the
        // activity from the views.
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        ivUpingView.setOnClickListener(null);
        ivUpingView = null;
        ivWechatView.setOnClickListener(null);
        ivWechatView = null;
    }
}
