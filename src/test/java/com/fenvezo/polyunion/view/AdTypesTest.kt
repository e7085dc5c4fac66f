/*
 * Runs each ad type through AdView across the listed networks and slots: banners, splash screens,
 * interstitials shown inline or as a popup, and reward videos. A test requests an ad for a slot
 * named by type and network and attaches a Calls listener. It then polls the listener's callback
 * counts with waitUntil and drives the ad through views that find locates in the tree. initPoly
 * runs before every test. Some tests also check recorded reports through resHits and events.
 */
package com.fenvezo.polyunion.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Each ad type through AdView and each network's stand-in, as a host screen would run it. */
@RunWith(RobolectricTestRunner::class)
class AdTypesTest {
    @Before fun setUp() = initPoly()

    /**
     * Depth-first search that returns this view if it matches, else the first match among its
     * children in order, else null. A view that is not a ViewGroup has no children to search.
     */
    private fun View.find(pred: (View) -> Boolean): View? {
        if (pred(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(pred)?.let { return it }
        return null
    }

    /**
     * The first TextView whose text starts with prefix; the !! fails the test when there is none.
     */
    private fun View.text(prefix: String) = find { it is TextView && it.text.startsWith(prefix) }!!

    /**
     * Closes a full-screen ad by dismissing the latest dialog Robolectric recorded.
     */
    private fun closeScreen() = ShadowDialog.getLatestDialog().dismiss()

    @Test fun bannerLoadsShowsAndClosesOnEachNetwork() {
        for (net in listOf("TOUTIAO", "FENVEZO", "GDT", "HUAWEI", "BAIDU", "JD")) {
            val calls = Calls()
            val view = request(activity(), "banner.$net", BANNER) { setBannerInterval(30) }
            view.setListener(calls)
            // The network name labels the assertion; ready must fire exactly once and show at
            // least once.
            assertTrue(net, waitUntil { calls.count("ready") == 1 && calls.count("show") >= 1 })
            // Pause, resume and an immediate refresh run before closing, so the close is tested on
            // a banner that has been through a refresh.
            view.onPause(); view.onResume(); view.refreshBannerNow()
            // the close "X" (the aggregator's own for Baidu and the union SDK, the network's otherwise)
            val close = view.find { it is ImageView } ?: view.text("×")
            close.performClick()
            assertTrue(net, waitUntil { calls.count("dismissed") == 1 })
            // Closing must also detach the AdView from its parent.
            assertEquals(net, null, view.parent)
        }
    }

    @Test fun bannerWaterfallAfterASynchronousFailureKeepsTheNextLoader() {
        val calls = Calls()
        // JD refuses at once (no height and no aspect ratio); Baidu's banner must stay in the view
        val view = request(activity(), "banner.jdfirst", BANNER) { setSizeDp(320, 0) }
        view.setListener(calls)
        assertTrue(waitUntil { calls.count("ready") == 1 })
        assertTrue(view.find { it is TextView && it.text.contains("baidu_banner") } != null)
        assertTrue(waitUntil { resHits("banner.jdfirst").isNotEmpty() })
        // The single report for the slot must hold both steps in order: the first network's
        // refusal, then the next network's success.
        assertTrue(resHits("banner.jdfirst").single().contains("JD BannerAd 必须传入宽高比(6)]__[baidu_app_baidu_banner_success(4)]"))
    }

    @Test fun splashShowsClicksAndSkipsOnEachNetwork() {
        for (net in listOf("TOUTIAO", "FENVEZO", "GDT", "BAIDU", "HUAWEI", "KUAISHOU", "JD")) {
            val calls = Calls()
            val activity = activity()
            request(activity, "splash.$net", SPLASH).setListener(calls)
            // Either callback counts as the splash being up.
            assertTrue(net, waitUntil { calls.count("ready") + calls.count("show") >= 1 })
            val root = activity.window.decorView
            // The ad is the TextView whose text spans more than one line.
            root.find { it is TextView && it.text.contains("\n") }!!.performClick()
            assertTrue(net, waitUntil { calls.count("click") >= 1 })
            // the union SDK's splash ends by itself; the others are skipped
            if (net != "FENVEZO") root.text("跳过").performClick()
            assertTrue(net, waitUntil { calls.count("dismissed") >= 1 })
        }
    }

    @Test fun videoSplashWithoutSkipButtonOutlastsTheSdkDialog() {
        val calls = Calls()
        val activity = activity()
        request(activity, "splash.FENVEZO.video", SPLASH).setListener(calls)
        assertTrue(waitUntil { calls.count("show") == 1 })
        // the union SDK's confirm dialog opens on a click; closing it must not restart a countdown
        activity.window.decorView.find { it is TextView && it.text.contains("\n") }!!.performClick()
        ShadowDialog.getLatestDialog().dismiss()
        // Advances the main looper by six seconds of fake time; with no skip button, the splash
        // must then end by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(waitUntil { calls.count("dismissed") == 1 })
    }

    @Test fun jdSplashWithoutHeightOrRatioFailsWithItsOwnMessage() {
        val calls = Calls()
        request(activity(), "splash.JD", SPLASH) { setSizePx(1080, 0) }.setListener(calls)
        assertTrue(waitUntil { calls.count("failed") == 1 })
        // Failed must be the only callback, and it carries the network's own message.
        assertEquals("failed:JD SplashAd 必须传入宽高比", calls.calls.single())
    }

    /**
     * Shared path for both interstitial kinds. It waits for the ad to be ready, shows it inline or
     * as a popup, closes it and expects one dismissal and no failure. The slot name labels every
     * assertion.
     */
    private fun interstitial(slot: String, type: Int, popup: Boolean): Calls {
        val calls = Calls()
        val activity = activity()
        val view = request(activity, slot, type)
        view.setListener(calls)
        assertTrue(slot, waitUntil { view.isInterstialAdOk })
        if (popup) view.showInterstialAdByPopup(activity) else view.showInterstialAd(activity)
        assertTrue(slot, waitUntil { calls.count("show") == 1 })
        closeScreen()
        assertTrue(slot, waitUntil { calls.count("dismissed") == 1 })
        assertEquals(slot, 0, calls.count("failed"))
        return calls
    }

    @Test fun interstitialLoadsShowsAndClosesOnEachNetwork() {
        // Style variants and a waterfall slot go through the same path as the single networks.
        for (net in listOf("TOUTIAO", "BAIDU", "KUAISHOU", "GDT", "HUAWEI", "JD", "FENVEZO",
                "TOUTIAO.style4", "TOUTIAO.style5", "GDT.style4", "GDT.style5", "waterfall")) {
            interstitial("interstitial.$net", INTERSTITIAL, false)
        }
        // the full-screen TT ad's load report describes the ad that was loaded
        assertTrue(waitUntil { events("AD_LOAD_RESULT").any { it.contains("TTFullScreenVideoAd") } })
    }

    @Test fun popupInterstitialLoadsShowsAndClosesOnEachNetwork() {
        for (net in listOf("TOUTIAO", "BAIDU", "KUAISHOU", "GDT", "HUAWEI", "JD", "FENVEZO", "TOUTIAO.style4", "waterfall")) {
            interstitial("popup.$net", POPUP, true)
        }
    }

    @Test fun rewardVideoLoadsShowsRewardsAndClosesOnEachNetwork() {
        // the waterfall's first network is Kuaishou with a slot id that is no number
        for (net in listOf("KUAISHOU", "TOUTIAO", "FENVEZO", "BAIDU", "GDT", "HUAWEI", "waterfall")) {
            val calls = Calls()
            val activity = activity()
            val view = request(activity, "reward.$net", REWARD)
            view.setRewardVideoListener(calls)
            assertTrue(net, waitUntil { view.isRewardVideoOk })
            view.showRewardVideoAd(activity)
            assertTrue(net, waitUntil { calls.count("show") == 1 })
            closeScreen()
            // Closing the screen must yield the reward and the close callback exactly once each.
            assertTrue(net, waitUntil { calls.count("reward") == 1 && calls.count("close") == 1 })
        }
        // Baidu's reward report describes Baidu's ad
        assertTrue(waitUntil { events("AD_REWARD").any { it.contains("\"dsp\":\"BAIDU\"") && it.contains("ad_class") } })
    }

    @Test fun rewardVideoHuaweiWithoutActivityHandsOnOnce() {
        val calls = Calls()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The view is built on the Application, not an activity.
        AdView(app, AdRequestConfig.Builder().setSlotId("reward.hwfirst").setAdSize(REWARD).build())
            .setRewardVideoListener(calls)
        assertTrue(waitUntil { calls.count("ready") == 1 })
        // After settle, a second ready callback would show up in the count below.
        settle()
        assertEquals(1, calls.count("ready"))
    }
}
