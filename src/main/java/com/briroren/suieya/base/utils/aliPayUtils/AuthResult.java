/*
 * Gives the older pages an AuthResult type of their own, while all parsing of the raw Alipay
 * result map, including removeBrackets, is inherited from the util.aliPayUtils class.
 */
package com.briroren.suieya.base.utils.aliPayUtils;

import java.util.Map;

/**
 * 支付宝授权结果，旧页面所用：the newer generation's util.aliPayUtils.AuthResult (resultStatus,
 * memo, and result_code, auth_code, alipay_open_id from the result string).
 */
public class AuthResult extends com.briroren.suieya.util.aliPayUtils.AuthResult {

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult, removeBrackets);
    }
}
