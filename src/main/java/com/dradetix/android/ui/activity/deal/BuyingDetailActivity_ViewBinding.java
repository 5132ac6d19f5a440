/*
 * Binds BuyingDetailActivity's seven text views by resource id and releases them again.
 */
package com.dradetix.android.ui.activity.deal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class BuyingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as spent.
     */
    private BuyingDetailActivity target;

    /**
     * Every id must resolve to a TextView under source, or ButterKnife throws and names the quoted
     * field.
     */
    public BuyingDetailActivity_ViewBinding(BuyingDetailActivity target, View source) {
        this.target = target;

        target.tvVariety = Utils.findRequiredViewAsType(source, R.id.tv_variety, "field 'tvVariety'", TextView.class);
        target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyingDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same seven fields the constructor set, so the activity keeps no references to
        // the released views.
        target.tvVariety = null;
        target.tvStage = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvSinglePrice = null;
        target.tvNumber = null;
        target.tvAllNumber = null;
    }
}
