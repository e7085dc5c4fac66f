/*
 * Tests XyDetailActivity, which shows one agreement page in a WebView and lets the user agree or
 * decline it. The sp_name extra picks the agreement key and xy_url picks the page. AgreementStore
 * keeps an agreed flag per key. Each test stores a state, opens the screen, clicks its controls
 * and reads the store and the xy_agreement preferences back.
 */
package com.tallalix.commonxy

import android.content.Intent
import android.os.Looper
import android.view.View
import agreement.AgreementStore
import androidx.test.core.app.ApplicationProvider
import com.tallalix.commonxy.activity.XyDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import com.qujie.video.live.R

@RunWith(RobolectricTestRunner::class)
class XyDetailTest {
    private val url = "http://127.0.0.1:${StandInServer.PORT}/agreement/user.html"

    private fun page(key: String, url: String) = Intent(ApplicationProvider.getApplicationContext(), XyDetailActivity::class.java)
        .putExtra("sp_name", key).putExtra("xy_url", url)

    /**
     * Stores the agreed state before the screen is built, because the layout differs by state: the
     * second test expects the more view to be visible once the agreement is stored.
     */
    private fun open(agreed: Boolean): XyDetailActivity {
        AgreementStore.getInstance(ApplicationProvider.getApplicationContext()).setAgreed(agreed, "user_xy")
        return Robolectric.buildActivity(XyDetailActivity::class.java, page("user_xy", url)).setup().get()
    }

    @Test fun pageLoadsAndAgreeIsStored() {
        // Opens on a different key and URL first, so newIntent below must replace both the shown
        // page and the key that a later agree is stored under.
        val screen = Robolectric.buildActivity(XyDetailActivity::class.java, page("other_xy", "$url?other")).setup()
        // the open page is handed another agreement: it shows and stores that one
        val activity = screen.newIntent(page("user_xy", url)).get()
        assertEquals(url, shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.more).visibility)
        activity.findViewById<View>(R.id.agree_text).performClick()
        assertTrue(AgreementStore.getInstance(activity).isAgreed("user_xy"))
        // Agreeing both stores the flag and finishes the screen, and finishing writes a read time
        // under the key with the _read_time suffix.
        assertTrue(activity.isFinishing)
        // finishing the page reported it to the store
        assertTrue(activity.getSharedPreferences("xy_agreement", 0).getLong("user_xy_read_time", 0) > 0)
    }

    @Test fun disagreeSheetCancelClosesItAndOkStoresDisagreement() {
        val activity = open(true)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.more).visibility)
        activity.findViewById<View>(R.id.cancel_text).performClick()
        // The sheet is fetched again after the second cancel click, because the first one was
        // dismissed and a new one is shown.
        var sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.cancel).performClick()
        // Runs pending main-looper work from the click before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.cancel_text).performClick()
        sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.ok).performClick()
        assertFalse(AgreementStore.getInstance(activity).isAgreed("user_xy"))
        assertTrue(activity.isFinishing)
    }
}
