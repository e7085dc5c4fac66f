package app.download

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.update.SelfUpdateUtils
import app.updater.UpdateSelfManager
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.OkDownloadProvider
import com.tallalix.updateself.app.UpdateSelfService
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import standin.StandInServer

/** Test plumbing for the update SDK: fresh singletons, the system's part in delivering service starts. */
object UpdateTestSupport {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Robolectric keeps static fields between tests of one sandbox: start each test from a fresh process state. */
    fun freshProcess() {
        StandInServer.start()
        UpdateMonitor.sInstance = null
        SelfUpdateUtils.updateSelfPrefs = null
        SelfUpdateUtils.newInfoPrefs = null
        deliveredFlags.clear()
        DownloadManager.lastQueryTime = 0
        // the system creates okdownload's provider at start-up (its aar manifest entry); Robolectric does not
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, app.packageName + ".com.liulishuo.okdownload")
        // FileProvider caches each authority's roots for the process: this test's files live elsewhere
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ShadowStatFs.registerStats(SelfUpdateUtils.getDownloadPath(app), 1 shl 16, 1 shl 15, 1 shl 15) // free disk space
        UpdateSelfManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Lets the work queued on the SDK's worker thread finish, so that it can't touch the next test's state. */
    fun drain() {
        UpdateMonitor.executor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        UpdateMonitor.executor.submit {}.get()
    }

    fun network(type: Int) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** Runs the main looper and the started UpdateSelfService commands (as the system would) until [done]. */
    fun pump(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            deliverServiceCommands()
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    val deliveredFlags = mutableListOf<Int>()

    /** The startFlags sent to UpdateSelfService so far, without running them. */
    fun sentFlags(): List<Int> = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component?.className == UpdateSelfService::class.java.name }
        .map { it.getIntExtra("startFlag", -1) }.toList()

    fun deliverServiceCommands() {
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className == UpdateSelfService::class.java.name) {
                deliveredFlags += intent.getIntExtra("startFlag", -1)
                Robolectric.buildService(UpdateSelfService::class.java, intent).create().startCommand(0, 1)
            }
        }
    }
}
