package client

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri

/**
 * Helpers of the web view wrapper: the hosting activity, dp sizes, the video page and links that
 * leave the web view.
 */
object UrlHandler {

    /** The activity behind [context], unwrapping context wrappers; null if there is none. */
    fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** A page that plays the video at [url] in the full width. */
    fun videoHtml(url: String): String =
        "<html><body style=\"margin:0;background:#000\">" +
            "<video src=\"$url\" controls autoplay style=\"width:100%;height:100%\"></video>" +
            "</body></html>"

    /**
     * http(s) pages load in the web view (false). Any other scheme (tel:, mailto:, an app link) is
     * handed to the app that takes it, and the web view loads nothing (true).
     */
    fun shouldOverrideUrl(activity: Activity, url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") return false
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return true
    }
}
