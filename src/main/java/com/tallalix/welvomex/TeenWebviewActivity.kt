/*
 * Hosts one web page whose URL and toolbar title come from intent extras. onCreate builds a
 * WebViewWrapper in the binding's container, registers it as a lifecycle observer, then tunes the
 * wrapper's WebView (scale, JavaScript, DOM storage, autoplay, third-party cookies, transparent
 * background). Page events go through pageListener, which passes URL overrides to UrlHandler and
 * logs page starts. The toolbar arrow and the back key both walk back through the WebView history
 * before leaving, and onDestroy destroys the WebView.
 */
package com.tallalix.welvomex

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import app.pwd.binding.ActivityWebviewBinding
import com.tallalix.web.WebProgress
import com.tallalix.web.WebViewWrapper
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView
import app.utils.Logger
import helper.StatusBarHelper
import theme.ThemeUtils
import client.UrlHandler
import client.WebClientCallback

class TeenWebviewActivity : AppCompatActivity() {

    // Binds to the already attached content view if there is one, otherwise inflates the layout
    private val binding: ActivityWebviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        val container = findViewById<ViewGroup>(android.R.id.content)
        val childAt = container.getChildAt(0)
        if (childAt != null) {
            // The static bind and inflate methods are looked up by reflection and invoked with a
            // null receiver.
            ActivityWebviewBinding::class.java.getMethod("bind", View::class.java).invoke(null, childAt) as ActivityWebviewBinding
        } else {
            ActivityWebviewBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ActivityWebviewBinding
        }
    }

    var webViewWrapper: WebViewWrapper? = null
    var webView: WebView? = null
    var loadUrl: String? = null

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back steps through web history first and only finishes the activity once the WebView has
        // nothing to go back to.
        if (null != webView && webView!!.canGoBack()) {
            webView?.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.setContentView(this, binding)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        supportActionBar?.setTitle(intent.getStringExtra("wen_title"))

        loadUrl = intent.getStringExtra("load_url")
        webViewWrapper = loadUrl?.let {
            // Uses the theme's colorPrimary for the progress bar, falling back to WebProgress's
            // default when the attribute is missing.
            val color = ThemeUtils.getThemeColor(this, R.attr.colorPrimary, WebProgress.defaultColor())
            WebViewWrapper(binding.container, startColor = color, resultCaller = this).setWebClientCallback(pageListener).loadUrl(it)
        }
        // Needs the load_url extra: without it the wrapper is null and this non-null assertion
        // throws.
        lifecycle.addObserver(webViewWrapper!!)
        webView = webViewWrapper?.webView?.also {
            it.setInitialScale(100)
            it.settings.apply {
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
                javaScriptEnabled = true
            }

            CookieManager.getInstance()
                .apply {
                    setAcceptThirdPartyCookies(it, true)
                }
            it.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Property initializers run at construction, so this listener already exists when onCreate
     * hands it to the wrapper.
     */
    private val pageListener: WebClientCallback = object : WebClientCallback {
        override fun shouldOverrideUrlLoading(url: String): Boolean {
            return UrlHandler.shouldOverrideUrl(this@TeenWebviewActivity, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            url?.let {
                Logger.log("onPageStarted", it)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
        }
    }

    /**
     * Destroying the WebView releases its native resources once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        webView?.destroy()
    }
}
