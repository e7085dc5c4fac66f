/*
 * Walks the teen-mode screens end to end: turning the mode on with a new PIN, closing it, changing
 * or recovering the PIN, the daily prompt, the teen tab page and the time-up and clock dialogs.
 * Screens are built with Robolectric and driven by clicks and by typing digits into
 * PayPsdInputView. Robolectric delivers no activity results, so each test hands them back with
 * receiveResult, innermost screen first. Effects are checked on the shared WelvoMexState status,
 * on toasts, on the alarm manager and on the server's stored state, fetched again through
 * WelvoMexManager.
 */
package com.tallalix.welvomex

import android.app.Activity
import app.core.LiveConfig
import android.app.AlarmManager
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import callback.OnUpdateListener
import com.tallalix.welvomex.data.bean.TeenResponse
import com.tallalix.welvomex.mode.WelvoMexActivity
import com.tallalix.welvomex.password.ClosedPasswordActivity
import com.tallalix.welvomex.password.FindPwdActivity
import com.tallalix.welvomex.password.ModifyPwdActivity
import com.tallalix.welvomex.password.ModifyPwdCheckActivity
import com.tallalix.welvomex.password.PasswordActivity
import com.tallalix.welvomex.password.PasswordCheckActivity
import com.tallalix.welvomex.password.ResetPwdActivity
import com.tallalix.welvomex.views.PayPsdInputView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import viewmodel.TimeViewModel
import welvomex.control.TeenTestSupport
import testing.waitFor
import welvomex.control.WelvoMexManager
import welvomex.control.WelvoMexState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeenScreensTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The reset code returned by TeenTestSupport.setUp; the find-password screen must show and
     * copy it.
     */
    private lateinit var cid: String

    @Before
    fun setUp() {
        cid = TeenTestSupport.setUp(app)
    }

    /**
     * Builds and resumes an activity of the given class, with a plain intent for it unless one is
     * passed.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * A bare AppCompatActivity that hosts dialogs and fragments and receives results, with no teen
     * screen of its own.
     */
    private fun host(): AppCompatActivity = start(AppCompatActivity::class.java)

    /** Types the digits one by one, as the keyboard does, after clearing the field. */
    private fun type(activity: Activity, id: Int, digits: String) {
        val view = activity.findViewById<PayPsdInputView>(id)
        view.setText("")
        digits.forEach { view.append(it.toString()) }
    }

    /**
     * runBlocking waits for the fetch, so the callback has run before return; the !! fails the
     * test if it never ran.
     */
    private fun serverState(): TeenResponse {
        var r: TeenResponse? = null
        runBlocking { WelvoMexManager.fetchWelvoMex(app) { r = it } }
        return r!!
    }

    /**
     * Switches teen mode on at the server with this PIN, which later close and change steps must
     * match.
     */
    private fun turnOn(pwd: String) = runBlocking { WelvoMexManager.fetchWelvoMexStatus(app, 1, pwd) {} }

    private fun toast(id: Int) = app.getString(id)

    /** Hands the result that [from] set back to [to], as the system does when [from] finishes. */
    private fun returnResult(to: Activity, request: Intent, from: Activity) =
        shadowOf(to).receiveResult(request, shadowOf(from).resultCode, shadowOf(from).resultIntent)

    @Test
    fun teenPageOpensWithANewPasswordAndLinksItsOtherScreens() {
        val page = start(WelvoMexActivity::class.java)
        // The protocol text must hold exactly one clickable span; single fails on none or several.
        val span = (page.findViewById<TextView>(R.id.protocol_tview).text as Spanned)
            .let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        span.onClick(page.findViewById(R.id.protocol_tview))
        shadowOf(page).nextStartedActivity.let {
            assertEquals(TeenWebviewActivity::class.java.name, it.component!!.className)
            assertEquals(app.getString(R.string.teen_protocol_label), it.getStringExtra("wen_title"))
            assertEquals(LiveConfig.teenProUrl, it.getStringExtra("load_url"))
        }
        page.findViewById<View>(R.id.change_pwd_btn).performClick()
        assertEquals(ModifyPwdActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        page.findViewById<View>(R.id.close_teen_btn).performClick()
        // Closing is started for a result and changing the PIN is not, so only the close screen's
        // answer comes back to this page.
        assertEquals(ClosedPasswordActivity::class.java.name, shadowOf(page).nextStartedActivityForResult.intent.component!!.className)

        // Turning on takes two entries. PasswordActivity takes the new PIN and opens
        // PasswordCheckActivity, which finishes once the same PIN is typed again. Handing both
        // results back finishes the page, sets the status to 2 and leaves the server at status 1.
        page.findViewById<View>(R.id.open_teen_btn).performClick()
        val toPwd = shadowOf(page).nextStartedActivityForResult.intent
        val first = start(PasswordActivity::class.java, toPwd)
        type(first, R.id.password, "2580")
        val toCheck = shadowOf(first).nextStartedActivityForResult.intent
        assertEquals(PasswordCheckActivity::class.java.name, toCheck.component!!.className)
        val check = start(PasswordCheckActivity::class.java, toCheck)
        type(check, R.id.password, "2580")
        assertTrue(check.isFinishing)
        returnResult(first, toCheck, check)
        assertTrue(first.isFinishing)
        returnResult(page, toPwd, first)
        waitFor { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(2, WelvoMexState.statusLiveData().value)
        assertEquals(1, serverState().status)
    }

    @Test
    fun teenPageShowsTheWrongPasswordToast() {
        // The server holds 1111, so the 9999 handed back as if from the password screen gives the
        // wrong-PIN toast, and the page stays open.
        turnOn("1111")
        val page = start(WelvoMexActivity::class.java, Intent(app, WelvoMexActivity::class.java).putExtra("statue", 1))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.close_teen_layout).visibility)
        page.findViewById<View>(R.id.open_teen_btn).performClick()
        val request = shadowOf(page).nextStartedActivityForResult.intent
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("pwd", "9999").putExtra("statue", 1))
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(toast(R.string.teen_input_error_pwd), ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
    }

    @Test
    fun confirmingANewPasswordNeedsTheSameDigitsAndTheNetwork() {
        // The check screen compares entries against its pwd extra: 4321 against 1234 gives the
        // mismatch toast. With no active network, even a matching entry gives the no-network
        // toast, and the screen stays open.
        val check = start(PasswordCheckActivity::class.java, Intent(app, PasswordCheckActivity::class.java).putExtra("pwd", "1234"))
        type(check, R.id.password, "4321")
        assertEquals(toast(R.string.teen_check_error_pwd), ShadowToast.getTextOfLatestToast())
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        type(check, R.id.password, "1234")
        assertEquals(toast(R.string.no_network), ShadowToast.getTextOfLatestToast())
        assertFalse(check.isFinishing)
    }

    @Test
    fun closingChecksThePasswordOnTheServer() {
        turnOn("1234")
        // A daily alarm is set first, so the zero alarm count at the end shows that a successful
        // close cancels it.
        WelvoMexManager.scheduleDailyAlarm(app, 22, 100)
        val close = start(ClosedPasswordActivity::class.java)
        // A wrong PIN is rejected by the server with a toast. The right one finishes the screen
        // with RESULT_OK, statue 0 and the PIN in the result, and the server then reports status
        // 0.
        type(close, R.id.pwd_input_view, "0000")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(toast(R.string.teen_input_error_pwd), ShadowToast.getTextOfLatestToast())
        type(close, R.id.pwd_input_view, "1234")
        waitFor { close.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(close).resultCode)
        assertEquals(0, shadowOf(close).resultIntent.getIntExtra("statue", -1))
        assertEquals("1234", shadowOf(close).resultIntent.getStringExtra("pwd"))
        assertEquals(0, shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.size)
        assertEquals(0, serverState().status)
    }

    @Test
    fun changingThePasswordNeedsTheOldOne() {
        turnOn("1234")
        val modify = start(ModifyPwdActivity::class.java)
        // The find button opens ResetPwdActivity without waiting for a result.
        modify.findViewById<View>(R.id.find_btn).performClick()
        assertEquals(ResetPwdActivity::class.java.name, shadowOf(modify).nextStartedActivity.component!!.className)
        // Typing the old PIN opens ModifyPwdCheckActivity for a result; the new PIN is entered
        // there and the success toast confirms it.
        type(modify, R.id.pwd_input_view, "1234")
        val toCheck = shadowOf(modify).nextStartedActivityForResult.intent
        val check = start(ModifyPwdCheckActivity::class.java, toCheck)
        type(check, R.id.password, "5678")
        waitFor { check.isFinishing }
        assertEquals(toast(R.string.teen_modify_pwd_suceess), ShadowToast.getTextOfLatestToast())
        returnResult(modify, toCheck, check)
        assertTrue(modify.isFinishing)

        // Opened directly with pwd 1234 after the PIN became 5678, so the server refuses the
        // change: the failure toast shows and the screen stays open.
        val wrongOld = start(ModifyPwdCheckActivity::class.java, Intent(app, ModifyPwdCheckActivity::class.java).putExtra("pwd", "1234"))
        type(wrongOld, R.id.password, "0000")
        waitFor { ShadowToast.getTextOfLatestToast() == toast(R.string.teen_modify_pwd_failed) }
        assertEquals(toast(R.string.teen_modify_pwd_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(wrongOld.isFinishing)
        // Switching off with the old 1234 now returns code 403, which shows the server stored
        // 5678.
        assertEquals(403, runBlocking { var c = 0; WelvoMexManager.fetchWelvoMexStatus(app, 0, "1234") { c = it.code }; c })
    }

    @Test
    fun forgottenPasswordShowsTheResetCodeToCopy() {
        val reset = start(ResetPwdActivity::class.java)
        reset.findViewById<View>(R.id.appeal_layout).performClick()
        val toFind = shadowOf(reset).nextStartedActivity
        assertEquals(FindPwdActivity::class.java.name, toFind.component!!.className)
        val find = start(FindPwdActivity::class.java, toFind)
        // The email and notes texts must both contain the same fixed text.
        assertEquals(cid, find.findViewById<TextView>(R.id.reset_code_text).text.toString())
        assertTrue(find.findViewById<TextView>(R.id.email_desc_text).text.contains("测试应用"))
        assertTrue(find.findViewById<TextView>(R.id.notes_text).text.contains("测试应用"))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Each copy button replaces the primary clip: first with the reset code, with a success
        // toast, then with the email text.
        find.findViewById<View>(R.id.reset_code_copy).performClick()
        assertEquals(cid, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(toast(R.string.teen_find_pwd_copy_success), ShadowToast.getTextOfLatestToast())
        find.findViewById<View>(R.id.find_email_copy).performClick()
        assertEquals(app.getString(R.string.teen_find_pwd_email_text), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun dailyPromptOpensTeenModeOrFallsToThree() {
        val host = host()
        // With eduH5 false, the prompt's open action starts WelvoMexActivity for a result with
        // from 1.
        WelvoMexState.eduH5.value = false
        val dialog = WelvoMexManager.showWelvoMexDialog(host.supportFragmentManager)
        waitFor { dialog.view != null }
        dialog.requireView().findViewById<View>(R.id.open_layout).performClick()
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(WelvoMexActivity::class.java.name, request.component!!.className)
        assertEquals(1, request.getIntExtra("from", 0))
        // A result carrying the server's PIN sets the status to 2 and closes the prompt. A second
        // prompt handed 0000 sets the status to 3 instead.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("pwd", "1234").putExtra("statue", 1))
        waitFor { WelvoMexState.statusLiveData().value == 2 }
        assertEquals(2, WelvoMexState.statusLiveData().value)
        waitFor { dialog.dialog?.isShowing != true }
        assertFalse(dialog.dialog?.isShowing == true)

        val again = WelvoMexManager.showWelvoMexDialog(host.supportFragmentManager)
        waitFor { again.view != null }
        again.requireView().findViewById<View>(R.id.open_layout).performClick()
        val request2 = shadowOf(host).nextStartedActivityForResult.intent
        shadowOf(host).receiveResult(request2, Activity.RESULT_OK, Intent().putExtra("pwd", "0000").putExtra("statue", 1))
        waitFor { WelvoMexState.statusLiveData().value == 3 }
        assertEquals(3, WelvoMexState.statusLiveData().value)
    }

    @Test
    fun teenTabPageClosesTeenMode() {
        turnOn("1234")
        // The status is set to 2 directly so the page shows its teen-tab state, and turnOn gives
        // the server the matching on state.
        WelvoMexState.statusLiveData().value = 2
        val host = host()
        val page = WelvoMexFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The page's button starts ClosedPasswordActivity for a result on the host activity. After
        // the right PIN is typed and the result is handed back, the status drops to 0 and the
        // server turns the mode off.
        page.requireView().findViewById<View>(R.id.btn).performClick()
        val request = shadowOf(host).nextStartedActivityForResult.intent
        val close = start(ClosedPasswordActivity::class.java, request)
        type(close, R.id.pwd_input_view, "1234")
        waitFor { close.isFinishing }
        returnResult(host, request, close)
        waitFor { WelvoMexState.statusLiveData().value == 0 }
        assertEquals(0, WelvoMexState.statusLiveData().value)
        assertEquals(0, serverState().status)
    }

    @Test
    fun timeUpDialogUnlocksWithThePassword() {
        turnOn("1234")
        val host = host()
        // Mode 1 shows the night-slot text, and it is dismissed before mode 0 opens, so each text
        // is checked on its own dialog.
        val night = WelvoMexManager.showTimeOkDialog(host.supportFragmentManager, 1)
        waitFor { night.view != null }
        assertEquals(app.getString(R.string.teen_timeslot_des_text), night.requireView().findViewById<TextView>(R.id.teen_timeok_des).text)
        night.dismiss()
        val timeUp = WelvoMexManager.showTimeOkDialog(host.supportFragmentManager, 0)
        var unlocked = 0
        // The listener is set right after showing, before the view exists, and must be called
        // exactly once after the unlock.
        timeUp.setUpdateCallBack(object : OnUpdateListener {
            override fun onUpdateSuccess() { unlocked++ }
        })
        waitFor { timeUp.view != null }
        assertEquals(app.getString(R.string.teen_timeok_des_text), timeUp.requireView().findViewById<TextView>(R.id.teen_timeok_des).text)
        timeUp.requireView().findViewById<View>(R.id.teen_timeok_btn).performClick()
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(ClosedPasswordActivity::class.java.name, request.component!!.className)
        // Handing back the right PIN with statue 0 unlocks the dialog: the listener runs once and
        // the dialog closes.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("pwd", "1234").putExtra("statue", 0))
        waitFor { unlocked == 1 }
        assertEquals(1, unlocked)
        waitFor { timeUp.dialog?.isShowing != true }
        assertFalse(timeUp.dialog?.isShowing == true)
    }

    @Test
    fun clockDialogConfirmsToTheActivity() {
        val host = host()
        // The clock dialog confirms through the host activity's TimeViewModel, so the test reads
        // the view model scoped to that same activity.
        val dialog = TimeDialogFragment.create()
        dialog.show(host.supportFragmentManager, "timeDialog")
        waitFor { dialog.view != null }
        dialog.requireView().findViewById<View>(R.id.ok_btn).performClick()
        assertEquals(true, ViewModelProvider(host)[TimeViewModel::class.java].confirmed.value)
    }
}
