/*
 * Checks the self-update SDK's setup and a manual version check under Robolectric, with
 * StandInServer answering update queries. Each test starts from a reset process state with Wi-Fi
 * up and an update monitor built through the same builder chain the application uses. It then
 * drives the check with UpdateTestSupport.pump, which runs the main looper and hands queued
 * UpdateSelfService starts to the service until a condition holds. Results are read back from
 * started activity intents, the last request UpdateApi recorded, the SDK's shared preferences and
 * Robolectric's toast shadow.
 */
package app.download

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import app.download.UpdateTestSupport.app
import app.download.UpdateTestSupport.pump
import com.qujie.video.live.R
import com.tallalix.updateself.activity.UpdateDialogActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.UpdateApi

/** The self-update SDK as VideoApplication starts it, and the settings page's "check version". */
@RunWith(RobolectricTestRunner::class)
// a plain Application: the test builds the update monitor itself, as the app's start chain would, without that chain racing it
@Config(application = android.app.Application::class)
class UpdateCheckTest {
    /**
     * Order matters here: freshProcess clears the monitor singleton and the cached preferences
     * before build() writes the ids, so a monitor left from an earlier test cannot answer in its
     * place.
     */
    @Before fun setUp() {
        UpdateTestSupport.freshProcess()
        UpdateTestSupport.network(ConnectivityManager.TYPE_WIFI)
        // as VideoApplication.initUpdateMonitor
        UpdateMonitor.Builder.create(app).setApplication(app).setNetworkOnly(false).set3rdAppType(true)
            .setCustomerId("common").setChannelId("common").setIcon(R.mipmap.ic_launcher).build()
    }

    /**
     * Clears the server address override set by the server-down test, even if that test failed
     * midway, then waits for the SDK's worker queue so no queued work spills into the next test.
     */
    @After fun tearDown() {
        System.clearProperty("update.base.url")
        UpdateTestSupport.drain()
    }

    @Test fun buildStoresIdsAndRegistersTheReceiver() {
        val prefs = app.getSharedPreferences("updateSelfSp", 0)
        assertEquals("common", prefs.getString("channel_id", null))
        assertEquals("common", prefs.getString("customer_id", null))
        // The icon is stored as its resource id; -1 as the default tells a missing entry apart
        // from any real id.
        assertEquals(R.mipmap.ic_launcher, prefs.getInt("use_default_icon", -1))
        // not exported: another app can't send it the install or connectivity actions
        val registration = shadowOf(app).registeredReceivers.first { it.broadcastReceiver === UpdateMonitor.sInstance.receiver }
        assertTrue(registration.flags and Context.RECEIVER_NOT_EXPORTED != 0)
    }

    @Test fun newerVersionShowsTheUpdateDialogAndTheRequestCarriesTheApp() {
        UpdateMonitor.triggerUpdateCheck(app)
        var started: Intent? = null
        // nextStartedActivity pops the queue, so the lambda keeps the intent it found; the loop
        // stops at the first started activity.
        pump("the update dialog") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals("com.tallalix.updateself.action.AlertActivity", started!!.action)
        assertEquals(5, started!!.getIntExtra("alert.extra.dialog", -1))

        val tInfo = UpdateApi.lastRequest.getJSONObject("body").getJSONObject("tInfo")
        assertEquals(app.packageName, tInfo.getString("pName"))
        // With the package's versionCode left untouched, the request reports 110, lower than the
        // offered version, which is why the dialog appears; the next test raises it to 111 to get
        // the opposite result.
        assertEquals(110, tInfo.getInt("apkVer"))
        assertEquals("common", tInfo.getString("chId"))
        assertEquals(103001, UpdateApi.lastRequest.getJSONObject("head").getInt("mcd"))

        val dialog = Robolectric.buildActivity(UpdateDialogActivity::class.java, started).setup().get()
        assertEquals("新版本：1.1.1", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals("更新内容：\n修复已知问题\n提升播放流畅度", dialog.findViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals("大小：8.71KB", dialog.findViewById<TextView>(android.R.id.text2).text.toString())
    }

    @Test fun noNewerVersionToastsNoNew() {
        // With versionCode 111 the offer is no newer than the app, so the check must end in a
        // toast and start no activity.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 111
        UpdateMonitor.triggerUpdateCheck(app)
        pump("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.updateself_no_new), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test fun serverDownToastsNetworkErrorAfterTheRetries() {
        // Nothing is expected to listen on port 1 of the loopback address, so every attempt the
        // SDK makes fails and it gives up with the network error toast.
        System.setProperty("update.base.url", "http://127.0.0.1:1/update/")
        UpdateMonitor.triggerUpdateCheck(app)
        pump("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.updateself_network_error), ShadowToast.getTextOfLatestToast())
        // a later automatic query is no longer manual: it toasts nothing
        ShadowToast.reset()
        System.clearProperty("update.base.url")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 111
        // A zero last_query_time lets the automatic query through its interval check; versionCode
        // 111 keeps it from showing a dialog, so a toast is the only thing that could appear.
        app.getSharedPreferences("updateSelfSp", 0).edit().putLong("last_query_time", 0).commit()
        DownloadManager.queryUpdate(app)
        // The test takes first_enter turning true as the sign that the automatic query has run,
        // which gives it a point at which to assert that no toast followed.
        pump("the automatic query") { app.getSharedPreferences("updateSelfSp", 0).getBoolean("first_enter", false) }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
