/*
 * Connects RechargeBalanceActivity to its layout. The constructor fills tvRechargeWay and etMoney
 * and routes clicks on the pay-way row and the confirm button, through debouncing listeners, to
 * onViewClicked. unbind clears the fields, removes both listeners and nulls target. A repeated
 * unbind throws instead of acting twice.
 */
package com.dradetix.android.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.searanch.R;

public class RechargeBalanceActivity_ViewBinding
        implements Unbinder {
    private RechargeBalanceActivity target;
    private View rechargeWayView;
    private View confirmView;

    public RechargeBalanceActivity_ViewBinding(final RechargeBalanceActivity rechargeBalanceActivity, View view) {
        this.target = rechargeBalanceActivity;
        // A missing id or wrong view type makes the lookup throw, with this field name in the
        // message.
        rechargeBalanceActivity.tvRechargeWay = Utils.findRequiredViewAsType(view, R.id.tv_recharge_way, "field 'tvRechargeWay'", TextView.class);
        rechargeBalanceActivity.etMoney = Utils.findRequiredViewAsType(view, R.id.et_money, "field 'etMoney'", EditText.class);
        // Tapping the pay-way row reaches onViewClicked with ll_recharge_way's id, which opens
        // PayWayDialog.
        View rechargeWay = Utils.findRequiredView(view, R.id.ll_recharge_way, "method 'onViewClicked'");
        this.rechargeWayView = rechargeWay;
        rechargeWay.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                rechargeBalanceActivity.onViewClicked(view);
            }
        });
        // The parameter view is reassigned here. Any later lookup on the root must be placed
        // before this line.
        view = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onViewClicked'");
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                rechargeBalanceActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeBalanceActivity rechargeBalanceActivity = this.target;
        // target is non-null only while bound, so it guards against a second unbind.
        if (rechargeBalanceActivity != null) {
            this.target = null;
            rechargeBalanceActivity.tvRechargeWay = null;
            rechargeBalanceActivity.etMoney = null;
            this.rechargeWayView.setOnClickListener(null);
            this.rechargeWayView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
