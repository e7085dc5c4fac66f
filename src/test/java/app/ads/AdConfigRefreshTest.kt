package app.ads

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.core.ServerSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AdConfigApi
import standin.StandInServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AdConfigRefreshTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    companion object {
        @JvmStatic @BeforeClass fun server() {
            StandInServer.start()
        }
    }

    /** Lets the request of the Application's start land first (its stores follow the request time). */
    private fun settle() {
        assertTrue(waitFor { AdCache.getRequestTime() > 0 })
        waitFor(300) { false }
    }

    @Test fun serverAnswerIsStoredAndTheThrottleHolds() {
        settle()
        AdCache.setToutiaoNetworkType(1)
        val before = System.currentTimeMillis()
        AdConfigManager.instance.requestConfig(app)
        // the server's stored item lands in MMKV "ads"
        // the request time is stored first, the config's values right after it
        assertTrue(waitFor { AdCache.getRequestTime() >= before && AdCache.getNetworkType() == 0 })
        val body = AdConfigApi.requests().last()
        assertTrue(body, body.contains("reliao_video_ad_config") && body.contains(AdCache.getDeviceUuid()!!))
        val asked = AdConfigApi.requests().size
        // a connectivity change inside the 6 h (mobile) / 2 h (Wi-Fi) window asks nothing
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor(300) { false }
        assertEquals(asked, AdConfigApi.requests().size)
        // once the window has passed, the receiver that the start registered asks again
        AdCache.setRequestTime(System.currentTimeMillis() - 7 * 3600_000L)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(waitFor { AdConfigApi.requests().size == asked + 1 && AdCache.getRequestTime() >= before })
    }

    @Test fun failingServerStoresNothing() {
        settle()
        AdCache.setRequestTime(-1)
        AdCache.setToutiaoNetworkType(1)
        System.setProperty(ServerSettings.AD_CONFIG_URL, "http://127.0.0.1:${StandInServer.PORT}/config/none")
        try {
            AdConfigManager.instance.requestConfig(app)
            waitFor(800) { false }
        } finally {
            System.clearProperty(ServerSettings.AD_CONFIG_URL)
        }
        assertEquals(-1L, AdCache.getRequestTime())
        assertEquals(1, AdCache.getNetworkType())
    }
}
