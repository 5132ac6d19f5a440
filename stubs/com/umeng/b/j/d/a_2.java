// Stand-in for an internal of the Umeng share SDK (not served): a last setup step, given the
// SDK's context and a flag. It has nothing to set up here.
package com.umeng.b.j.d;

import android.content.Context;

public class a_2 {

    public static void a(Context context, boolean enabled) {
    }
}
