package com.jalbedor.baselibrary;

import android.webkit.WebView;

/** Base of the JavaScript bridges that a page's WebView carries; keeps the WebView it was added to. */
public class CommonWebJs {
    protected WebView mWeb;

    public CommonWebJs(WebView webView) {
        mWeb = webView;
    }
}
