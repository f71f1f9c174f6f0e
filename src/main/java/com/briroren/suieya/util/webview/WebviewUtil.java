/*
 * Wraps an HTML fragment in a page with a device-width viewport and an image rule, then loads it
 * into a WebView.
 */
package com.briroren.suieya.util.webview;

import android.app.Activity;
import android.webkit.WebView;

/** Shows an article's HTML body in a WebView, images fitted to its width. */
public class WebviewUtil {

    private final Activity activity;

    public WebviewUtil(Activity activity) {
        this.activity = activity;
    }

    public void setWBcontents(WebView webView, String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        // With a null base URL, relative links and image paths do not resolve, so only absolute
        // URLs load. A null fragment shows an empty page.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
