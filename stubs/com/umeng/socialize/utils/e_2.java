// Stand-in for an internal of the Umeng share SDK (com.umeng.socialize.utils, not served): its log.
package com.umeng.socialize.utils;

import android.util.Log;

public class e_2 {
    private static final String TAG = "umengsocial";

    /** Logs that the share SDK is set up. */
    public static void g() {
        a("share sdk ready");
    }

    public static void a(String message) {
        Log.d(TAG, message);
    }
}
