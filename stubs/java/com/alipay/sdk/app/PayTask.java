// Stand-in for the Alipay SDK (com.alipay.sdk.app). Payment is not rebuilt: every payment answers as the SDK does
// when the user leaves the cashier without paying (resultStatus 6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("result", "");
        result.put("memo", "cancelled by the user");
        return result;
    }
}
