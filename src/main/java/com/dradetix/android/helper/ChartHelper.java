/*
 * Draws a day series on a LineChart. initLineChart attaches the marker view. setLineChartData
 * replaces the chart's data with a new single data set built from the list each time it is called,
 * then redraws.
 */
package com.dradetix.android.helper;

import com.dradetix.android.entity.take.TakeChartBean;
import com.dradetix.android.ui.widget.view.SeaMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.rallalia.searanch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 认购走势图: one point a day, the day's bean kept on its entry for SeaMarkerView.
 */
public class ChartHelper {

    public static void initLineChart(LineChart chart) {
        chart.setMarker(new SeaMarkerView(chart.getContext()));
    }

    public static void setLineChartData(LineChart chart, List<TakeChartBean> list) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // x is the position in the list, not a date: a list [a, b, c] gives x 0, 1, 2, with
            // each y taken from that bean's getSum_num. An empty list gives a set with no entries.
            entries.add(new Entry(i, list.get(i).getSum_num(), list.get(i)));
        }
        // The label is empty, so a legend would show no text for this series.
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(chart.getResources().getColor(R.color.colorPrimary));
        chart.setData(new LineData(dataSet));
        // Makes the chart redraw with the new data.
        chart.invalidate();
    }
}
