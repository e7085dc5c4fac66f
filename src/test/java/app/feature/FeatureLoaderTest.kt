/*
 * Checks that both XRKit loading paths, local and remote, reject a package that carries the XRKit
 * package name but lacks the expected signature, and that both report the same reason.
 */
package app.feature

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.exceptions.XrKitFatalException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureLoaderTest {
    @Test fun anXrKitPackageOfAnotherSignerIsNotLoaded() {
        val ctx: Context = ApplicationProvider.getApplicationContext()
        val name = "com.huawei.featurelayer.sharedfeature.xrkit"
        // The installed PackageInfo sets only its name and an ApplicationInfo, with no signatures
        // at all.
        shadowOf(ctx.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
        val reason = "IllegalAccessException XRKit signature is not verified"
        assertEquals(reason, assertThrows(IllegalStateException::class.java) { LocalFeatureImpl().createArSceneView(ctx) }.message)
        // The remote loader reports the same reason through XrKitFatalException instead of
        // IllegalStateException.
        assertEquals(reason, assertThrows(XrKitFatalException::class.java) { RemoteLoader().loadFeature(ctx) }.message)
    }
}
