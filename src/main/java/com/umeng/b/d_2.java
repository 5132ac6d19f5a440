/*
 * Builds and caches a single instance through b(context). The constructor applies the e_2
 * defaults, initialises the helpers with the application context and creates a com.umeng.b.g.a_2.
 * Only when the current process name equals com.umeng.socialize.utils.a_2.c() does it also run the
 * inner task's b(). c(platform) passes each lookup to that g.a_2 object.
 */
package com.umeng.b;

import android.app.ActivityManager;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.g;
import com.umeng.socialize.utils.h;

public class d_2 {

    private static d_2 b;
    private com.umeng.b.g.a_2 a;

    private d_2(Context context) {
        new e_2();
        com.umeng.socialize.utils.a_2.d(context.getApplicationContext());
        a = new com.umeng.b.g.a_2(context.getApplicationContext());
        // a(context) runs twice here, and each call scans the running processes. A null name skips
        // the task.
        if (a(context) != null && a(context).equals(com.umeng.socialize.utils.a_2.c())) {
            new a_2(context.getApplicationContext()).b();
        }
    }

    // Name of the process this code runs in, or null if it is not found
    private String a(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses() can return null, so it is checked before the loop.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    public static d_2 b(Context context) {
        // A new instance is built on the first call, or when the cached one has no g.a_2.
        if (b == null || b.a == null) {
            b = new d_2(context);
            com.umeng.socialize.utils.e_2.g();
        }
        // c(context) runs on every call, including calls that reuse the cached instance.
        b.a.c(context);
        return b;
    }

    public com.umeng.b.i.b_2 c(SHARE_MEDIA platform) {
        if (a != null) {
            return a.a(platform);
        }
        return null;
    }

    private static class a_2 extends com.umeng.b.h.a_2.a_3 {

        private boolean c = false;
        private boolean d = false;
        private Context b;

        public a_2(Context context) {
            b = context;
            // c and d are fixed when the task is built. e() reads them later and does not query
            // them again.
            c = g.c(com.umeng.socialize.utils.f.c(context));
            d = g.b();
        }

        private boolean f() {
            // Mode 0 is Context.MODE_PRIVATE. A missing "newinstall" key reads as false.
            return b.getSharedPreferences("umeng_socialize", 0)
                    .getBoolean("newinstall", false);
        }

        @Override
        protected Object a() {
            return e();
        }

        protected Void e() {
            boolean isNewInstall = f();
            com.umeng.socialize.utils.e_2.a(h.c_2.a + "6.9.6");
            // c false: runs the two calls below, then the final two. c true with d false: returns
            // right after logging. c true with d true: skips these calls and runs only the final
            // two.
            if (!c) {
                com.umeng.b.j.c_2.a(new com.umeng.b.j.a_2(b, isNewInstall));
            }
            if (!c) {
                com.umeng.socialize.utils.f.d(b);
            } else {
                if (!d) {
                    return null;
                }
            }
            com.umeng.b.j.f.a_2.e(com.umeng.socialize.utils.a_2.a());
            com.umeng.b.j.d.a_2.a(b, true);
            return null;
        }
    }
}
