/*
 * Binds TakeFragment's chart, list and count views to their fields and sends iv_take clicks to
 * onClick. unbind nulls the target first, so a second call throws instead of clearing again.
 */
package com.dradetix.android.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.rallalia.searanch.R;

public class TakeFragment_ViewBinding implements Unbinder {
    private TakeFragment target;

    private View viewTake;

    public TakeFragment_ViewBinding(final TakeFragment target, View source) {
        this.target = target;

        target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        View view;
        // iv_take has no field on the fragment and is held here only so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_take, "method 'onClick'");
        viewTake = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so the id check in onClick sees iv_take.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TakeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineChart = null;
        target.rv = null;
        target.tvCount = null;

        // Removing the listener drops the take button's reference to the fragment.
        viewTake.setOnClickListener(null);
        viewTake = null;
    }
}
