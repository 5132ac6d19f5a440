package com.dradetix.baseproject.utils;

import android.util.Log;

/**
 * The app's one log: plain messages, formatted messages and errors.
 */
public final class LogUtil {
    private static final String TAG = "searanch";

    private LogUtil() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void logError(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
