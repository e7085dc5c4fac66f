package client

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView

/**
 * Page events that WebViewClientImpl hands on to the screen showing the page.
 */
interface WebClientCallback {
    /** Returns true when the screen handled the URL itself, so the web view does not load it. */
    fun shouldOverrideUrlLoading(url: String): Boolean

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: WebView?, url: String?)
}
