/*
 * Extends a_2. When the inherited string c is non-empty, g() builds an e_2 with false and c under
 * a private lock, and k copies its flag into com.umeng.analytics.a_2.i.
 */
package com.umeng.analytics.e;

import android.text.TextUtils;

public class b_2 extends a_2 {

    private Object g = new Object();

    public b_2(String url, String path) {
        super(url, path);
    }

    @Override
    protected void g() {
        // An empty or null c returns before the lock is taken, so no e_2 is built.
        if (TextUtils.isEmpty(c))
            return;
        synchronized (g) {
            new e_2(false, c);
        }
    }

    @Override
    public void k(boolean enabled) {
        com.umeng.analytics.a_2.i = enabled;
    }

}
