/*
 * An object meant to be exposed to page JavaScript in a WebView. Only methods marked
 * @JavascriptInterface can be called from script, and here that is PushWithDetails alone.
 */
package com.briroren.suieya.util;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

public class AndroidInterface {

    private Activity activity;
    private String TAG = "AndroidInterfaceWeb";
    private WebJsInterfaceCallback interfaceCallback;
    private AgentWeb agent;

    public AndroidInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void PushWithDetails(String name) {
        Log.i(TAG, "callZHFBack: ");
    }

    public interface WebJsInterfaceCallback{
        void shareInfo(String title);
    }

}
