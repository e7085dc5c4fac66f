/*
 * Passes the X5 web view's chrome events to the wrapper. Progress and titles go to the progress
 * bar and to an optional callback. A fullscreen request moves the page's view into a holder on the
 * activity's decor view. File requests run through an activity-result launcher. The fullscreen
 * state is three fields (customView, customViewCallback and fullscreenHolder), which
 * onShowCustomView sets together and onHideCustomView clears together. filePathCallback holds one
 * pending file request until a result or a newer request answers it.
 */
package client

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import com.tallalix.web.FullscreenHolder
import com.tallalix.web.R
import com.tallalix.web.WebViewWrapper
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * The wrapper's chrome client: shows a page's fullscreen view (video) in a [FullscreenHolder] over
 * the activity, picks files for the page through [resultCaller], and moves the progress bar and the
 * [TitleProgressCallback] along with the page.
 */
class CustomChromeClient(
    private val wrapper: WebViewWrapper,
    resultCaller: ActivityResultCaller,
) : WebChromeClient() {

    private var titleProgressCallback: TitleProgressCallback? = null
    private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var fullscreenHolder: FullscreenHolder? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    // Registered here, while the activity or fragment is still being created
    private val fileChooser = resultCaller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // A cancelled pick, or a result without data, answers the page with null.
        val uris: Array<Uri>? = if (result.resultCode != Activity.RESULT_OK || data == null) {
            null
        } else {
            val clip = data.clipData
            // A multiple selection arrives in clipData with one Uri per item. A single pick
            // arrives only as data.data and gives a one-item array, or null when that is absent.
            if (clip != null) Array(clip.itemCount) { clip.getItemAt(it).uri }
            else data.data?.let { arrayOf(it) }
        }
        filePathCallback?.onReceiveValue(uris)
        // Cleared after answering, so that a later result cannot answer the same callback a second
        // time.
        filePathCallback = null
    }

    fun setTitleProgressCallback(callback: TitleProgressCallback) {
        titleProgressCallback = callback
    }

    /**
     * True from a shown fullscreen view until it is hidden.
     */
    fun isCustomViewShowing(): Boolean = customView != null

    /**
     * Null when no fullscreen view is showing.
     */
    fun customViewContainer(): ViewGroup? = fullscreenHolder

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        wrapper.webProgress?.setProgress(newProgress)
        titleProgressCallback?.onProgressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        titleProgressCallback?.onReceivedTitle(title)
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        val activity = UrlHandler.findActivity(wrapper.webView.context)
        // With no view, no activity, or a fullscreen view already showing, the request is refused
        // at once by reporting the view as hidden.
        if (view == null || activity == null || customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        val holder = FullscreenHolder(activity)
        holder.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        (activity.window.decorView as FrameLayout).addView(holder, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        fullscreenHolder = holder
        customView = view
        customViewCallback = callback
        // INVISIBLE keeps the web view in the layout while the holder covers it.
        wrapper.webView.visibility = View.INVISIBLE
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onHideCustomView() {
        // A hide call with nothing showing leaves the state and the orientation unchanged.
        if (customView == null) return
        val activity = UrlHandler.findActivity(wrapper.webView.context)
        fullscreenHolder?.let {
            it.removeAllViews()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        fullscreenHolder = null
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        wrapper.webView.visibility = View.VISIBLE
        // Orientation goes back to portrait, whatever was set before fullscreen.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // A chooser still open gets no files, so the page can ask again
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
        val title = wrapper.webView.context.getString(R.string.my_web_view_string_open_file_chooser)
        fileChooser.launch(Intent.createChooser(pick, title))
        // Returning true tells the web view that the callback will be answered later, by the
        // launcher's result.
        return true
    }
}
