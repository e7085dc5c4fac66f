package host

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.qujie.video.live.R
import standin.StandInServer
import java.io.File

/**
 * The host's part of the README's start command (not a test): starts the stand-in server, lets
 * Robolectric boot the manifest's Application, starts the activity that the launcher intent resolves
 * to, and writes what the screen shows to target/screen.txt (visible views and texts) and
 * target/screen.png (native graphics). `-Dhost.wait=<ms>` sets how long the start may run first;
 * `-Dhost.agree=true` answers the first run's privacy prompt with "agree".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StandInServer.start()
        }
    }

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        Robolectric.buildActivity(type, launch).setup()
        // -Dhost.agree=true answers a privacy prompt with "agree", as a user would
        if (System.getProperty("host.agree") == "true") {
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.agree)?.performClick()
        }
        val end = System.currentTimeMillis() + (System.getProperty("host.wait") ?: "3000").toLong()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val global = WindowManagerGlobal.getInstance()
        // the activity's window first, then the windows over it (dialogs)
        val roots = global.viewRootNames.map { global.getRootView(it) }.filter { it.isShown }
            .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 }
        val text = StringBuilder("${app.javaClass.name} / ${type.name}\n")
        roots.forEach { dump(it, 0, text) }
        val out = File("target").apply { mkdirs() }
        File(out, "screen.txt").writeText(text.toString())
        File(out, "screen.png").outputStream().use { draw(roots).compress(Bitmap.CompressFormat.PNG, 100, it) }
        print(text)
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return
        val id = if ((view.id ushr 24) in 1..0x7f) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }

    private fun draw(roots: List<View>): Bitmap {
        val screen = roots.first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (window in roots.drop(1)) {
            canvas.drawColor(Color.argb(0x80, 0, 0, 0))
            val gravity = (window.layoutParams as? WindowManager.LayoutParams)?.gravity ?: Gravity.CENTER
            val x = (screen.width - window.width) / 2f
            val y = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) (screen.height - window.height).toFloat()
            else (screen.height - window.height) / 2f
            canvas.save()
            canvas.translate(x, y)
            window.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }
}
