// Stand-in for jsbridge (com.gzsll.jsbridge): the WebViewClient that puts the bridge into every page, when it has
// loaded or when the page asks for it early by loading a "wvjbscheme:" URL.
package com.gzsll.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WVJBWebViewClient extends WebViewClient {
    private final WVJBWebView webView;

    public WVJBWebViewClient(WVJBWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("wvjbscheme")) {
            webView.injectBridge();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
