/*
 * Lays out a FrameLayout with equal width and height. onMeasure picks one side length from the
 * incoming specs and measures children against a square exact spec. When neither spec gives a
 * size, it measures normally and squares the view to the smaller result.
 */
package com.dradetix.baseproject.widget.square;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 正方形控件
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthSize == 0 && heightSize == 0) {// 如果宽高都等于0， 就按照View默认计算尺寸并取较小值作为边长
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(size, size);    // 保证宽等于高
        } else {
            // Only the sizes are read, not the modes. If both sizes are non-zero, the smaller
            // wins, so 300 by 500 gives 300. If one is zero, the other is used, so 300 by 0 gives
            // 300.
            int size = (widthSize != 0 && heightSize != 0) ?
                    (Math.min(widthSize, heightSize)) : (Math.max(widthSize, heightSize)) ;
            widthMeasureSpec =  MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            // The width spec is passed for both axes, so the result is square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
