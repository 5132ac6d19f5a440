/*
 * Signature pad built around one Path. onTouchEvent appends each drag to the Path, and onDraw
 * strokes it with a Paint set up once in the constructor from the colour and level in PenConfig.
 * buildBitmap draws the same Path onto a new bitmap for saving. empty turns false on the first
 * move and returns to true only in reset, which lets callers skip saving a blank pad.
 */
package com.dradetix.signlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dradetix.signlib.config.PenConfig;

/**
 * Drawing pad: each touch drag adds a stroke in the pen colour and width of PenConfig.
 */
public class PaintView extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A tap with no move leaves this true, so a pad holding only taps still counts as empty.
     */
    private boolean empty = true;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(PenConfig.getPaintColor(context));
        float density = getResources().getDisplayMetrics().density;
        // The width is (3 + 2 × level) dp converted to px; level 2 at density 2 gives 7 × 2 = 14
        // px.
        paint.setStrokeWidth((3 + 2 * PenConfig.getPaintTextLevel(context)) * density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo opens a new subpath, so each stroke joins the same Path without a line
                // back to the previous stroke.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                empty = false;
                invalidate();
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the following move events
        // coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * Clears every stroke.
     */
    public void reset() {
        path.reset();
        empty = true;
        invalidate();
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * The strokes on a transparent bitmap of the pad's size.
     */
    public Bitmap buildBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // No background is drawn, so pixels outside the strokes stay transparent; before layout,
        // getWidth and getHeight are 0 and createBitmap throws.
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }
}
