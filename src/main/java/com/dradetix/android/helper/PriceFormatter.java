package com.dradetix.android.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Prices as plain decimal text (no grouping), so the text parses back as a number.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /**
     * Two places, rounded half up.
     */
    public static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * The given number of places, cut; scale 0 gives a whole number.
     */
    public static String formatScale(String value, int scale) {
        return new BigDecimal(value).setScale(scale, RoundingMode.DOWN).toPlainString();
    }
}
