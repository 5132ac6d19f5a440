// Stand-in for Alibaba real-identity (com.alibaba.security.realidentity), which is not served: runs
// the face verification of a verify token and reports its outcome to the listener on the main
// thread, as the service does once the user has left its camera screen. There is no camera here:
// the outcome is `result`, AUDIT_FAIL unless a test sets it or a run passes
// -Drpverify.result=AUDIT_PASS.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPVerify {

    public static RPResult result = RPResult.valueOf(System.getProperty("rpverify.result", "AUDIT_FAIL"));

    private RPVerify() {
    }

    /** The service readies itself here; the stand-in has nothing to ready. */
    public static void init(Context context) {
    }

    public static void start(Context context, String verifyToken, RPEventListener listener) {
        RPResult outcome = verifyToken == null || verifyToken.isEmpty() ? RPResult.AUDIT_FAIL : result;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(outcome,
                outcome == RPResult.AUDIT_PASS ? "1" : "2", outcome == RPResult.AUDIT_PASS ? "认证通过" : "认证不通过"));
    }
}
