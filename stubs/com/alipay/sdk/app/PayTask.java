// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served. Alipay is a
// billing service: with no Alipay here no order is ever paid, so every payment answers unpaid
// (resultStatus "6001", the user left without paying) and the server's order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks until the payment ends, so call it off the main thread; answers its result map. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "未支付");
        return result;
    }
}
