// Stand-in for an internal of the Umeng share SDK (not served): the handler of one platform. It
// takes the intent the platform's app sends back (WeChat's through wxapi.WXEntryActivity).
package com.umeng.b.i;

import android.content.Intent;

public class b_2 {
    /** Takes the answer the platform's app sent back; the share stand-in has nothing to finish. */
    public void a(Intent intent) {
    }
}
