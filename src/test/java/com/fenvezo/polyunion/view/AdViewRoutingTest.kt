package com.fenvezo.polyunion.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PolyApi

/** AdView's job: init, then a request routed over the slot's networks in the server's order. */
@RunWith(RobolectricTestRunner::class)
class AdViewRoutingTest {
    @Before fun setUp() = initPoly()

    @Test fun bannerFallsThroughToTheSecondNetwork() {
        val calls = Calls()
        // built right after initSDK: the app id is already there
        request(activity(), "banner.waterfall", BANNER).setListener(calls)
        assertTrue(waitUntil { calls.count("ready") == 1 && resHits("banner.waterfall").isNotEmpty() })
        assertEquals(0, calls.count("failed"))
        assertTrue(PolyApi.slotRequests().contains("banner.waterfall"))
        // one RES hit, whose route names the failed network and then the one that answered
        val res = resHits("banner.waterfall").single()
        assertTrue(res, res.contains("isreturnad=true"))
        assertTrue(res, Regex("""route=\[toutiao_app__[^]]*\(1\)]__\[fenvezo_app_fenvezo_banner_success\(7\)]""").containsMatchIn(res))
        assertTrue(waitUntil { events("AD_REQUEST").any { it.contains("banner.waterfall") } })
    }

    @Test fun allNetworksFailingEndsOnce() {
        val calls = Calls()
        request(activity(), "interstitial.allfail", INTERSTITIAL).setListener(calls)
        assertTrue(waitUntil { resHits("interstitial.allfail").isNotEmpty() })
        settle()
        assertEquals(1, calls.count("failed"))
        assertTrue(resHits("interstitial.allfail").single().contains("isreturnad=false"))
    }

    @Test fun unknownSlotFails() {
        val calls = Calls()
        request(activity(), "no.such.slot", SPLASH).setListener(calls)
        assertTrue(waitUntil { calls.count("failed") == 1 })
        assertTrue(calls.calls.single().contains("slot not found"))
    }
}
