/*
 * Plain stand-in for the union SDK's e-commerce web page (com.fenvezo.sdk.ecommerce), which no registry serves:
 * an Activity that shows the URL of its "dest_url" extra in a WebView.
 */
package com.fenvezo.sdk.ecommerce;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class EcWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("dest_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
