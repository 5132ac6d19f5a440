package com.dradetix.baseproject.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Scales dp so that the screen is 360dp wide, the width the layouts are drawn for.
 */
public final class DensityUtil2 {
    private static final float DESIGN_WIDTH_DP = 360f;

    private DensityUtil2() {
    }

    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density);
        apply(appMetrics, density, scaledDensity);
        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }
}
