// Stand-in for the Alipay SDK (com.alipay.sdk.app). Payment is not rebuilt: every payment answers as the SDK does
// when the user leaves the cashier without paying (resultStatus 6001, cancelled). Only a test may set another
// answer, through answerNextPaymentForTest, which the app never calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";
    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus != null ? nextStatus : CANCELLED;
            nextStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "cancelled by the user" : "");
        return result;
    }

    /** Test hook: the next payV2 answers with this resultStatus instead of a cancel. */
    public static synchronized void answerNextPaymentForTest(String resultStatus) {
        nextStatus = resultStatus;
    }
}
