/*
 * Hosts a Tencent X5 WebView inside a given FrameLayout and drives it from an Android lifecycle.
 * The constructor creates the chrome client, the page client and the JS bridge, and init applies
 * the settings and attaches the page client. The WebView, the progress bar and the chrome client
 * are only attached in onCreate, so the wrapper must be registered as a lifecycle observer before
 * the page is shown. loadUrl, reload and handleBack hide the error overlay, showErrorView builds
 * it on demand, and onDestroy tears everything down.
 */
package com.tallalix.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCaller
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import client.CustomChromeClient
import client.TitleProgressCallback
import client.UrlHandler
import client.WebClientCallback
import client.WebJsBridge
import client.WebViewClientImpl

/**
 * If the container's context does not resolve to an activity, the default resultCaller throws at
 * construction (`!!`), as it also does when that activity is not an ActivityResultCaller.
 */
@SuppressLint("JavascriptInterface")
class WebViewWrapper(
    private val container: FrameLayout,
    val webView: WebView = WebView(container.context),
    private val errorLayoutRes: Int = R.layout.my_web_view_load_url_error,
    val errorTitle: String = container.context.getString(R.string.my_web_view_string_network_err),
    private val progressEnabled: Boolean = true,
    @ColorInt val startColor: Int = 0,
    @ColorInt val endColor: Int = 0,
    @Dimension(unit = Dimension.DP) val progressHeight: Float = 3f,
    resultCaller: ActivityResultCaller = UrlHandler.findActivity(container.context)!! as ActivityResultCaller,
) : DefaultLifecycleObserver {

    private val context: Context = container.context


    /**
     * Both clients keep a reference back to this wrapper, but only the page client is attached in
     * init; the chrome client waits until onCreate.
     */
    private val chromeClient: CustomChromeClient = CustomChromeClient(this, resultCaller)
    private val webViewClient: WebViewClientImpl = WebViewClientImpl(this)
    val jsBridge: WebJsBridge = WebJsBridge(webView)

    /**
     * Stays null when progressEnabled is false or before onCreate, which is why loadUrl only calls
     * it through a safe call.
     */
    var webProgress: WebProgress? = null
        private set

    /**
     * Returns the wrapper so calls can be chained; interfaceName is the global object name that
     * page scripts see.
     */
    fun addJsInterface(interfaceName: String, interfaceObj: Any): WebViewWrapper {
        webView.addJavascriptInterface(interfaceObj, interfaceName)
        return this
    }

    init {


        configureSettings()
        webView.webViewClient = webViewClient
    }

    /**
     * Only the back key is handled and event is not read; true means the press was consumed and
     * should not close the screen.
     */
    fun handleBackKey(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           return handleBack()
        }
        return false
    }

    /**
     * Null until the first showErrorView call; after that the same view is reused.
     */
    var errorView: View? = null
        private set

    fun hideErrorView() {
        errorView?.visibility = View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureSettings() {
        webView.settings.apply {
            setSaveFormData(true)
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            setAppCacheEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            blockNetworkImage = false
            domStorageEnabled = true
            setLayoutAlgorithm(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                } else {
                    WebSettings.LayoutAlgorithm.NORMAL
                }
            )
        }
    }

    fun addProgressBar(container: FrameLayout) {
        if (progressEnabled) {
            // Initialize progress bar
            webProgress = WebProgress(context).apply {
                // A color of 0 counts as unset, so both set gives a two-color bar, only startColor
                // gives a solid bar, and only endColor keeps WebProgress's own colors.
                if (startColor != 0 && endColor != 0) {
                    this.setColors(startColor,endColor )
                } else if (startColor != 0) {
                    this.setColors(startColor, startColor)
                }


                setBarHeight(progressHeight)

                // setBarHeight receives the raw dp value, while the layout params need pixels,
                // hence the conversion here.
                val height = UrlHandler.dp2px(container.context, progressHeight)
                // Stays hidden until loadUrl calls show().
                visibility = View.GONE  // Initially hidden

                // The bar is added after the WebView in onCreate, so it is laid over the page's
                // top edge.
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height
                ).also { layoutParams ->
                    container.addView(this, layoutParams)
                }
            }
        }
    }

    fun setWebClientCallback(callback: WebClientCallback): WebViewWrapper {
        this.webViewClient.setWebClientCallback(callback)


        return this
    }

    fun setTitleProgressCallback(callback: TitleProgressCallback): WebViewWrapper {
        this.chromeClient.setTitleProgressCallback(callback)
        return this
    }
    @SuppressLint("SourceLockedOrientationActivity")
    fun handleBack(): Boolean {
        return when {
            chromeClient.isCustomViewShowing() -> {
                chromeClient.onHideCustomView()
                true
            }

            webView.canGoBack() -> {
                hideErrorView()
                webView.goBack()
                true
            }

            else -> false
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        container.addView(
            webView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        addProgressBar(container)
        webView.webChromeClient = chromeClient

    }

    /**
     * Children are removed and a blank document is loaded before stopLoading, and the chrome
     * client is detached before destroy, which runs last.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        chromeClient.customViewContainer()?.removeAllViews()
        container.removeAllViews()
        webView.removeAllViews()
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.stopLoading()
        webView.webChromeClient = null
        webView.destroy()
    }


    /**
     * onPause and onResume are paired, so every pauseTimers call is later matched by resumeTimers.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        webView.onPause()
        webView.pauseTimers() // 暂停所有Timer
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        webView.onResume()
        webView.resumeTimers() // 恢复所有Timer
    }



    fun loadUrl(url: String): WebViewWrapper {
        if (!TextUtils.isEmpty(url) &&
            url.endsWith("mp4") &&
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            webView.loadData(UrlHandler.videoHtml(url), "text/html", "UTF-8")
        } else {
            webView.loadUrl(url)
        }
        webProgress?.show()

        hideErrorView()

        return this
    }

    fun reload() {
        hideErrorView()
        webView.reload()
    }

    /**
     * On the first call the overlay is inflated, with errorLayoutRes 0 falling back to the default
     * layout. It is then added to the WebView's parent, and a tap on it calls reload. Any
     * exception, such as a parent that is not a FrameLayout, is only printed.
     */
    fun showErrorView() {
        try {
            var view: View? = errorView
            if (view == null) {
                val viewParent = webView.parent as FrameLayout
                if (errorLayoutRes == 0) {
                    view = LayoutInflater.from(viewParent.context)
                        .inflate(R.layout.my_web_view_load_url_error, null)
                } else {
                    view = LayoutInflater.from(viewParent.context)
                        .inflate(errorLayoutRes, null)
                }
                errorView = view
                errorView?.setOnClickListener {
                    reload()
                }
                viewParent.addView(errorView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            } else {
                view.visibility = View.VISIBLE
            }
            // The WebView is hidden so that only the overlay shows.
            webView.visibility = View.INVISIBLE

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
