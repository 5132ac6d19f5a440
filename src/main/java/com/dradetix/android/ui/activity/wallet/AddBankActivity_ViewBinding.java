/*
 * Connects AddBankActivity to its inflated layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and gives the back and confirm views debouncing click
 * listeners that forward to onViewClicked. unbind reverses every step, clearing the fields and
 * listeners so no views stay referenced after teardown. unbind may run only once, because target
 * doubles as the "still bound" flag.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class AddBankActivity_ViewBinding
        implements Unbinder {
    private AddBankActivity target;
    private View backView;
    private View confirmView;

    public AddBankActivity_ViewBinding(AddBankActivity addBankActivity, View view) {
        this.target = addBankActivity;
        // If an id is missing from the layout or has another view type, Utils throws, and the
        // message names the field given here.
        addBankActivity.rlToolbar = Utils.findRequiredViewAsType(view, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        addBankActivity.etBankName = Utils.findRequiredViewAsType(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        addBankActivity.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
        addBankActivity.etBankNumber = Utils.findRequiredViewAsType(view, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
        View back = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                addBankActivity.onViewClicked(view);
            }
        });
        // This reassigns the parameter view, so after this line it no longer points to the root.
        // Any further lookup must be placed above.
        view = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onViewClicked'");
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                addBankActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankActivity addBankActivity = this.target;
        // A null target means unbind already ran, so a second call reaches the
        // IllegalStateException below.
        if (addBankActivity != null) {
            this.target = null;
            addBankActivity.rlToolbar = null;
            addBankActivity.etBankName = null;
            addBankActivity.etName = null;
            addBankActivity.etBankNumber = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
