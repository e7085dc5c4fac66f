package testing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.draw.DrawSdk
import com.eltavo.video.VideoApplication
import kotlinx.coroutines.Job
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (servers answer on other threads), at most [ms]; returns [done]. */
fun waitFor(ms: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** Waits until the application's start chain has no running child and DP init has succeeded. */
fun startChainOver(): Boolean {
    val chain = ApplicationProvider.getApplicationContext<VideoApplication>().scope.coroutineContext[Job]!!
    return waitFor { chain.children.none() && DrawSdk.getInitStateLive().value == 1 }
}
