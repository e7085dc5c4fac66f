/*
 * Exercises parts of the app's start chain against the real VideoApplication. One test covers the
 * fragment factory used once the chain is over. The other covers TTAdInitializer, whose finish
 * callback must arrive whether the SDK accepts its config or refuses it.
 */
package app.draw

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.AppConfig
import com.eltavo.video.VideoApplication
import com.bytedance.sdk.dp.DPPlaceholderFragment
import general.GeneralSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import testing.startChainOver

/** The start chain's SDK glue: the TT init that DP init waits for. */
@RunWith(RobolectricTestRunner::class)
class SdkGlueTest {
    /**
     * JUnit makes a new instance for each test, so StandInServer.start() runs before every test's
     * code.
     */
    init {
        StandInServer.start()
    }

    @Test fun fragmentFactoryRestoresEachFragmentAsItsOwnClass() {
        // The test first waits until startChainOver() reports that the start chain has finished.
        assertTrue(startChainOver())
        val factory = DrawFragmentFactory()
        val loader = javaClass.classLoader!!
        assertTrue(factory.instantiate(loader, GeneralSettingsFragment::class.java.name) is GeneralSettingsFragment)
        val draw = DPPlaceholderFragment::class.java.name
        // Two calls for the same placeholder class must give two different objects, so no instance
        // is shared between restored fragments.
        assertNotSame(factory.instantiate(loader, draw), factory.instantiate(loader, draw))
    }

    @Test fun ttInitFinishesOnSuccessAndOnFailure() {
        val ctx = ApplicationProvider.getApplicationContext<VideoApplication>()
        val good = VideoApplication.NOWPACKAGE_OB
        var finished = 0
        val listener = object : TTAdInitializer.InitFinishListener {
            override fun onFinish() { finished++ }
        }
        TTAdInitializer().start(ctx, listener)
        shadowOf(Looper.getMainLooper()).idle()
        // The listener counts its calls, so each start must add exactly one onFinish.
        assertEquals(1, finished)
        // no TT app id: the SDK refuses, and onFinish still comes
        VideoApplication.NOWPACKAGE_OB = with(good) {
            object : AppConfig(ctx.packageName, appId, applogName, jsonFileName, "", slotType, adPosition, umKey,
                teenAppId, teenAppKey, teenBaseUrl, teenProUrl) {}
        }
        try {
            TTAdInitializer().start(ctx, listener)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, finished)
        } finally {
            // NOWPACKAGE_OB is global state, so the original config is put back even when the
            // assert fails.
            VideoApplication.NOWPACKAGE_OB = good
        }
    }
}
