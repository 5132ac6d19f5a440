// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: draws the line of its
// entries across the view and, where the user touches, the marker for the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class LineChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
    }

    public LineData getData() {
        return data;
    }

    private List<Entry> entries() {
        return data == null ? null : data.getDataSet().getEntries();
    }

    private float pixelX(List<Entry> list, Entry e) {
        float min = list.get(0).getX(), max = list.get(list.size() - 1).getX();
        float pad = getPaddingLeft() + paint.getStrokeWidth();
        float w = getWidth() - pad - getPaddingRight() - paint.getStrokeWidth();
        return max == min ? pad + w / 2 : pad + w * (e.getX() - min) / (max - min);
    }

    private float pixelY(List<Entry> list, Entry e) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Entry item : list) {
            min = Math.min(min, item.getY());
            max = Math.max(max, item.getY());
        }
        float pad = getPaddingTop() + paint.getStrokeWidth();
        float h = getHeight() - pad - getPaddingBottom() - paint.getStrokeWidth();
        return max == min ? pad + h / 2 : pad + h * (max - e.getY()) / (max - min);
    }

    /**
     * Only the line is drawn, scaled to fill the padded view. There are no axes, grid, legend or
     * description, which MPAndroidChart draws by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Entry> list = entries();
        if (list == null || list.isEmpty()) {
            return;
        }
        paint.setColor(data.getDataSet().getColor());
        Path path = new Path();
        for (int i = 0; i < list.size(); i++) {
            float x = pixelX(list, list.get(i)), y = pixelY(list, list.get(i));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
        if (highlighted != null && marker != null) {
            marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
            marker.draw(canvas, pixelX(list, highlighted), pixelY(list, highlighted));
        }
    }

    /**
     * Every touch event, moves included, highlights the entry nearest in x. MPAndroidChart by
     * default also drags and pinch-zooms the chart.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<Entry> list = entries();
        if (list == null || list.isEmpty()) {
            return false;
        }
        Entry nearest = list.get(0);
        for (Entry e : list) {
            if (Math.abs(pixelX(list, e) - event.getX()) < Math.abs(pixelX(list, nearest) - event.getX())) {
                nearest = e;
            }
        }
        highlighted = nearest;
        invalidate();
        return true;
    }
}
