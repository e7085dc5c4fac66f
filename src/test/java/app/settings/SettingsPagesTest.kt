/*
 * Drives the settings pages by hosting each preference fragment in a bare AppCompatActivity and
 * clicking preferences by key. It then reads what followed from Robolectric's queues of started
 * activities and services, its toast and dialog shadows, and the cache directory. The about-us
 * links are fetched from StandInServer, which the class starts once before its tests. next()
 * consumes the started-activity queue, so each click's intent must be read before the next click.
 */
package app.settings

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import app.download.DownloadManager
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ApplicationProvider
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.alibaba.sdk.android.feedback.impl.FeedbackActivity
import com.eltavo.video.setting.SettingsActivity
import com.eltavo.video.setting.XyWebviewActivity
import com.eltavo.video.teen.TeenToolActivity
import com.qujie.video.live.R
import fragments.DefaultSettingsFragment
import general.GeneralSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import testing.startChainOver
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StandInServer.start()
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs the main looper at least once, then keeps running it every 10 ms until ms of wall time
     * have passed, so that work done on other threads can post its result back.
     */
    private fun idle(ms: Long = 0) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    private fun <T : PreferenceFragmentCompat> host(fragment: T): T {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its preferences exist by the time the
        // test looks them up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * The !! fails the test at once if the key is absent from the page.
     */
    private fun PreferenceFragmentCompat.click(key: String) = findPreference<Preference>(key)!!.performClick()

    /**
     * Pops the oldest started activity; because the return type is a non-null Intent, Kotlin
     * throws NullPointerException when none was started.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    @Test fun rootEntriesOpenTheirPages() {
        val root = host(GeneralSettingsFragment())
        assertEquals("V1.1.0", root.findPreference<Preference>("top_preference")!!.title)
        DownloadManager.lastQueryTime = 0 // the query throttle's time is process-wide
        root.click("check_version_preference")
        // Any started service with startFlag 1005 counts; the check-version entry must not start
        // an activity, or the next() below would read it instead of the help page.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.getIntExtra("startFlag", -1) == 1005 })
        root.click("feed_back_preference")
        next().let { assertEquals(SettingsActivity::class.java.name, it.component!!.className); assertEquals("HelpFragment", it.getStringExtra(SettingsIntentKeys.fragmentKey())) }
        root.click("about_us_preference")
        assertEquals("AboutUsFragment", next().getStringExtra(SettingsIntentKeys.fragmentKey()))
        root.click("teen_tool_preference")
        assertEquals(TeenToolActivity::class.java.name, next().component!!.className)
        // With no active network, the teen tool entry must start nothing and toast no_network
        // instead.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        root.click("teen_tool_preference")
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
    }

    @Test fun clearStorageCancelKeepsAndConfirmEmptiesTheCache() {
        val root = host(DefaultSettingsFragment())
        // The file sits in a nested directory, so the clear has to reach into subdirectories.
        val cached = File(app.cacheDir, "a/b.bin").apply { parentFile!!.mkdirs(); writeText("x") }
        root.click("clear_storage_preference")
        val dialog = ShadowDialog.getLatestDialog()
        // Cancel must close the dialog without deleting anything.
        dialog.findViewById<android.view.View>(R.id.cancel_button).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(cached.exists())
        root.click("clear_storage_preference")
        // The second click shows the same dialog object again, so the reference taken after the
        // first click still applies.
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.confirm_button).performClick()
        // 300 ms of looper turns gives the clear time to finish before the file and the toast are
        // checked.
        idle(300)
        assertFalse(cached.exists())
        assertEquals(app.getString(R.string.clear_storage_complete), ShadowToast.getTextOfLatestToast())
    }

    @Test fun settingsActivityShowsThePageOfItsExtra() {
        fun shown(a: SettingsActivity) = a.supportFragmentManager.findFragmentById(R.id.settings)!!.javaClass
        val intent = Intent(app, SettingsActivity::class.java).putExtra(SettingsIntentKeys.fragmentKey(), "HelpFragment")
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
        assertEquals(HelpFragment::class.java, shown(controller.get()))
        // newIntent on the running activity must swap the page it shows without building a new
        // activity.
        controller.newIntent(Intent(app, SettingsActivity::class.java).putExtra(SettingsIntentKeys.fragmentKey(), "AboutUsFragment"))
        idle()
        assertEquals(AboutUsFragment::class.java, shown(controller.get()))
        // Without the extra, the activity falls back to DefaultSettingsFragment.
        assertEquals(DefaultSettingsFragment::class.java, shown(Robolectric.buildActivity(SettingsActivity::class.java).setup().get()))
    }

    @Test fun helpDialsAndOpensFeedbackOrToastsItsFailure() {
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + app.getString(R.string.feed_back_tel_num)))
        // Registers a dialer so that the dial intent has an activity to resolve to.
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        val help = host(HelpFragment())
        help.click("feed_back_tel_preference")
        next().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals(dial.data, it.data) }
        // the start chain (which initialises the feedback SDK) is over
        assertTrue(startChainOver())
        // With the feedback SDK initialised by the start chain, the feedback entry opens
        // FeedbackActivity.
        help.click("feed_back_url_preference")
        assertEquals(FeedbackActivity::class.java.name, next().component!!.className)
        // After FeedbackAPI.init is called again with these arguments, the next click must open
        // nothing and toast feedback_error.
        FeedbackAPI.init(app, "", "")
        help.click("feed_back_url_preference")
        idle()
        assertEquals(app.getString(R.string.feedback_error), ShadowToast.getTextOfLatestToast())
    }

    @Test fun aboutUsEntriesOpenTheServedAgreementPages() {
        val about = host(AboutUsFragment())
        val keys = listOf("user", "privacy_statement_concise", "privacy_statement", "app_permissions",
            "personal_info_list", "sdk_list", "qualification_certificate")
        for (key in keys) {
            about.click("about_us_${key}_preference")
            val intent = next()
            assertEquals(XyWebviewActivity::class.java.name, intent.component!!.className)
            // Each page's xy_url is fetched from the server; the key serves as the assert message,
            // naming the page that failed.
            val page = URL(intent.getStringExtra("xy_url")).openConnection() as HttpURLConnection
            assertEquals(key, 200, page.responseCode)
        }
    }
}
