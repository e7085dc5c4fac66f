package client

import com.tencent.smtt.sdk.WebView

/**
 * Runs script in the page shown by [webView].
 */
class WebJsBridge(private val webView: WebView) {

    fun evaluateJs(script: String) {
        webView.evaluateJavascript(script, null)
    }
}
