/*
 * Gives the older pages a PayResult type of their own; parsing of the raw Alipay result map is
 * inherited unchanged.
 */
package com.briroren.suieya.base.utils.aliPayUtils;

import java.util.Map;

/**
 * 支付宝支付结果，旧页面所用：the newer generation's util.aliPayUtils.PayResult (resultStatus,
 * "9000" paid; result; memo).
 */
public class PayResult extends com.briroren.suieya.util.aliPayUtils.PayResult {

    public PayResult(Map<String, String> rawResult) {
        super(rawResult);
    }
}
