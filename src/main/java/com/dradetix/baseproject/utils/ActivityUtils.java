package com.dradetix.baseproject.utils;

import android.content.Intent;

import com.dradetix.baseproject.app.AppManager;

/**
 * Starts activities from the top activity, or from the application when there is none.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Class<?> clazz) {
        AppManager.getInstance().launchActivity(clazz);
    }

    public static void startActivity(Intent intent) {
        AppManager.getInstance().startActivity2(intent);
    }
}
