/*
 * Draws an image span centered on the vertical middle of the text line; draw ignores the alignment
 * given at construction.
 */
package com.dradetix.richeditext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalCenteredImageSpan extends ImageSpan {
    public VerticalCenteredImageSpan(Drawable b, String source, int verticalAlignment) {
        super(b, source, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text middle is y plus (ascent+descent)/2, with ascent negative, and half the
        // drawable height (taken as bounds bottom) is subtracted. With y 100, ascent -40, descent
        // 10 and bottom 30, this gives 85 - 15 = 70, so the image spans 70 to 100 and is centered
        // at 85.
        int transY = (fm.descent + y + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // save and restore keep the translation from affecting later drawing.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
