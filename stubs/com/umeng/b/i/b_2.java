// Stand-in for an internal of the Umeng share SDK (not served): the handler of one platform. It
// keeps the intent the platform's app last sent back (WeChat's through wxapi.WXEntryActivity).
package com.umeng.b.i;

import android.content.Intent;

public class b_2 {
    private Intent result;

    /** Takes the answer the platform's app sent back. */
    public void a(Intent intent) {
        result = intent;
    }

    /** The answer last sent back, or null. */
    public Intent b() {
        return result;
    }
}
