/*
 * Connects InfoActivity's chart and its enclosing layout to the views with ids chart and ll_chart
 * in the given root. unbind clears both fields and throws if it is called again after the first
 * time.
 */
package com.dradetix.android.ui.activity.info;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.rallalia.searanch.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.llChart = null;
  }
}
