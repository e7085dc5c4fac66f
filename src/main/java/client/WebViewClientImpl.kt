package client

import android.graphics.Bitmap
import com.tallalix.web.WebViewWrapper
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The wrapper's page client: hands the page events on to the [WebClientCallback], hides the progress
 * bar when a page has finished and shows the wrapper's error view when the page fails to load.
 */
class WebViewClientImpl(private val wrapper: WebViewWrapper) : WebViewClient() {

    private var callback: WebClientCallback? = null

    fun setWebClientCallback(callback: WebClientCallback) {
        this.callback = callback
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) return false
        return callback?.shouldOverrideUrlLoading(url) ?: false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        wrapper.webProgress?.hide()
        callback?.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        wrapper.webProgress?.hide()
        wrapper.showErrorView()
    }
}
