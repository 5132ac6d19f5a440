// Stand-in for an internal of the Umeng analytics SDK (not served): the base of the project's
// senders b_2 and c_2, which keeps the address they send to in c.
package com.umeng.analytics.e;

public abstract class a_2 {
    protected String c;

    public a_2(String url, String path) {
        c = url == null ? null : url + (path == null ? "" : path);
    }

    protected abstract void g();

    public abstract void k(boolean enabled);
}
