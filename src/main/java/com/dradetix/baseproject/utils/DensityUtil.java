/*
 * Static screen helpers: dp and sp to pixels, screen size, and a density override that makes each
 * screen 360dp wide. It also holds activity starts passed to AppManager, an MD5 hex digest and
 * single-line Base64. setCustomDensity rewrites the application's and the activity's
 * DisplayMetrics in place. The pixel conversions then read the overridden values for those
 * contexts.
 */
package com.dradetix.baseproject.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.dradetix.baseproject.app.AppManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Sizes in pixels, the density for the layouts' screen width, activity starts through AppManager,
 * and two string encodings.
 */
public final class DensityUtil {
    private static final float DESIGN_WIDTH_DP = 360f;

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Scales dp so that the screen is 360dp wide, the width the layouts are drawn for.
     */
    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives density 1080 / 360 = 3.0, so 360dp fills the
        // width.
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        // Keeps the user's font scale: if scaledDensity was 1.15 times density before, it stays
        // 1.15 times the new density.
        float scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density);
        apply(appMetrics, density, scaledDensity);
        // The activity's resources carry their own DisplayMetrics, so they are overridden too.
        // Call this for each activity before it inflates its layout.
        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        // DENSITY_DEFAULT is 160, so density 3.0 gives densityDpi 480.
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }

    public static void startActivity(Class<?> clazz) {
        AppManager.getInstance().launchActivity(clazz);
    }

    public static void startActivity(Intent intent) {
        AppManager.getInstance().startActivity(intent);
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex characters.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two hex digits and prints a negative byte as its unsigned
                // value, for example -1 as ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this path is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Base64 of the UTF-8 bytes, on one line.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
