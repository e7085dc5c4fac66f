/*
 * Checks how the live main screen applies teen-mode time limits. With teen status 2 and 25 minutes
 * already reported, the screen schedules a delay alarm about 15 minutes ahead, and pausing it
 * posts an online time of 25. With teen mode off on the first start of the day, the daily teen
 * fragment appears, the time report returns 200 and no auto.time. alarm is scheduled. Each test
 * starts from TeenTestSupport.setUp and presets agreement, so no agreement prompt gets in the way.
 */
package com.eltavo.video.live

import android.app.AlarmManager
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import viewmodel.ClosePwdViewModel
import agreement.AgreementStore
import app.draw.DrawSdk
import app.utils.TeenModeStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import welvomex.control.TeenTestSupport
import testing.waitFor
import welvomex.control.WelvoMexManager
import welvomex.control.WelvoMexState
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class TeenTabsTimeLimitTest {
    private val app: LiveApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun teenTabsCountTheAllowanceDown() {
        TeenTestSupport.setUp(app)
        runBlocking {
            // Both calls finish inside runBlocking before the screen is built, so the screen
            // starts from the state they leave behind.
            WelvoMexManager.fetchWelvoMexStatus(app, 1, "1234") {}
            WelvoMexManager.reportTeenTime(app, 25) {}
        }
        // today's reset already done; the update flag keeps the rest of the allowance from the night slot
        TeenModeStore().putLongByKey("teen_save_same_day_last_time", System.currentTimeMillis())
        TeenModeStore().setSaveUpdateState(true)
        AgreementStore.getInstance(app).setDefaultAgreed(true)
        val screen = Robolectric.buildActivity(LiveMainActivity::class.java).setup()
        val main = screen.get()
        // The result of this wait is not asserted; the next line checks the status itself.
        waitFor { DrawSdk.getInitStateLive().value == 1 && WelvoMexState.statusLiveData().value == 2 }
        assertEquals(2, WelvoMexState.statusLiveData().value)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Finds the one scheduled alarm whose PendingIntent carries the delay action; null while
        // there is none or more than one.
        fun delay() = alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation).savedIntent.action == "auto.time.delay.action" }
        waitFor { delay() != null }
        // Milliseconds until the alarm fires, which must be 15 minutes (900,000 ms) give or take
        // 10,000 ms for the time the test itself takes.
        val left = delay()!!.triggerAtTime - System.currentTimeMillis()
        assertTrue("15 minutes left, got $left ms", abs(left - 15 * 60_000L) < 10_000L)
        assertTrue(!main.isFinishing)
        // teen mode came on after the first resume: leaving adds the minutes since the screen opened
        val online = ViewModelProvider(main)[ClosePwdViewModel::class.java].onlineTime
        val before = online.value
        screen.pause()
        // Identity comparison: any newly posted value counts, even one equal to the old value.
        assertTrue(waitFor { online.value !== before })
        assertEquals(25, online.value!!.onlineTm)
    }

    @Test
    fun teenModeOffSetsNoLimits() {
        TeenTestSupport.setUp(app)
        // A stored time of zero makes this start the first of the day.
        TeenModeStore().putLongByKey("teen_save_same_day_open_dialog_time", 0L)
        AgreementStore.getInstance(app).setDefaultAgreed(true)
        val main = Robolectric.buildActivity(LiveMainActivity::class.java).setup().get()
        // teen mode off, first start of the day: the daily prompt
        waitFor { main.supportFragmentManager.findFragmentByTag("teen") != null }
        assertTrue(main.supportFragmentManager.findFragmentByTag("teen") != null)
        // the time report of the first fetch of the day has come back
        waitFor { ViewModelProvider(main)[ClosePwdViewModel::class.java].onlineTime.value != null }
        assertEquals(200, ViewModelProvider(main)[ClosePwdViewModel::class.java].onlineTime.value!!.code)
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("timeOk"))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Null actions are dropped, and any remaining action that starts with auto.time. would
        // break equality with the empty list.
        assertEquals(listOf<String>(), alarms.mapNotNull { shadowOf(it.operation).savedIntent.action }.filter { it.startsWith("auto.time.") })
    }
}
