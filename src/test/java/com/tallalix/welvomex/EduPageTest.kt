/*
 * Exercises the teen-mode education screen, where LiveEduActivity hosts EduFragment in its edu
 * frame. The fragment loads a site in a wrapped web view and schedules alarms against the daily
 * time allowance. Before each test, TeenTestSupport resets the shared teen state and teen mode is
 * switched on at the server with PIN 1234. openPage then reports the minutes already used and sets
 * the TeenModeStore flags before the activity starts. Results are read from Robolectric shadows:
 * the web view's last URL and script, the pending alarm intents, the fragment's child dialogs and
 * the results passed between activities.
 */
package com.tallalix.welvomex

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.eltavo.video.live.LiveEduActivity
import com.eltavo.video.live.LiveMainActivity
import com.tallalix.welvomex.mode.WelvoMexActivity
import com.tallalix.welvomex.password.ClosedPasswordActivity
import com.tallalix.welvomex.views.PayPsdInputView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import android.os.Looper
import kotlinx.coroutines.Job
import androidx.test.core.app.ApplicationProvider
import app.core.LiveConfig
import app.utils.TeenModeStore
import com.tallalix.web.WebViewWrapper
import com.tallalix.welvomex.data.bean.TeenTimeResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import viewmodel.ClosePwdViewModel
import welvomex.control.TeenTestSupport
import testing.waitFor
import welvomex.control.WelvoMexManager
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EduPageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val EDU_FRAME = com.qujie.video.live.R.id.edu_frame_layout
    /**
     * A getter, so each use looks up and shadows the alarm manager again instead of keeping one
     * from construction.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Before
    fun setUp() {
        TeenTestSupport.setUp(app)
        runBlocking { WelvoMexManager.fetchWelvoMexStatus(app, 1, "1234") {} }
    }

    /** X5 hands on to the system web view inside it, which Robolectric shadows. */
    private fun shadowWeb(wrapper: WebViewWrapper): ShadowWebView = shadowOf(wrapper.webView.view as android.webkit.WebView)

    /**
     * Reads EduFragment's private webViewWrapper field by reflection, so renaming that field
     * breaks every test that uses this.
     */
    private fun wrapperOf(page: EduFragment) =
        EduFragment::class.java.getDeclaredField("webViewWrapper").apply { isAccessible = true }.get(page) as WebViewWrapper

    /** Opens the education page with [minutes] already used today, the way the edu screen hosts it. */
    private fun openPage(minutes: Int): EduFragment {
        // Reports the used minutes to the server first, so the page's schedule starts from that
        // figure.
        runBlocking { WelvoMexManager.reportTeenTime(app, minutes) {} }
        // today's reset already done; the update flag keeps the rest of the allowance from the night slot
        TeenModeStore().putLongByKey("teen_save_same_day_last_time", System.currentTimeMillis())
        TeenModeStore().setSaveUpdateState(true)
        // The fragment may not be in the frame right after setup, so the lookup is polled before
        // the cast.
        val edu = Robolectric.buildActivity(LiveEduActivity::class.java).setup().get()
        waitFor { edu.supportFragmentManager.findFragmentById(EDU_FRAME) != null }
        return edu.supportFragmentManager.findFragmentById(EDU_FRAME) as EduFragment
    }

    /**
     * Finds the pending alarm whose intent has the delay action. singleOrNull gives null when
     * there is none or more than one, and the used-up test relies on that null.
     */
    private fun delayAlarm() = alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation).savedIntent.action == "auto.time.delay.action" }

    @Test
    fun pageLoadsHidesItsBannersAndSchedulesTheMinutesLeft() {
        val page = openPage(10)
        val web = shadowWeb(wrapperOf(page))
        assertEquals("https://www.zxx.edu.cn/", web.lastLoadedUrl)
        assertNotNull(web.getJavascriptInterface("EduJsd"))
        // Robolectric's web view loads nothing, so onPageFinished is called by hand to make the
        // page run its post-load script, which targets the fm-button elements.
        web.webViewClient.onPageFinished(wrapperOf(page).webView.view as android.webkit.WebView, web.lastLoadedUrl)
        assertTrue(web.lastEvaluatedJavascript.contains("getElementsByClassName(\"fm-button\")"))

        waitFor { delayAlarm() != null }
        // With 10 minutes used the alarm must fall 30 minutes from now, so 40 minutes a day in
        // all, which the next test uses up. The 10 s slack covers the time setup took.
        val left = delayAlarm()!!.triggerAtTime - System.currentTimeMillis()
        assertTrue("30 minutes left, got $left ms", abs(left - 30 * 60_000L) < 10_000L)
    }

    @Test
    fun usedUpAllowanceShowsTheTimeOkDialog() {
        // With all 40 minutes used, the time-up dialog opens in mode 0 with its own text, and no
        // delay alarm is left pending.
        val page = openPage(40)
        waitFor { page.childFragmentManager.findFragmentByTag("timeOk") != null }
        val dialog = page.childFragmentManager.findFragmentByTag("timeOk") as TeenTimeOkDialogFragment
        assertEquals(0, dialog.mode)
        assertEquals(app.getString(R.string.teen_timeok_des_text), dialog.requireView().findViewById<TextView>(R.id.teen_timeok_des).text)
        assertEquals(null, delayAlarm())
    }

    @Test
    fun nightAlarmShowsTheNightDialogAndMorningAlarmClosesIt() {
        val page = openPage(10)
        waitFor { delayAlarm() != null }
        // Sends the pending intent of the one alarm with the given action, as if it went off.
        // single throws if that alarm is missing or doubled.
        fun fire(action: String) = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == action }.operation!!.send()
        fire("auto.time.night.clock.action")
        waitFor { page.childFragmentManager.findFragmentByTag("timeOk") != null }
        val night = page.childFragmentManager.findFragmentByTag("timeOk") as TeenTimeOkDialogFragment
        // Mode 1 is the night-slot form of the same dialog, with a different description text; the
        // morning alarm then removes it.
        assertEquals(1, night.mode)
        assertEquals(app.getString(R.string.teen_timeslot_des_text), night.requireView().findViewById<TextView>(R.id.teen_timeok_des).text)
        fire("auto.time.mon.clock.action")
        waitFor { !night.isAdded }
        assertFalse(night.isAdded)
    }

    @Test
    fun clockGapShowsTheTimeDialog() {
        val page = openPage(10)
        val viewModel = ViewModelProvider(page)[ClosePwdViewModel::class.java]
        // Waits until the view model has no running coroutine children, so the real server answer
        // cannot arrive later and overwrite the value set below.
        waitFor { delayAlarm() != null && viewModel.viewModelScope.coroutineContext[Job]!!.children.none() }
        shadowOf(Looper.getMainLooper()).idle()
        // the server's answer, with its clock 10 minutes ahead of the device's
        val now = (System.currentTimeMillis() / 1000 + 600).toInt()
        (viewModel.onlineTime as MutableLiveData).value =
            TeenTimeResponse(200, false, now, 10)
        // The page compares the server time in the response with the device clock and, for this
        // 600 s gap, shows the dialog under the timeDialog tag.
        waitFor { page.childFragmentManager.findFragmentByTag("timeDialog") != null }
        assertTrue(page.childFragmentManager.findFragmentByTag("timeDialog") is TimeDialogFragment)
    }

    @Test
    fun exitWithTheRightPasswordReturnsToTheMainScreen() {
        // Exit passes through three screens. The edu screen opens WelvoMexActivity with statue 1,
        // and that screen opens ClosedPasswordActivity. Robolectric delivers no activity results,
        // so each result is handed back by hand, innermost first.
        val edu = openPage(10).requireActivity()
        edu.findViewById<View>(R.id.exit_edu).performClick()
        val toTeenPage = shadowOf(edu).nextStartedActivityForResult.intent
        assertEquals(1, toTeenPage.getIntExtra("statue", -1))
        val teenPage = Robolectric.buildActivity(WelvoMexActivity::class.java, toTeenPage).setup().get()
        teenPage.findViewById<View>(R.id.close_teen_btn).performClick()
        val toClose = shadowOf(teenPage).nextStartedActivityForResult.intent
        val close = Robolectric.buildActivity(ClosedPasswordActivity::class.java, toClose).setup().get()
        // The field is cleared and the digits are appended one at a time. The close screen
        // finishes on its own once the server accepts 1234.
        close.findViewById<PayPsdInputView>(R.id.pwd_input_view).apply { setText(""); "1234".forEach { append(it.toString()) } }
        waitFor { close.isFinishing }
        shadowOf(teenPage).receiveResult(toClose, shadowOf(close).resultCode, shadowOf(close).resultIntent)
        assertTrue(teenPage.isFinishing)
        shadowOf(edu).receiveResult(toTeenPage, shadowOf(teenPage).resultCode, shadowOf(teenPage).resultIntent)
        assertTrue(edu.isFinishing)
        val main = shadowOf(edu).nextStartedActivity
        assertEquals(LiveMainActivity::class.java.name, main.component!!.className)
        assertEquals(1, main.getIntExtra("statue", 0))
    }

    @Test
    fun protocolPageLoadsGoesBackThroughHistoryAndShowsTheErrorView() {
        // TeenWebviewActivity takes the page from load_url and its action-bar title from
        // wen_title.
        val url = LiveConfig.teenProUrl
        val intent = Intent(app, TeenWebviewActivity::class.java).putExtra("load_url", url).putExtra("wen_title", "协议")
        val page = Robolectric.buildActivity(TeenWebviewActivity::class.java, intent).setup().get()
        assertEquals("协议", page.supportActionBar!!.title)
        val wrapper = page.webViewWrapper!!
        val system = wrapper.webView.view as android.webkit.WebView
        assertEquals(url, shadowOf(system).lastLoadedUrl)

        // the user follows a link: back returns to the first page, the next back closes the screen
        shadowOf(system).pushEntryToHistory(url)
        shadowOf(system).pushEntryToHistory("$url#second")
        // With two history entries, back calls goBack on the web view and leaves the screen open.
        page.onBackPressed()
        assertEquals(1, shadowOf(system).goBackInvocations)
        assertFalse(page.isFinishing)

        // Error code -2 is WebViewClient's host-lookup failure; the wrapper then hides the web
        // view (INVISIBLE) and shows its error view.
        shadowOf(system).webViewClient.onReceivedError(system, -2, "net::ERR_NAME_NOT_RESOLVED", url)
        assertEquals(View.VISIBLE, wrapper.errorView!!.visibility)
        assertEquals(View.INVISIBLE, wrapper.webView.visibility)
        // Clicking the error view hides it (GONE) and reloads the page once.
        wrapper.errorView!!.performClick()
        assertEquals(View.GONE, wrapper.errorView!!.visibility)
        assertEquals(1, shadowOf(system).reloadInvocations)
        // After the earlier goBack the web view has no page left to return to, so this back press
        // finishes the screen.
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
