// Stand-in for an internal of the Umeng share SDK (com.umeng.socialize.utils, not served): checks
// on the report day that f keeps.
package com.umeng.socialize.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class g {

    static String a() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Whether the given report day is today. */
    public static boolean c(String day) {
        return a().equals(day);
    }

    /** Whether the setup steps after the report still run once today's report is made: no such
     * steps are pending here. */
    public static boolean b() {
        return false;
    }
}
