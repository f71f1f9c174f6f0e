/*
 * Reuses the WeChat callback screen but rebroadcasts under the pay action.
 */
package com.briroren.suieya.wxapi;

/**
 * WeChat's callback after a payment: hands the answer to the pay screens as the
 * broadcast com.wxpay.result (the answer's fields as extras), then closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    public WXPayEntryActivity() {
        // The constructor runs before onCreate, so every response uses this action.
        action = "com.wxpay.result";
    }
}
