// Stand-in for an internal of the Umeng analytics SDK (not served): switches that every sender of
// one kind reads.
package com.umeng.analytics;

public class a_2 {
    public static boolean i = false;
    public static boolean j = false;
}
