// Stand-in for an internal of the Tencent open SDK (not served): the application context the SDK
// works in, here the running application.
package com.tencent.open.utils;

import android.app.ActivityThread;
import android.content.Context;

public class b_2 {

    public static Context a() {
        return ActivityThread.currentApplication();
    }
}
