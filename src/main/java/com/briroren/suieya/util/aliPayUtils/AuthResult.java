/*
 * Splits the Alipay sign-in result map into its status fields. The result string is then cut into
 * pairs and the known keys are copied into fields.
 */
package com.briroren.suieya.util.aliPayUtils;

import java.util.Map;

/**
 * The Alipay SDK's sign-in answer: resultStatus, memo, and a result string of "key=value" pairs
 * joined by "&" (result_code, auth_code, alipay_open_id, user_id, app_id).
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;
    private String appId;

    /** removeBrackets: drop the quotes the SDK puts around each value. */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null. A map without "result" fills only resultStatus and
        // memo.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Each pair is split at its first '=' only, so a value that itself contains '=' stays
            // whole. Pieces without any '=' are skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets, result_code="200" yields 200. A lone quote character has length
            // 1 and is kept as it is. Values without surrounding quotes pass through unchanged.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored. A key that appears twice keeps its last value.
            switch (key) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
                case "app_id":
                    appId = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }
}
