/*
 * Binds ContractSearchActivity's search field and container from the source view, failing when
 * either required view is absent, and unbind drops both references; unbind may run only once.
 */
package com.dradetix.android.ui.activity.deal;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class ContractSearchActivity_ViewBinding implements Unbinder {
    private ContractSearchActivity target;

    public ContractSearchActivity_ViewBinding(ContractSearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ContractSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of silently repeating.
        this.target = null;

        target.etSearch = null;
        target.flContainer = null;
    }
}
