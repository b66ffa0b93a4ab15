// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk), which no registry here serves: only the
// members the app calls. There is no Alipay app or account behind it, so a payment never completes:
// payV2 answers "6001" (user cancelled), or "4000" (order failed) for an empty order string. Only a
// test's own call to setResultStatus can make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String testResultStatus;

    /**
     * The activity is ignored in this stub, while the real PayTask uses it to open the Alipay app
     * or its payment page.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payV2 calls answer; null restores "not paid". */
    public static void setResultStatus(String status) {
        testResultStatus = status;
    }

    /** Blocks like the real call, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        if (TextUtils.isEmpty(orderInfo)) {
            status = "4000";
        } else {
            status = testResultStatus != null ? testResultStatus : "6001";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        // Always empty here, even under a status set by setResultStatus, whereas the real SDK
        // returns the payment's response string in this entry when a payment succeeds.
        result.put("result", "");
        result.put("memo", "4000".equals(status) ? "订单支付失败" : "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
