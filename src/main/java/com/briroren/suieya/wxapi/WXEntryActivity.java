/*
 * Receives WeChat's callback intent and passes it to the WeChat API handler. The handler answers
 * through onResp, which rebroadcasts the response. The broadcast action comes from a
 * package-visible field so that a subclass can change it.
 */
package com.briroren.suieya.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.briroren.suieya.app.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's callback after a sign-in request: hands the answer to the log-in screens as the
 * broadcast com.wxAuth.result (the answer's fields as extras), then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** The broadcast the answer goes out as. */
    String action = "com.wxAuth.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // App.wxapi must already be set up by the time WeChat calls back, or this throws.
        App.wxapi.handleIntent(getIntent(), this);
        // finish only marks the screen to close; it does not stop the handling that has already
        // run.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback rather than the one the screen was
        // created with.
        setIntent(intent);
        App.wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // setPackage limits delivery to this app's own receivers. The response fields go along as
        // extras written by toBundle.
        sendBroadcast(new Intent(action).setPackage(getPackageName()).putExtras(extras));
    }
}
