/*
 * Extends XyDetailActivity to keep the R.id.more view invisible and to turn on JavaScript in its
 * WebView. INVISIBLE hides the view while keeping its layout space.
 */
package com.eltavo.video.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.tallalix.commonxy.activity.XyDetailActivity
import com.qujie.video.live.R

class XyWebviewActivity : XyDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.more).visibility = View.INVISIBLE
        val webView = findViewById<WebView>(R.id.webview)
        webView.settings.javaScriptEnabled = true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The view is hidden again after super.onNewIntent, so it ends up invisible whatever the
        // parent does with a new intent.
        findViewById<View>(R.id.more).visibility = View.INVISIBLE
    }
}
