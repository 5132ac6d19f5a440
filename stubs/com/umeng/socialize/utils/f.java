// Stand-in for an internal of the Umeng share SDK (com.umeng.socialize.utils, not served): the day
// the SDK last reported its install, kept in its preferences file umeng_socialize.
package com.umeng.socialize.utils;

import android.content.Context;

public class f {
    private static final String KEY = "report_day";

    /** The day of the last report, or null when none was made. */
    public static String c(Context context) {
        return context.getSharedPreferences("umeng_socialize", 0).getString(KEY, null);
    }

    /** Records today as the day of the last report. */
    public static void d(Context context) {
        context.getSharedPreferences("umeng_socialize", 0).edit().putString(KEY, g.a()).apply();
    }
}
