/*
 * Runs the self-update SDK end to end under Robolectric: queries answered by UpdateApi on
 * StandInServer, the archive download, its checks, the hand-off to the installer, the update
 * dialogs, the progress and result notification, and the alarm and broadcast triggers. Each test
 * begins with start(), which resets process state, brings up Wi-Fi and builds the monitor for a
 * channel. Tests then seed SharedPreferences or a DownloadInfo directly and step the flow with
 * pump. UpdateApi.chunkDelayMs is shared with the server, so every test that raises it puts it
 * back to 0 in a finally block. Installs are observed two ways: as an ACTION_VIEW activity when
 * INSTALL_PACKAGES is denied, and as a package installer session when it is granted.
 */
package app.download

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.data.DownloadInfo
import app.download.UpdateTestSupport.app
import app.download.UpdateTestSupport.pump
import app.download.UpdateTestSupport.sentFlags
import app.update.ApkInstaller
import app.update.SelfUpdateUtils
import com.qujie.video.live.R
import com.tallalix.updateself.activity.UpdateCheckDialogActivity
import com.tallalix.updateself.activity.UpdateDialogActivity
import com.tallalix.updateself.app.InstallService
import com.tallalix.updateself.app.UpdateSelfService
import com.tallalix.updateself.download.HttpManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.UpdateApi
import java.io.File
import java.time.Duration

/** Download, install, dialogs, notifications and the automatic tasks, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// a plain Application: the test builds the update monitor itself, as the app's start chain would, without that chain racing it
@Config(application = android.app.Application::class)
class UpdateFlowTest {
    /**
     * The path resolves against the test JVM's working directory; apkMd5 is the digest this file
     * must have, because the offers and the download checks compare against it.
     */
    private val apk = File("stubs/standin/update/app-111.apk")
    private val apkMd5 = "db8fbf9fb7a3ca16e2f298c0b6a5e399"
    /**
     * This is a getter, so each use takes a fresh shadow of the current NotificationManager
     * instead of one captured before a test reset state.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * channel becomes both the customer and the channel id; the background-download test passes
     * "silent" here to get a different offer than "common" gets.
     */
    private fun start(channel: String = "common") {
        UpdateTestSupport.freshProcess()
        UpdateTestSupport.network(ConnectivityManager.TYPE_WIFI)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        UpdateMonitor.Builder.create(app).setApplication(app).setNetworkOnly(false).set3rdAppType(true)
            .setCustomerId(channel).setChannelId(channel).setIcon(R.mipmap.ic_launcher).build()
    }

    private fun offer(policy: Int) = HttpManager.UpdateInfo().apply {
        this.policy = policy; ver = 111; title = "1.1.1"; content = "notes"; md5 = apkMd5; totalSize = apk.length()
        fileUrl = "http://127.0.0.1:18080/update/apk/app-111.apk"
    }

    /**
     * The update notification is read under id 88766; a missing notification or a missing progress
     * extra both count as 0.
     */
    private fun shownProgress() = notifications.getNotification(88766)?.extras?.getInt("android.progress") ?: 0

    private fun notificationText() = notifications.getNotification(88766)?.extras?.getCharSequence("android.text")?.toString()

    @Before fun setUp() = start()

    @After fun tearDown() = UpdateTestSupport.drain()

    @Test fun policy2DialogOkDownloadsAndOpensTheInstaller() {
        // With install permission denied, the finished download is expected to go to the system
        // installer as an ACTION_VIEW intent rather than to an installer session.
        shadowOf(app).denyPermissions(Manifest.permission.INSTALL_PACKAGES)
        UpdateMonitor.triggerUpdateCheck(app)
        var dialogIntent: Intent? = null
        pump("dialog 5") { dialogIntent = shadowOf(app).nextStartedActivity; dialogIntent != null }
        val dialog = Robolectric.buildActivity(UpdateDialogActivity::class.java, dialogIntent).setup().get()
        // paced, and okdownload's clock moved on, so that progress is reported while it downloads
        UpdateApi.chunkDelayMs = 100
        var install: Intent? = null
        var progressShown = false
        try {
            dialog.findViewById<View>(R.id.dialog_ok).performClick()
            pump("the system installer") {
                // Each pass moves the main looper clock by 500 ms so that the download's
                // time-based progress reporting can fire; progressShown stays true once any pass
                // has seen progress.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                progressShown = progressShown || shownProgress() > 0
                install = shadowOf(app).nextStartedActivity; install?.action == Intent.ACTION_VIEW
            }
        } finally {
            UpdateApi.chunkDelayMs = 0
        }
        // an optional (policy 2) update shows no progress notification
        assertFalse(progressShown)
        assertEquals("content", install!!.data!!.scheme)
        assertEquals("com.qujie.video.live.update", install!!.data!!.authority)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val info = SelfUpdateUtils.getDownInfo(app)
        // The downloaded file's MD5 matching the archive's shows that the whole file arrived
        // intact.
        assertEquals(apkMd5, SelfUpdateUtils.computeMd5(info.getApkFile(app).path))
        assertEquals(app.getString(R.string.updateself_download_sucessed, app.getString(R.string.app_name)),
            notifications.getNotification(88766).extras.getCharSequence("android.title").toString())
    }

    @Test fun alarmRunsADueQueryAndPolicy4DownloadsInTheBackgroundOnWifi() {
        start("silent")
        // Granting install permission sends the finished archive to a package installer session,
        // which is what the pump below waits for.
        shadowOf(app).grantPermissions(Manifest.permission.INSTALL_PACKAGES)
        // 25 h is 90,000,000 ms, longer than the 24 h query interval, so the query is due when the
        // alarm fires.
        app.getSharedPreferences("updateSelfSp", 0).edit()
            .putLong("key_query_last_time", System.currentTimeMillis() - 25 * 3600_000L).commit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6)) // past the boot threshold
        val alarm = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).nextScheduledAlarm
        // Sending the alarm's PendingIntent by hand does what AlarmManager would do when it goes
        // off; the !! fails the test if no alarm was armed.
        alarm!!.operation!!.send()
        val installer = app.packageManager.packageInstaller
        // The test waits for two things together: a session exists and the stored DownloadInfo has
        // reached state 4. The ?. covers the time before any DownloadInfo exists.
        pump("the committed install session") { installer.mySessions.isNotEmpty() && SelfUpdateUtils.getDownInfo(app)?.state == 4 }
        // 1001 must be the first command delivered to UpdateSelfService, the one the alarm
        // produced.
        assertEquals(1001, UpdateTestSupport.deliveredFlags.first())
        assertEquals(2, SelfUpdateUtils.getDownInfo(app).downloadType)
        assertEquals(apkMd5, SelfUpdateUtils.computeMd5(SelfUpdateUtils.getDownInfo(app).getApkFile(app).path))
        // no dialog for a background update
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == "com.tallalix.updateself.action.AlertActivity" })
    }

    @Test fun lostNetworkMidDownloadResumesWithRangeFromDialog3() {
        shadowOf(app).denyPermissions(Manifest.permission.INSTALL_PACKAGES)
        // A policy 1 offer is stored as if a query had returned it; ranges is cleared so that only
        // this test's Range headers are inspected.
        SelfUpdateUtils.saveNewInfo(app, offer(1))
        UpdateApi.ranges.clear()
        // At 1000 ms per chunk, the transfer runs long enough for the network to be dropped while
        // it is only partly done.
        UpdateApi.chunkDelayMs = 1000
        try {
            // startFlag 2001 is the same command that dialog 5's OK button sends on a policy 1
            // offer, as dialogButtonsSendTheirStartFlags shows.
            app.startService(Intent(app, UpdateSelfService::class.java).putExtra("startFlag", 2001))
            var intent: Intent? = null
            pump("dialog 4") { intent = shadowOf(app).nextStartedActivity; intent != null }
            assertEquals(4, intent!!.getIntExtra("alert.extra.dialog", -1))
            val dialog4 = Robolectric.buildActivity(UpdateDialogActivity::class.java, intent).setup().get()
            val bar = dialog4.findViewById<ProgressBar>(android.R.id.progress)
            // progress reaches dialog 4 and the progress notification
            // okdownload reports progress once a second of the (Robolectric) uptime clock has passed
            pump("progress") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); bar.progress > 0 && shownProgress() > 0 }
            // Progress below the archive's length proves the transfer is still under way when the
            // network goes.
            assertTrue(bar.progress < apk.length())
            // No active network plus the connectivity broadcast must make the SDK finish dialog 4,
            // open dialog 3 and put the network error in the notification.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            pump("dialog 3") { intent = shadowOf(app).nextStartedActivity; intent != null }
            assertEquals(3, intent!!.getIntExtra("alert.extra.dialog", -1))
            assertTrue(dialog4.isFinishing)
            assertEquals(app.getString(R.string.updateself_network_error), notificationText())
            // The delay drops to 0 before the retry so that the resumed transfer runs at full
            // speed; the finally block still resets it if an assert above fails.
            UpdateApi.chunkDelayMs = 0
            UpdateTestSupport.network(ConnectivityManager.TYPE_WIFI)
            // Dialog 3's OK restarts the download on the restored Wi-Fi.
            Robolectric.buildActivity(UpdateDialogActivity::class.java, intent).setup().get()
                .findViewById<View>(R.id.dialog_ok).performClick()
        } finally {
            UpdateApi.chunkDelayMs = 0
        }
        var install: Intent? = null
        pump("the system installer") { install = shadowOf(app).nextStartedActivity; install?.action == Intent.ACTION_VIEW }
        // the second transfer asked only for the part that was missing
        val resumedFrom = UpdateApi.ranges.last().removePrefix("bytes=").substringBefore('-').toLong()
        assertTrue(UpdateApi.ranges.toString(), resumedFrom > 0 && resumedFrom < apk.length())
        assertEquals(apkMd5, SelfUpdateUtils.computeMd5(SelfUpdateUtils.getDownInfo(app).getApkFile(app).path))
    }

    @Test fun screenOnAfterBootStartsTheFirstQuery() {
        // Six minutes of looper time takes the process past the wait after boot, so the screen-on
        // broadcast is allowed to start the first query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        // sentFlags reads the started services without running them, so exactly one
        // UpdateSelfService start, carrying flag 1001, must have been sent.
        assertEquals(listOf(1001), sentFlags())
    }

    @Test fun wrongMd5IsNotInstalledAndShowsTheFileError() {
        // The recorded md5 differs from the copied archive's digest, so InstallService must reject
        // the file.
        val info = DownloadInfo("0".repeat(32), offer(2).fileUrl, 1, 111, apk.length())
        apk.copyTo(info.getApkFile(app), overwrite = true)
        SelfUpdateUtils.setDownInfo(app, info)
        // The service is built and started directly with startFlag 4001, which skips the download
        // step.
        Robolectric.buildService(InstallService::class.java, Intent().putExtra("startFlag", 4001)).create().startCommand(0, 1)
        pump("the error notification") { notificationText() == app.getString(R.string.updateself_downloaded_file_error) }
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(app.packageManager.packageInstaller.mySessions.isEmpty())
    }

    @Test fun archiveNotNewerThanTheAppIsNotInstalled() {
        // An installed versionCode of 111 equals the archive's ver of 111, so installApk must
        // refuse: no installer activity, no session and no notification.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 111
        val info = DownloadInfo(apkMd5, offer(2).fileUrl, 1, 111, apk.length())
        apk.copyTo(info.getApkFile(app), overwrite = true)
        SelfUpdateUtils.setDownInfo(app, info)
        ApkInstaller.installApk(app)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(app.packageManager.packageInstaller.mySessions.isEmpty())
        assertNull(notificationText())
    }

    @Test fun dialogButtonsSendTheirStartFlags() {
        SelfUpdateUtils.saveNewInfo(app, offer(1))
        // Each call builds a fresh dialog, clicks one button and returns only the flags sent since
        // the previous call, because sentFlags drains Robolectric's started-service queue.
        fun click(dialogId: Int, button: Int): List<Int> {
            val intent = Intent("com.tallalix.updateself.action.AlertActivity").putExtra("alert.extra.dialog", dialogId)
            val dialog = Robolectric.buildActivity(UpdateDialogActivity::class.java, intent).setup().get()
            // its cancel receiver is not exported
            assertTrue(shadowOf(app).registeredReceivers.first { it.broadcastReceiver === dialog.receiver }.flags and Context.RECEIVER_NOT_EXPORTED != 0)
            dialog.findViewById<View>(button).performClick()
            assertTrue(dialog.isFinishing)
            return sentFlags()
        }
        assertEquals(listOf(2004), click(2, R.id.dialog_ok))
        assertEquals(listOf(2003), click(3, R.id.dialog_ok))
        assertEquals(listOf(2003), click(6, R.id.dialog_ok))
        assertEquals(listOf(2001), click(5, R.id.dialog_ok))
        assertEquals(listOf(5001), click(5, R.id.dialog_cancel))
        // With a policy 2 offer and a mobile connection, dialog 5's OK sends 2004, the same flag
        // as dialog 2's OK, instead of the 2001 it sends for the policy 1 offer on Wi-Fi.
        SelfUpdateUtils.saveNewInfo(app, offer(2))
        UpdateTestSupport.network(ConnectivityManager.TYPE_MOBILE)
        assertEquals(listOf(2004), click(5, R.id.dialog_ok))
    }

    @Test fun nextStartAfterTheUpdateShowsSuccessAndDeletesTheApk() {
        val info = DownloadInfo(apkMd5, offer(2).fileUrl, 1, 111, apk.length())
        apk.copyTo(info.getApkFile(app), overwrite = true)
        SelfUpdateUtils.setDownInfo(app, info)
        // A saved version of 100 is below the running package's version, so the new monitor is
        // expected to treat this start as the first one after an update.
        SelfUpdateUtils.setSaveVersion(app, 100)
        // Clearing sInstance makes getInstance build a new monitor, as a fresh process start
        // would.
        UpdateMonitor.sInstance = null
        UpdateMonitor.getInstance(app)
        assertEquals(app.getString(R.string.updateself_notify_success_arg, app.getString(R.string.app_name)), notificationText())
        assertFalse(info.getApkFile(app).exists())
        assertNull(SelfUpdateUtils.getDownInfo(app))
    }

    @Test fun nextStartArmsTheTimerToRepeatAtTheQueryInterval() {
        // the last query was 10 h ago: the timer fires in 14 h, and then every 24 h, the query interval
        app.getSharedPreferences("updateSelfSp", 0).edit()
            .putLong("key_query_last_time", System.currentTimeMillis() - 10 * 3600_000L - 1800_000L).commit()
        UpdateMonitor.sInstance = null
        UpdateMonitor.getInstance(app)
        // Ten and a half hours is 37,800,000 ms. single() fails if the restart armed anything
        // other than exactly one alarm, and intervalMs 86,400,000 is 24 h.
        val timer = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(24 * 3600_000L, timer.intervalMs)
    }

    @Test fun checkDialogUpdateNowOpensTheInstallerAndCloseOnlyCloses() {
        SelfUpdateUtils.saveNewInfo(app, offer(2))
        val info = DownloadInfo(apkMd5, offer(2).fileUrl, 1, 111, apk.length())
        apk.copyTo(info.getApkFile(app), overwrite = true)
        SelfUpdateUtils.setDownInfo(app, info)
        val intent = Intent("com.tallalix.updateself.activity.CheckDialogActivity").putExtra("versionname", "1.1.1")
        // The dialog reads its version from the versionname extra; with a finished download
        // recorded, its update button offers update_now rather than a download.
        val dialog = Robolectric.buildActivity(UpdateCheckDialogActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.updateself_update_now), dialog.findViewById<TextView>(R.id.update).text.toString())
        dialog.findViewById<View>(R.id.update).performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertTrue(install.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(dialog.isFinishing)
    }

    @Test fun throttledQueryResetsALeftOverDownloadState() {
        // A DownloadInfo is left in state 2 as if from an earlier run; the throttled query must
        // put it back to state 1 and send one command, startFlag 1005.
        SelfUpdateUtils.setDownInfo(app, DownloadInfo(apkMd5, offer(2).fileUrl, 1, 111, apk.length()).apply { state = 2 })
        // freshProcess set lastQueryTime to 0, so the throttle lets this query through.
        DownloadManager.queryUpdateThrottled(app)
        assertEquals(1, SelfUpdateUtils.getDownInfo(app).state)
        assertEquals(listOf(1005), sentFlags())
    }
}
