package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay client's sign-in call (a sign-in service cannot run here): every
 * request answers as not authorised, the user having left it (resultStatus "6001", no
 * result_code or auth_code). Only a test's own call to setAnswer gives another answer.
 */
public class AuthTask {
    private static Map<String, String> answer;

    public AuthTask(Activity activity) {
    }

    /** For tests only: the result map that later requests answer with (null: not authorised). */
    public static void setAnswer(Map<String, String> answer) {
        AuthTask.answer = answer;
    }

    /**
     * Returns at once; the SDK's authV2 opens Alipay and blocks until the user finishes signing
     * in.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "授权未完成");
        return result;
    }
}
