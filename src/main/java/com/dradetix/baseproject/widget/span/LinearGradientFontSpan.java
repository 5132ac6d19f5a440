/*
 * Draws a text range in a vertical two-color gradient by replacing the span's normal rendering.
 * getSize reports the plain text width and the paint's line metrics, and draw paints the same
 * characters with a gradient shader.
 */
package com.dradetix.baseproject.widget.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class LinearGradientFontSpan extends ReplacementSpan {

    private int startColor;

    private int endColor;

    private int size;

    public LinearGradientFontSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The gradient covers one font height (descent minus ascent), starting at canvas y 0, and
        // REPEAT tiles it down the canvas.
        Shader shader = new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(),
                startColor, endColor, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        // Draw the text
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the unstyled text width. Copying the paint's metrics into fm keeps the line
        // height the same as unspanned text; fm is null when only the width is asked for.
        size = (int)paint.measureText(text, start, end);
        Paint.FontMetricsInt fmPaint=paint.getFontMetricsInt();
        if (fm != null) {
            fm.top= fmPaint.top;
            fm.ascent= fmPaint.ascent;
            fm.descent= fmPaint.descent;
            fm.bottom= fmPaint.bottom;
        }
        return size;
    }
}
