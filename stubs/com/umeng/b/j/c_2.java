// Stand-in for an internal of the Umeng share SDK (not served): sends a report. There is no
// statistics server here, so the report goes to the SDK's log.
package com.umeng.b.j;

import com.umeng.socialize.utils.e_2;

public class c_2 {

    public static void a(a_2 report) {
        e_2.a("install report: " + report.a.getPackageName() + (report.b ? " (new install)" : ""));
    }
}
