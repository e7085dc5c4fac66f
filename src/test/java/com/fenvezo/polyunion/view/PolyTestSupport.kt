package com.fenvezo.polyunion.view

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.fenvezo.polyunion.listener.AdViewListener
import com.fenvezo.polyunion.listener.NativeAdsListener
import com.fenvezo.polyunion.listener.RewardVideoListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.PolyApi
import standin.StandInServer

const val BANNER = 20151018
const val SPLASH = 20151019
const val INTERSTITIAL = 20151020
const val REWARD = 20151021
const val POPUP = 20151022

/** Starts the stand-in server and the aggregator, as the app's SdkInitializer does. */
fun initPoly() {
    StandInServer.start()
    AdView.initSDK(ApplicationProvider.getApplicationContext(),
        InitSDKConfig.Builder().AppId("poly_app").TTAppName("热料直播").setHwAppName("热料直播")
            .TTAdLoadingPageTheme(0).TTAllowDownloadNetworkTypes(4).debug(false).build())
}

/**
 * Runs the main looper, 10 ms of its clock a turn, until cond holds (at most 5 s of real time, for
 * the HTTP round trips).
 */
fun waitUntil(cond: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    while (!cond() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
    return cond()
}

/** Lets late callbacks arrive (about 200 ms). */
fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** A request of one ad type on one slot, in a container on the screen of an Activity. */
fun request(activity: Activity, slot: String, type: Int, build: AdRequestConfig.Builder.() -> Unit = {}): AdView {
    val root = FrameLayout(activity)
    activity.setContentView(root)
    val builder = AdRequestConfig.Builder().setSlotId(slot).setAdSize(type).setSizeDp(320, 50)
        .setSizePx(1080, 1920).setRequestTimeout(5000)
    if (type == SPLASH) builder.setAdContainer(root)
    builder.build()
    val view = AdView(activity, builder.apply(build).build())
    if (type != SPLASH) root.addView(view)
    return view
}

/** The RES monitor hits of a slot. */
fun resHits(slot: String) = PolyApi.monitors().filter { it.contains("type=RES") && it.contains("slotid=$slot&") }

fun events(name: String) = PolyApi.events().filter { it.contains("\"event\":\"$name\"") }

class Calls : AdViewListener, RewardVideoListener, NativeAdsListener {
    val calls = mutableListOf<String>()
    var ads: List<NativeAdsResponse>? = null
    fun count(name: String) = calls.count { it.startsWith(name) }
    override fun onAdReady() { calls += "ready" }
    override fun onAdShow() { calls += "show" }
    override fun onAdSwitch() { calls += "switch" }
    override fun onAdFailed(msg: String) { calls += "failed:$msg" }
    override fun onAdClick(msg: String) { calls += "click" }
    override fun onAdDismissed(msg: String) { calls += "dismissed:$msg" }
    override fun onVideoCached() { calls += "cached" }
    override fun onAdReward() { calls += "reward" }
    override fun onVideoComplete() { calls += "complete" }
    override fun onAdClose() { calls += "close" }
    override fun onAdReady(ads: List<NativeAdsResponse>) { this.ads = ads; calls += "ready" }
}
