/*
 * Attaches debouncing click listeners to SettingsActivity's password and logout views, both routed
 * to onClick, and removes them on unbind. Unbind touches only these two views, because no activity
 * field is bound.
 */
package com.dradetix.android.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    private SettingsActivity target;

    private View passwordView;
    private View logoutView;


    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // A layout without cb_pwd or tv_logout fails here at bind time, not on the first click.
        view = Utils.findRequiredView(source, R.id.cb_pwd, "method 'onClick'");
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field directly. A second unbind throws, since the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        passwordView.setOnClickListener(null);
        passwordView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
