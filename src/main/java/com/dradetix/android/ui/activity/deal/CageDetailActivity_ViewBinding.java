/*
 * Binds and releases the single recycler view of CageDetailActivity, throwing if it is missing
 * from the layout or if unbind runs twice.
 */
package com.dradetix.android.ui.activity.deal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class CageDetailActivity_ViewBinding implements Unbinder {
    private CageDetailActivity target;

    public CageDetailActivity_ViewBinding(CageDetailActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CageDetailActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
