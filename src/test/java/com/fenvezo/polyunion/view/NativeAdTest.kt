/*
 * Drives NativeAd against the local server that initPoly starts before each test. Single-network,
 * waterfall and parallel slots must each end in one ready callback with the expected number of
 * ads, and an all-failing slot must end in one failure. The cache tests first fill the shared
 * NativeCachedAdUtil singleton with cacheAd. They then compare the server's per-slot request count
 * before and after: a cached ad leaves it unchanged, and the next request, with the cache spent,
 * raises it by one.
 */
package com.fenvezo.polyunion.view

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PolyApi

/** NativeAd's job: one network after another, all at once, and from the cache. */
@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    @Before fun setUp() = initPoly()

    /**
     * Each request waits up to 5000 ms, as long as waitUntil polls, and uses the cache only when a
     * test asks for it.
     */
    private fun config(slot: String, cache: Boolean = false) =
        AdRequestConfig.Builder().setSlotId(slot).setSizeDp(320, 180).setRequestTimeout(5000).setCache(cache).build()

    @Test fun nativeAdsComeFromEachNetworkInTurnOrAllAtOnce() {
        // Each pair is a slot and the number of ads its ready callback must carry: two for the
        // parallel slot, one for each other slot.
        for ((slot, count) in listOf("native.TOUTIAO" to 1, "native.FENVEZO" to 1, "native.waterfall" to 1, "native.parallel" to 2)) {
            val calls = Calls()
            NativeAd(ctx, config(slot)).setListener(calls)
            assertTrue(slot, waitUntil { calls.calls.isNotEmpty() })
            assertEquals(slot, listOf("ready"), calls.calls)
            assertEquals(slot, count, calls.ads!!.size)
        }
        val failed = Calls()
        NativeAd(ctx, config("native.allfail")).setListener(failed)
        assertTrue(waitUntil { failed.count("failed") == 1 })
    }

    @Test fun aCachedAdIsServedFromTheCache() {
        NativeCachedAdUtil.getInstance().cacheAd(ctx, config("native.cache"))
        assertTrue(waitUntil { NativeCachedAdUtil.getInstance().adsMap["native.cache"]?.isNotEmpty() == true })
        // The count is taken after the cache is filled, so it already includes the request that
        // filled it.
        val asked = PolyApi.slotRequests().count { it == "native.cache" }
        val calls = Calls()
        NativeAd(ctx, config("native.cache", cache = true)).setListener(calls)
        assertTrue(waitUntil { calls.calls.isNotEmpty() })
        assertEquals(listOf("ready"), calls.calls)
        assertEquals(asked, PolyApi.slotRequests().count { it == "native.cache" })
        // the cache is used up: the next request goes to the server
        val live = Calls()
        NativeAd(ctx, config("native.cache", cache = true)).setListener(live)
        assertTrue(waitUntil { live.calls.isNotEmpty() })
        assertEquals(asked + 1, PolyApi.slotRequests().count { it == "native.cache" })
    }

    @Test fun aCacheRunWhoseNetworksAllFailIsReported() {
        NativeCachedAdUtil.getInstance().cacheAd(ctx, config("native.allfail"))
        // A cache run whose networks all fail still sends a RES hit, marked with is_cache=2.
        assertTrue(waitUntil { resHits("native.allfail").any { it.contains("is_cache=2") } })
    }
}
