// Stand-in for an internal of the Umeng share SDK (com.umeng.socialize.utils, not served): holds
// the application context the SDK was set up with.
package com.umeng.socialize.utils;

import android.content.Context;

public class a_2 {
    private static Context a;

    public static void d(Context context) {
        a = context;
    }

    public static Context a() {
        return a;
    }

    /** Name of the app's main process, where the SDK's setup runs. */
    public static String c() {
        return a.getApplicationInfo().processName;
    }
}
