package com.dradetix.paylib.alipay;

import java.util.Map;

/**
 * Reads the result map of Alipay's PayTask.payV2. "9000" is the status of a paid order.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
