/*
 * Holds the application context and applies the app locale. setLanguage stores the tag in
 * PreferenceUtils and updates the application resources in place. wrapContext returns a new
 * context configured with the same locale. init must run before setLanguage, which reads
 * appContext.
 */
package com.dradetix.baseproject.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app language: tag 1 is Simplified Chinese, the language of all the app's texts.
 */
public final class ContextUtil {
    private static Context appContext;

    private ContextUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setLanguage(int tag) {
        PreferenceUtils.getInstance().putInt("languageTag", tag);
        Resources resources = appContext.getResources();
        Configuration configuration = resources.getConfiguration();
        // The locale comes from getLocale, which returns Simplified Chinese for any context,
        // whatever tag was stored.
        configuration.setLocale(getLocale(appContext));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Locale getLocale(Context context) {
        return Locale.SIMPLIFIED_CHINESE;
    }

    /**
     * A context whose resources use the app language.
     */
    public static Context wrapContext(Context base) {
        // Copying the configuration leaves the base context's own resources unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(getLocale(base));
        return base.createConfigurationContext(configuration);
    }
}
