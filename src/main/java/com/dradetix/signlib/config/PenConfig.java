package com.dradetix.signlib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Pen settings of the signing pad. The colour and the stroke level are kept in preferences, so the
 * pad reads what the caller set before starting it.
 */
public class PenConfig {

    /**
     * Colour of the pad's action bar.
     */
    public static int THEME_COLOR = Color.BLACK;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("sign_pen_config", Context.MODE_PRIVATE);
    }

    public static void setPaintColor(Context context, int color) {
        preferences(context).edit().putInt("paint_color", color).apply();
    }

    public static int getPaintColor(Context context) {
        return preferences(context).getInt("paint_color", Color.BLACK);
    }

    /**
     * Level 0 is the thinnest stroke; each level adds to the width.
     */
    public static void savePaintTextLevel(Context context, int level) {
        preferences(context).edit().putInt("paint_level", level).apply();
    }

    public static int getPaintTextLevel(Context context) {
        return preferences(context).getInt("paint_level", 0);
    }
}
