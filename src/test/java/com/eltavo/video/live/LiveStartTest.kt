/*
 * Drives the live app from cold start to its main screen under Robolectric. It covers the start
 * chain, the agreement prompt, the teen statuses that choose the tabs, the forced-update exit and
 * the retry after a failed DP init. StandInServer is started once for the class, and device sets
 * ANDROID_ID, which the teen server keys on, optionally POSTing a new status for that id. Every
 * screen goes through launch, which records its controller so close can tear down any still alive.
 * start first waits for DrawSdk's init state to read 1.
 */
package com.eltavo.video.live

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import android.webkit.WebViewFactory
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.preference.Preference
import app.download.UpdateTestSupport
import com.tallalix.updateself.activity.UpdateDialogActivity
import general.GeneralSettingsFragment
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import agreement.AgreementStore
import app.ads.AdCache
import app.core.LiveConfig
import app.draw.DrawSdk
import app.utils.TeenModeStore
import com.bytedance.sdk.dp.DPSdk
import com.eltavo.video.VideoApplication
import com.fenvezo.polyunion.util.AdConfigUtil
import com.google.android.material.tabs.TabLayout
import com.tallalix.welvomex.WelvoMexDialogFragment
import com.qujie.video.live.R
import app.update.SelfUpdateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowDialog
import widget.LoadingDialog
import standin.AdConfigApi
import standin.StandInServer
import testing.startChainOver
import testing.waitFor
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LiveStartTest {
    companion object {
        /**
         * Started once before any test, so every test can POST teen statuses to the same base URL.
         */
        @JvmStatic @BeforeClass fun server() {
            StandInServer.start()
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The device id the teen server keys on; [teenOn] turns teen mode on (or back off) for it there. */
    private fun device(id: String, teenOn: Boolean? = null) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
        // With no teenOn only the local id changes and no request is sent.
        if (teenOn == null) return
        val c = URL("${StandInServer.baseUrl()}/teen/status").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        val status = if (teenOn) 1 else 0
        // The body carries the id as cid and 1 for on or 0 for off as status; pwd is the same
        // fixed value on every call.
        c.outputStream.use { it.write("{\"cid\":\"$id\",\"status\":$status,\"pwd\":\"e10adc3949ba59abbe56e057f20f883e\"}".toByteArray()) }
        // A reply other than 200 fails the calling test at once rather than leaving the status
        // unknown.
        assertEquals(200, c.responseCode)
    }

    private val screens = mutableListOf<ActivityController<LiveMainActivity>>()

    /**
     * setup() takes the activity through create, start and resume; every controller is kept so
     * close can destroy it later.
     */
    private fun launch(): ActivityController<LiveMainActivity> =
        Robolectric.buildActivity(LiveMainActivity::class.java).setup().also { screens += it }

    private fun start(): LiveMainActivity {
        // The assertion fails the test if waitFor gives up before the init state reaches 1.
        assertTrue(waitFor { DrawSdk.getInitStateLive().value == 1 })
        return launch().get()
    }

    /** The app's state holders are process-wide: screens left alive would go on reacting to them. */
    @After fun close() {
        // Screens already destroyed are skipped; the rest go through pause, stop and destroy in
        // lifecycle order. Tests also call close mid-way to clear one screen before launching the
        // next.
        screens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    private fun tabs(a: LiveMainActivity) = a.findViewById<TabLayout>(R.id.tablayout)

    @Test fun coldStartRunsTheChain() {
        assertTrue(app is LiveApplication)
        // The active config must be the LiveConfig object itself, compared by identity.
        assertSame(LiveConfig, VideoApplication.NOWPACKAGE_OB)
        assertTrue(startChainOver())
        assertEquals("common", SelfUpdateUtils.getChannelId(app))
        assertTrue(DPSdk.isInitSuccess())
        assertEquals(LiveConfig.teenAppId, TeenModeStore().getAppId())
        assertEquals("no_id", AdConfigUtil.getAppId())
        // The request time is set after the chain returns, so it is polled rather than read once.
        assertTrue(waitFor { AdCache.getRequestTime() > 0 })
        assertTrue(AdConfigApi.requests().isNotEmpty())
    }

    @Test fun aSecondProcessGetsAWebViewDirectoryOfItsOwn() {
        val web = "${app.packageName}:web"
        // The process is named as the package plus ":web" and listed under the current pid, so
        // initSdks runs as a process other than the main one.
        ShadowApplication.setProcessName(web)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(
            listOf(ActivityManager.RunningAppProcessInfo(web, Process.myPid(), null)))
        (app as VideoApplication).initSdks()
        // getDataDirectorySuffix is read by reflection and must equal the full process name.
        assertEquals(web, ReflectionHelpers.callStaticMethod<String>(WebViewFactory::class.java, "getDataDirectorySuffix"))
    }

    @Test fun firstStartPromptsAndAgreeLeadsToTheMainTabs() {
        device("shell-main")
        TeenModeStore().putLongByKey("teen_save_same_day_open_dialog_time", System.currentTimeMillis())
        val activity = start()
        // single fails if no LoadingDialog or more than one was shown.
        val prompt = ShadowDialog.getShownDialogs().single { it is LoadingDialog }
        assertTrue(prompt.isShowing)
        prompt.findViewById<View>(R.id.agree).performClick()
        assertTrue(AgreementStore.getInstance(app).isAgreed(null))
        // The tabs are filled in after agreeing, not at once, hence the poll for two.
        assertTrue(waitFor { tabs(activity).tabCount == 2 })
        assertEquals(app.getString(R.string.live_main_page), tabs(activity).getTabAt(0)!!.customView!!.findViewById<android.widget.TextView>(R.id.title).text)
        // the selected tab's text takes the selected colour
        assertEquals(app.getColor(R.color.tab_item_select_text_color),
            tabs(activity).getTabAt(0)!!.customView!!.findViewById<android.widget.TextView>(R.id.title).currentTextColor)
        // next start: no prompt
        val second = launch().get()
        // getShownDialogs covers the whole test, so a count still at 1 means the second launch
        // showed no new prompt.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is LoadingDialog })
        // finish only marks it finishing; close destroys it after the test because launch recorded
        // it.
        second.finish()
    }

    @Test fun cancelOnThePromptFinishes() {
        // Agreement must start out unset, so this start has to show the prompt.
        assertEquals(false, AgreementStore.getInstance(app).isAgreed(null))
        val activity = start()
        ShadowDialog.getShownDialogs().single { it is LoadingDialog }.findViewById<View>(R.id.cancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test fun teenStatusesPickTheirScreens() {
        // Agreement is preset, and each case switches the device id, and with it the server-side
        // status, before its launch.
        AgreementStore.getInstance(app).setDefaultAgreed(true)
        assertTrue(waitFor { DrawSdk.getInitStateLive().value == 1 })
        // 2: teen mode on without the education page gives the two teen pages and settings
        device("shell-teen", teenOn = true)
        var screen = launch()
        assertTrue(waitFor { tabs(screen.get()).tabCount == 3 })
        // The teen screen is destroyed before the next launch so it no longer reacts to the shared
        // state.
        close()
        // -1/-2: off, first fetch of the day gives the main tabs and the daily prompt
        device("shell-daily")
        screen = launch()
        assertTrue(waitFor { tabs(screen.get()).tabCount == 2 && screen.get().supportFragmentManager.fragments.any { it is DialogFragment } })
        // the daily prompt is wide enough to read, and its button is drawn with its own red ok_bg
        val prompt = screen.get().supportFragmentManager.fragments.filterIsInstance<WelvoMexDialogFragment>().single()
        val window = prompt.requireDialog().window!!.decorView
        // The width must reach 280 dp in pixels at the current density; at density 2.0 that is 560
        // px. The message shows the actual width.
        assertTrue("${window.width} px", window.width >= 280 * app.resources.displayMetrics.density)
        val ok = window.findViewById<View>(R.id.ok_btn)
        // createdFromResId names the drawable the background was inflated from, and no tint list
        // may be laid over it.
        assertEquals(R.drawable.ok_bg, shadowOf(ok.background).createdFromResId)
        assertNull(ok.backgroundTintList)
        close()
        // 1: on with the education page hands over to LiveEduActivity
        device("edu-device", teenOn = true)
        // The finally block sets both ids back to off, so a failed assertion does not leave teen
        // mode on at the shared server for later tests.
        try {
            screen = launch()
            assertTrue(waitFor { screen.get().isFinishing })
            assertEquals(LiveEduActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        } finally {
            device("edu-device", teenOn = false)
            device("shell-teen", teenOn = false)
        }
    }

    @Test fun mustUpdateExitOnDialog5FinishesTheMainScreen() {
        AgreementStore.getInstance(app).setDefaultAgreed(true)
        assertTrue(startChainOver())
        // the update monitor anew (its singletons outlive a test), built by the start chain's own step,
        // on a channel whose offer must be taken (policy 1)
        UpdateTestSupport.freshProcess()
        UpdateTestSupport.network(ConnectivityManager.TYPE_WIFI)
        (app as VideoApplication).initUpdateMonitor()
        SelfUpdateUtils.setChannelId(app, "must")
        // Teen mode on gives three tabs, and the third, selected below, holds the settings with
        // the version check.
        device("shell-must", teenOn = true)
        try {
            val main = launch().get()
            assertTrue(waitFor { tabs(main).tabCount == 3 })
            tabs(main).getTabAt(2)!!.select()
            var settings: GeneralSettingsFragment? = null
            // The fragment is captured inside the poll and only accepted once its view exists, so
            // the preference below can be clicked.
            assertTrue(waitFor { settings = main.supportFragmentManager.fragments.filterIsInstance<GeneralSettingsFragment>().firstOrNull(); settings?.view != null })
            settings!!.findPreference<Preference>("check_version_preference")!!.performClick()
            var dialog: Intent? = null
            // The predicate takes the next started activity on each call and keeps it in dialog,
            // so the intent checked below is the one that matched the alert action.
            UpdateTestSupport.pump("dialog 5") { dialog = shadowOf(app).nextStartedActivity; dialog?.action == "com.tallalix.updateself.action.AlertActivity" }
            // getIntExtra gives -1 only when the extra is absent, so a missing extra fails as
            // well.
            assertEquals(5, dialog!!.getIntExtra("alert.extra.dialog", -1))
            val exit = Robolectric.buildActivity(UpdateDialogActivity::class.java, dialog).setup().get().findViewById<TextView>(R.id.dialog_cancel)
            // The cancel view of this dialog must carry the exit label.
            assertEquals("退出", exit.text.toString())
            exit.performClick()
            assertTrue(main.isFinishing)
        } finally {
            device("shell-must", teenOn = false)
            // drain runs whatever the outcome of the steps above.
            UpdateTestSupport.drain()
        }
    }

    @Test fun failedDpInitShowsRetryAndRetrySucceeds() {
        AgreementStore.getInstance(app).setDefaultAgreed(true)
        // this start's own chain must be over, or its late DP init would overwrite the failure below
        assertTrue(startChainOver())
        val config = VideoApplication.NOWPACKAGE_OB
        // The process-wide config is replaced with one copied from the current values except the
        // fourth argument, which is empty. The original stays in config and is put back before the
        // retry.
        VideoApplication.NOWPACKAGE_OB = object : app.core.AppConfig(app.packageName, config.appId, config.applogName, "",
            config.ttadAppId, config.slotType, config.adPosition, config.umKey, config.teenAppId, config.teenAppKey,
            config.teenBaseUrl, config.teenProUrl) {}
        DrawSdk.initSdk()
        // the failure is posted: the screen opens on it
        assertTrue(waitFor { DrawSdk.getInitStateLive().value == -1 })
        val activity = launch().get()
        val retry = activity.findViewById<View>(R.id.retry_button)
        assertTrue(waitFor { retry.isShown })
        // The original config is restored before the click, so the retry below runs with it.
        VideoApplication.NOWPACKAGE_OB = config
        retry.performClick()
        // init_status must also be hidden, so the retry's result has to reach the screen and not
        // only the SDK state.
        assertTrue(waitFor { DrawSdk.getInitStateLive().value == 1 && !activity.findViewById<View>(R.id.init_status).isShown })
    }
}
