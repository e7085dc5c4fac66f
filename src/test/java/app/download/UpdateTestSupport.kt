package app.download

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.update.SelfUpdateUtils
import app.updater.UpdateSelfManager
import com.tallalix.updateself.app.UpdateSelfService
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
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
        DownloadManager.lastQueryTime = 0
        UpdateSelfManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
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
