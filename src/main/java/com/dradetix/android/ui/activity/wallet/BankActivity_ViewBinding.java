/*
 * Connects BankActivity to its layout. The constructor fills rlToolbar and flListContainer and
 * routes clicks on the back and add icons, through debouncing listeners, to onViewClicked. unbind
 * clears those fields and listeners and nulls target. A second unbind therefore throws instead of
 * touching released views.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class BankActivity_ViewBinding
        implements Unbinder {
    private BankActivity target;
    private View backView;
    private View addView;

    public BankActivity_ViewBinding(BankActivity bankActivity, View view) {
        this.target = bankActivity;
        bankActivity.rlToolbar = Utils.findRequiredViewAsType(view, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // If an id is missing or has the wrong view type, the lookup throws with this field name
        // in the message.
        bankActivity.flListContainer = Utils.findRequiredViewAsType(view, R.id.fl_list_container, "field 'flListContainer'", FrameLayout.class);
        View back = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                bankActivity.onViewClicked(view);
            }
        });
        // From here on, view refers to the add icon rather than the root, so later lookups on the
        // root would have to come before this line.
        view = Utils.findRequiredView(view, R.id.iv_add, "method 'onViewClicked'");
        this.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                bankActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        BankActivity bankActivity = this.target;
        // target works as the bound flag: it is non-null only between construction and the first
        // unbind.
        if (bankActivity != null) {
            this.target = null;
            bankActivity.rlToolbar = null;
            bankActivity.flListContainer = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.addView.setOnClickListener(null);
            this.addView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
