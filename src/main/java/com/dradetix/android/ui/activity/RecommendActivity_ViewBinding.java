/*
 * Binds RecommendActivity's toolbar and two count TextViews. It also attaches debouncing click
 * listeners to the back button and the two number rows, and all three call onViewClicked. The
 * clickable views are held only in this object, not in the activity, so unbind is the one place
 * their listeners are removed. Every lookup is a required one, so the layout must contain all six
 * ids.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class RecommendActivity_ViewBinding implements Unbinder {

    private RecommendActivity target;

    private View backView;
    private View directNumberView;
    private View numberView;

    public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
        this.target = target;

        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvDirectNumber = Utils.findRequiredViewAsType(source, R.id.tv_direct_number, "field 'tvDirectNumber'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);

        View view;
        // The description names only the method, because no activity field holds this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_direct_number, "method 'onViewClicked'");
        directNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number, "method 'onViewClicked'");
        numberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecommendActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlToolbar = null;
        target.tvDirectNumber = null;
        target.tvNumber = null;

        // Each listener holds a reference to the activity, and clearing the listeners is what
        // releases the activity from these views.
        backView.setOnClickListener(null);
        backView = null;
        directNumberView.setOnClickListener(null);
        directNumberView = null;
        numberView.setOnClickListener(null);
        numberView = null;
    }
}
