/*
 * Same as b_2, except that g() passes true to e_2 and k writes com.umeng.analytics.a_2.j instead
 * of i.
 */
package com.umeng.analytics.e;

import android.text.TextUtils;

public class c_2 extends a_2 {

    private Object g = new Object();

    public c_2(String url, String path) {
        super(url, path);
    }

    @Override
    protected void g() {
        if (TextUtils.isEmpty(c))
            return;
        synchronized (g) {
            new e_2(true, c);
        }
    }

    @Override
    public void k(boolean enabled) {
        com.umeng.analytics.a_2.j = enabled;
    }

}
