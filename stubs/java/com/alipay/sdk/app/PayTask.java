package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay client's payment call (a payment service cannot run here): every
 * payment answers as not paid, the user having left the payment (resultStatus "6001"). Only a
 * test's own call to setAnswer gives another answer.
 */
public class PayTask {
    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result map that later payments answer with (null: not paid again). */
    public static void setAnswer(Map<String, String> answer) {
        PayTask.answer = answer;
    }

    /**
     * Returns at once; the SDK's payV2 opens Alipay and blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
