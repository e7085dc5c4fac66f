/*
 * Checks two teen-mode rules. The first is how WelvoMexObserver turns the server state, today's
 * prompt record and the network into the status held in WelvoMexState. The second is how
 * PayPsdInputView takes a four-digit PIN and reports it. The status test runs as one ordered
 * sequence: the first observe records today's prompt, and each fetch changes the server state that
 * later steps read.
 */
package com.tallalix.welvomex

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.utils.TeenModeStore
import com.tallalix.welvomex.views.PayPsdInputView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import welvomex.control.TeenTestSupport
import testing.waitFor
import welvomex.control.WelvoMexManager
import welvomex.control.WelvoMexState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeenRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TeenTestSupport.setUp(app)
    }

    /**
     * Clears the status, runs the observer's onCreate with a resumed owner and returns the value
     * it publishes.
     */
    private fun observe(): Int? {
        // Clearing to null first lets the wait below tell a fresh value from the previous step's.
        WelvoMexState.statusLiveData().value = null
        WelvoMexObserver(app).onCreate(TeenTestSupport.resumedOwner())
        waitFor { WelvoMexState.statusLiveData().value != null }
        return WelvoMexState.statusLiveData().value
    }

    @Test
    fun serverStateMapsToTheModeStatus() {
        // A prompt time of zero counts as not yet prompted today, so the next observe is the day's
        // first.
        TeenModeStore().putLongByKey("teen_save_same_day_open_dialog_time", 0)
        assertEquals(-2, observe())          // off, first time today: prompt without the education page
        assertEquals(0, observe())           // off, already prompted today
        runBlocking { WelvoMexManager.fetchWelvoMexStatus(app, 1, "1234") {} }
        assertEquals(2, observe())           // on, teen tabs

        // Only the Android ID changes before the second fetch, yet the result moves from teen tabs
        // to the education page, so the server's answer depends on the device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "edu-device")
        runBlocking { WelvoMexManager.fetchWelvoMexStatus(app, 1, "1234") {} }
        assertEquals(1, observe())           // on, education page (eduH5 from the server's data file)
        TeenModeStore().putLongByKey("teen_save_same_day_open_dialog_time", 0)
        runBlocking { WelvoMexManager.fetchWelvoMexStatus(app, 0, "1234") {} }
        assertEquals(-1, observe())          // off, first time today, with the education page

        // With no active network the result is offline, whatever server state is stored.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals(3, observe())           // offline
    }

    @Test
    fun pinFieldTakesFourDigitsAndReportsOnce() {
        val themed = android.view.ContextThemeWrapper(app, R.style.BaseTheme)
        val root = LayoutInflater.from(themed).inflate(R.layout.activity_close_pwd, null) as ViewGroup
        val field = root.findViewById<PayPsdInputView>(R.id.pwd_input_view)
        val events = mutableListOf<String>()
        field.setPasswordCompareCallback(object : PayPsdInputView.PasswordCompareCallback {
            override fun onInputComplete(inputPattern: String) { events.add("complete $inputPattern") }
            override fun onPasswordMatch(inputStr: String) { events.add("match $inputStr") }
            override fun onPasswordMismatch(pattern: String, inputPattern: String) { events.add("mismatch $inputPattern") }
        })
        "12345".forEach { field.append(it.toString()) }
        assertEquals("1234", field.text.toString())
        assertEquals(listOf("complete 1234"), events)
        // Once a compare password is set, each full entry reports match or mismatch instead of
        // complete, as the expected list shows.
        field.setComparePassword("1234")
        field.setText("1234")
        field.setText("4321")
        assertEquals(listOf("complete 1234", "match 1234", "mismatch 4321"), events)
        // The divider paint takes pwd_liner_color, which needs the BaseTheme wrapper used for
        // inflation.
        assertEquals(app.getColor(R.color.pwd_liner_color), field.dividerPaint.color)
    }
}
