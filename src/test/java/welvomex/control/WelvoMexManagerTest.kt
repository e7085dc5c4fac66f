package welvomex.control

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.ServerSettings
import app.utils.Md5Utils
import com.tallalix.welvomex.data.bean.TeenStatusResponse
import com.tallalix.welvomex.data.bean.TeenTimeResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone
import testing.waitFor
import welvomex.WelvoMexControl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelvoMexManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TeenTestSupport.setUp(app)
    }

    /**
     * Returns null when the callback never runs; runBlocking makes the call finish before r is
     * read.
     */
    private fun status(status: Int, pwd: String): TeenStatusResponse? {
        var r: TeenStatusResponse? = null
        runBlocking { WelvoMexManager.fetchWelvoMexStatus(app, status, pwd) { r = it } }
        return r
    }

    private fun report(minutes: Int): TeenTimeResponse? {
        var r: TeenTimeResponse? = null
        runBlocking { WelvoMexManager.reportTeenTime(app, minutes) { r = it } }
        return r
    }

    @Test
    fun newDeviceIsOffThenPasswordGuardsIt() {
        runBlocking {
            WelvoMexManager.fetchWelvoMex(app) {
                assertEquals(200, it.code)
                assertEquals(0, it.status)
                assertEquals(0, it.onlineTm)
                assertTrue(kotlin.math.abs(it.now - System.currentTimeMillis() / 1000) < 5)
            }
        }
        // Turning on (1) with "1234" sets the password, so turning off with "0000" gets 403 and
        // with "1234" gets 200.
        assertEquals(200, status(1, "1234")?.code)
        assertEquals(403, status(0, "0000")?.code)
        assertEquals(200, status(0, "1234")?.code)
        runBlocking { WelvoMexManager.fetchWelvoMex(app) { assertEquals(0, it.status) } }
    }

    @Test
    fun passwordsTravelAsMd5AndChangeOnlyWithTheOldOne() {
        // Pins Md5Utils to the standard MD5 hex digest of "1234".
        assertEquals("81dc9bdb52d04dc20036dbd8313ed055", Md5Utils.instance.md5("1234"))
        status(1, "1234")
        var code = 0
        runBlocking { WelvoMexManager.updatePassword(app, "9999", "5678") { code = it.code } }
        assertEquals(403, code)
        runBlocking { WelvoMexManager.updatePassword(app, "1234", "5678") { code = it.code } }
        assertEquals(200, code)
        // After the change only the new password turns the mode off.
        assertEquals(403, status(0, "1234")?.code)
        assertEquals(200, status(0, "5678")?.code)
    }

    @Test
    fun reportedMinutesAddUpAndMinusOneResetsThem() {
        // The server keeps a running total: 5, then 5+7=12, then 0 adds nothing; -1 resets and is
        // echoed as -1, after which the total reads 0.
        assertEquals(5, report(5)?.onlineTm)
        assertEquals(12, report(7)?.onlineTm)
        assertEquals(12, report(0)?.onlineTm)
        assertEquals(-1, report(-1)?.onlineTm)
        assertEquals(0, report(0)?.onlineTm)
    }

    @Test
    fun unreachableServerCallsNothing() {
        // Nothing listens on port 1, so the call fails and report returns null; the next test's
        // setUp builds WelvoMexControl again with the configured URL.
        System.setProperty("teen.base.url", "http://127.0.0.1:1/teen/")
        try {
            WelvoMexControl.baseUrl(ServerSettings.url("teen.base.url")).build()
            assertNull(report(3))
        } finally {
            System.clearProperty("teen.base.url")
        }
    }

    @Test
    fun dailyAlarmsFireThroughTheReceiverIntoTimeOk() {
        val seen = mutableListOf<Int>()
        WelvoMexManager.observeTimeOk(TeenTestSupport.resumedOwner()) { seen.add(it) }
        // The hours are 22 and 6; 100 and 101 are the request codes.
        WelvoMexManager.scheduleDailyAlarm(app, 22, 100)
        WelvoMexManager.scheduleDailyAlarm(app, 6, 101)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(2, alarms.size)
        // Reads the trigger hour in GMT+8, whatever the device zone is.
        fun hourOf(action: String) = alarms.single { shadowOf(it.operation).savedIntent.action == action }.let {
            Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply { timeInMillis = it.triggerAtTime }.get(Calendar.HOUR_OF_DAY)
        }
        assertEquals(22, hourOf("auto.time.night.clock.action"))
        assertEquals(6, hourOf("auto.time.mon.clock.action"))
        for (action in listOf("auto.time.night.clock.action", "auto.time.mon.clock.action")) {
            alarms.single { shadowOf(it.operation).savedIntent.action == action }.operation!!.send()
            // The night alarm is expected to post 1 and the morning alarm 2, so the wait ends at
            // one or two seen values.
            waitFor { seen.size == 2 || (action.contains("night") && seen.size == 1) }
        }
        assertEquals(listOf(1, 2), seen)
        assertEquals(-1, WelvoMexObservable.timeOk().value)
    }

    @Test
    fun morningAlarmIsAheadAt0600GMT8WhateverTheDeviceZone() {
        val zone = TimeZone.getDefault()
        // Etc/GMT+12 is UTC-12, twenty hours behind GMT+8, so the device zone cannot give 06:00
        // GMT+8 by accident.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"))
        try {
            WelvoMexManager.scheduleDailyAlarm(app, 6, 101)
            val at = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single().triggerAtTime
            val ahead = at - System.currentTimeMillis()
            assertTrue("$ahead ms", ahead > 0 && ahead <= 24 * 3600_000L)
            // Adding eight hours and taking the result modulo a day gives the offset from GMT+8
            // midnight: 06:00:01 is 21,601,000 ms.
            assertEquals((6 * 3600 + 1) * 1000L, Math.floorMod(at + 8 * 3600_000L, 24 * 3600_000L))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun delayAlarmFiresZeroAndNegativeDelayPostsZeroAtOnce() {
        val seen = mutableListOf<Int>()
        WelvoMexManager.observeTimeOk(TeenTestSupport.resumedOwner()) { seen.add(it) }
        // A negative delay posts 0 at once without waiting for an alarm.
        WelvoMexManager.scheduleDelayAlarm(app, -5)
        waitFor { seen.isNotEmpty() }
        assertEquals(listOf(0), seen)

        val am = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        WelvoMexManager.checkAndSchedule(app, 600)
        // the 06:00 and 22:00 alarms, plus the delay alarm unless it is night now (then 1 is posted)
        val delay = am.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action == "auto.time.delay.action" }
        delay.forEach { it.operation!!.send() }
        waitFor { seen.size == 2 }
        // With no delay alarm, 1 was posted directly; otherwise firing the delay alarm posts 0.
        assertEquals(if (delay.isEmpty()) listOf(0, 1) else listOf(0, 0), seen)
        WelvoMexManager.cancelAllAlarms(app)
        // Cancelling removes every alarm scheduled above, including the daily ones.
        assertEquals(0, am.scheduledAlarms.size)
    }
}
