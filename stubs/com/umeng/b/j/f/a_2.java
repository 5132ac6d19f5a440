// Stand-in for an internal of the Umeng share SDK (not served): a last setup step, given the
// SDK's context. It has nothing to set up here.
package com.umeng.b.j.f;

import android.content.Context;

public class a_2 {

    public static void e(Context context) {
    }
}
