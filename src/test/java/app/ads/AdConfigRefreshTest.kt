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

    /** Lets the request of the Application's start land first. */
    private fun settle() = waitFor(1000) { false }

    @Test fun serverAnswerIsStoredAndTheThrottleHolds() {
        settle()
        AdCache.setToutiaoNetworkType(1)
        val before = System.currentTimeMillis()
        AdConfigManager.instance.requestConfig(app)
        // the server's stored item lands in MMKV "ads"
        assertTrue(waitFor { AdCache.getRequestTime() >= before })
        assertEquals(0, AdCache.getNetworkType())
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
