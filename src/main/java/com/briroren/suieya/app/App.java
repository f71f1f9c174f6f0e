/*
 * Publishes the instance, then readies the static kv and wxapi; all three stay null until onCreate
 * has run.
 */
package com.briroren.suieya.app;

import com.briroren.suieya.base.application.MyApplication;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

/**
 * The manifest's Application for both generations: MyApplication's start-up, then the newer
 * generation's local store ({@link #kv}) and WeChat API ({@link #wxapi}).
 */
public class App extends MyApplication {

    private static App instance;

    public static MMKV kv;

    public static IWXAPI wxapi;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null before this line, so Constants, which reads it when first
        // loaded, must not load earlier.
        instance = this;
        ToastUtils.init(this);
        // initialize must come before defaultMMKV.
        MMKV.initialize(this);
        kv = MMKV.defaultMMKV();
        // The screens register their app id themselves before each request.
        wxapi = WXAPIFactory.createWXAPI(this, null);
    }
}
