/*
 * Runs under Robolectric with the application context and checks three app.core behaviours: which
 * config object PackageNames.configFor picks for each package name, that
 * AppUtils.deleteRecursively removes a nested directory tree and returns false for null, and that
 * AppUtils.getVersionName reports the manifest's version name.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AppCoreTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    @Test fun configForPicksThePackagesConfig() {
        assertSame(LiveConfig, PackageNames.configFor(ctx.packageName))
        assertSame(LauncherConfig, PackageNames.configFor(PackageNames.LAUNCHER_PACKAGE))
        assertSame(DefaultConfig, PackageNames.configFor(PackageNames.VIDEO_PACKAGE))
        // An unknown package gets DefaultConfig, the same object as the video package.
        assertSame(DefaultConfig, PackageNames.configFor("org.unknown"))
        // the teen server addresses come from the settings, which point at this machine
        assertEquals(ServerSettings.url(ServerSettings.TEEN_BASE_URL), LiveConfig.teenBaseUrl)
        assertTrue(LiveConfig.teenBaseUrl.startsWith("http://127.0.0.1:"))
    }

    @Test fun deleteRecursivelyRemovesATree() {
        // The tree holds a nested directory with a file and a top-level file, so the test covers
        // both nesting and sibling entries.
        val root = Files.createTempDirectory("tree").toFile()
        File(root, "a/b").mkdirs()
        File(root, "a/b/c.txt").writeText("c")
        File(root, "d.txt").writeText("d")
        assertTrue(AppUtils.deleteRecursively(root))
        assertFalse(root.exists())
        assertFalse(AppUtils.deleteRecursively(null))
    }

    @Test fun versionNameIsTheManifests() {
        // The expected string must match the versionName that the test build's manifest declares.
        assertEquals("1.1.0", AppUtils.getVersionName(ctx))
    }
}
