/*
 * Checks the teen tool screen: its state text follows WelvoMexState's status, and each row starts
 * its own screen or action. Status 2 shows the open text and 0 the default one. The mode row opens
 * WelvoMexActivity with statue 0, and the phone row starts a dial intent. The report row opens the
 * feedback screen only while a network is active and otherwise shows a no-network toast. next
 * takes the next recorded activity start off Robolectric's list, so each click is checked against
 * the start it produced.
 */
package com.eltavo.video.teen

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.sdk.android.feedback.impl.FeedbackActivity
import com.qujie.video.live.R
import com.tallalix.welvomex.mode.WelvoMexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.startChainOver
import welvomex.control.WelvoMexState

@RunWith(RobolectricTestRunner::class)
class TeenToolTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    @Test fun rowsAndStateText() {
        // the start chain is over
        assertTrue(startChainOver())
        val activity = Robolectric.buildActivity(TeenToolActivity::class.java).setup().get()
        val state = activity.findViewById<TextView>(R.id.teen_state_text)
        WelvoMexState.statusLiveData().value = 2
        // Runs pending main-looper work so the screen's reaction to the new status is applied
        // before the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.teen_tool_state_open_text), state.text)
        WelvoMexState.statusLiveData().value = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.teen_tool_state_text), state.text)
        activity.findViewById<android.view.View>(R.id.teen_mode_layout).performClick()
        // -1 comes back only when the statue extra is absent, so a missing extra fails too.
        next()!!.let { assertEquals(WelvoMexActivity::class.java.name, it.component!!.className); assertEquals(0, it.getIntExtra("statue", -1)) }
        activity.findViewById<android.view.View>(R.id.teen_tel_layout).performClick()
        assertEquals(Intent.ACTION_DIAL, next()!!.action)
        activity.findViewById<android.view.View>(R.id.teen_report_layout).performClick()
        assertEquals(FeedbackActivity::class.java.name, next()!!.component!!.className)
        // With no active network the same row must start nothing and show a toast instead.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.findViewById<android.view.View>(R.id.teen_report_layout).performClick()
        assertNull(next())
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
    }
}
