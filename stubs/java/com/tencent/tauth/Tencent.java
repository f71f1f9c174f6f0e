package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the QQ open SDK (not served; QQ sign-in cannot run here): no one is ever signed
 * in to QQ, so sharing answers the listener's onError with "not signed in".
 */
public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // This never opens QQ, unlike the SDK: it calls the listener's onError at once.
        listener.onError(new UiError(-1, "QQ未登录", "app " + appId + ": not signed in to QQ"));
    }
}
