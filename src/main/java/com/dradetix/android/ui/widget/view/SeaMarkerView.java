/*
 * A chart marker popup, built on MPAndroidChart's MarkerView, that shows a point's count and date
 * taken from the TakeChartBean attached to the entry.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.widget.TextView;

import com.dradetix.android.entity.take.TakeChartBean;
import com.dradetix.baseproject.utils.DensityUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.rallalia.searanch.R;

/**
 * 海洋标记
 */
public class SeaMarkerView extends MarkerView {

    TextView tvValue;

    public SeaMarkerView(Context context) {
        super(context, R.layout.view_sea_marker);
        tvValue = findViewById(R.id.tv_value);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally on the point and shifts it 6dp down. A 100px-wide marker
        // gets an offset of (-50, 6dp); an odd width loses half a pixel to integer division.
        return new MPPointF(-(getWidth() / 2), DensityUtil.dp2px(getContext(), 6));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // Entries without a TakeChartBean leave the previous text in tvValue.
        if (e.getData() != null && e.getData() instanceof TakeChartBean) {
            TakeChartBean b = (TakeChartBean) e.getData();
            // Shows the count on the first line and the date on the second.
            tvValue.setText(String.format("%s\n%s", b.getSum_num(), b.getDate()));
        }
    }
}
