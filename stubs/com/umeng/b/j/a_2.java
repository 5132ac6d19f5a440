// Stand-in for an internal of the Umeng share SDK (not served): the install report the SDK's setup
// sends, telling whether this is a new install.
package com.umeng.b.j;

import android.content.Context;

public class a_2 {
    final Context a;
    final boolean b;

    public a_2(Context context, boolean newInstall) {
        a = context;
        b = newInstall;
    }
}
