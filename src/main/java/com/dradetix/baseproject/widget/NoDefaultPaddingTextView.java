package com.dradetix.baseproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoDefaultPaddingTextView extends AppCompatTextView {

    public NoDefaultPaddingTextView(Context context) {
        super(context);
    }

    public NoDefaultPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDefaultPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    Paint.FontMetricsInt fontMetricsInt;

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The metrics object is made on the first draw and refilled on every draw, so a new text
        // size or typeface is followed.
        if(fontMetricsInt==null){
            fontMetricsInt = new Paint.FontMetricsInt();
        }
        getPaint().getFontMetricsInt(fontMetricsInt);

        // shift up by the gap between top and ascent to drop the font's extra top padding
        canvas.translate(0, fontMetricsInt.top - fontMetricsInt.ascent - 2);
        super.onDraw(canvas);
    }
}
