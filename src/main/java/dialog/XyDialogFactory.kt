/*
 * create wraps an XyMainView, configured with spannable text and the caller's callback, in a
 * LoadingDialog themed with XyMainDialogStyle. content builds the text from five string resources
 * in order, with the second and fourth made clickable by link. Each link opens XyDetailActivity
 * with its URL resource under the "xy_url" extra.
 */
package dialog

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import agreement.XyMainConfig
import com.qujie.video.live.R
import com.tallalix.commonxy.activity.XyDetailActivity
import com.tallalix.commonxy.view.XyMainView
import widget.LoadingDialog

/** Builds the privacy prompt: an XyMainView whose text links to the user agreement and privacy policy. */
object XyDialogFactory {

    fun create(activity: Activity, callback: XyMainView.ViewCallback): LoadingDialog {
        val view = XyMainView(activity)
        // Only the content and the callback are passed; the other five XyMainConfig arguments are
        // null.
        view.bindConfig(XyMainConfig(content(activity), null, callback, null, null, null, null))
        return LoadingDialog(activity, view, R.style.XyMainDialogStyle)
    }

    private fun content(activity: Activity): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(activity.getString(R.string.xy_content_1))
        link(activity, ssb, activity.getString(R.string.xy_content_2), activity.getString(R.string.user_agreement_xy_url))
        ssb.append(activity.getString(R.string.xy_content_3))
        link(activity, ssb, activity.getString(R.string.xy_content_4), activity.getString(R.string.privacy_xy_url))
        ssb.append(activity.getString(R.string.xy_content_5))
        return ssb
    }

    private fun link(activity: Activity, ssb: SpannableStringBuilder, text: String, url: String) {
        // start is taken before appending, so the span covers exactly the appended text. For
        // example, 40 characters already present and a 6-character link give a span from 40 to 46.
        // The exclusive flags keep later appends out of the span.
        val start = ssb.length
        ssb.append(text)
        // The colour is read once here and captured by the span, not on every redraw.
        val linkColor = activity.getColor(R.color.xy_link_color)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.startActivity(Intent(activity, XyDetailActivity::class.java).putExtra("xy_url", url))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                // Turning the underline off overrides ClickableSpan's default underlined link
                // look.
                ds.isUnderlineText = false
            }
        }, start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
