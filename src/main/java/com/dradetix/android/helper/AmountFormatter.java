package com.dradetix.android.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts as plain decimal text with a fixed number of places, cut (not rounded) so an amount
 * never shows more than there is.
 */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static String format(double value, int scale) {
        return format(String.valueOf(value), scale);
    }

    public static String format(String value, int scale) {
        return new BigDecimal(value).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    /**
     * The view as it is drawn now.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
