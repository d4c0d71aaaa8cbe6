/*
 * Copies the "resultStatus" and "result" entries out of a payment result map. No other entries are
 * kept.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.zhifubaome;

import java.util.Map;

/**
 * The answer of Alipay's payV2: resultStatus ("9000" paid, "6001" cancelled, ...), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, and so does a map without these keys; the getters
        // then return null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
