/*
 * Stateless helpers that convert dp to pixels, read the app's version name and delete files or
 * directory trees.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import java.io.File

object AppUtils {
    fun dpToPx(dp: Int): Int {
        // Uses the system display density rather than a context's, so 10dp at density 2.75 gives
        // 27.5, truncated to 27.
        val density: Float = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    fun getVersionName(context: Context): String {
        // Returned unchanged when the package lookup throws NameNotFoundException.
        var version = "1.0.0"
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    /**
     * Deletes children before their directory and stops at the first failed delete, which can
     * leave a partly emptied tree; null yields false.
     */
    fun deleteRecursively(file: File?): Boolean {
        if (file != null) {
            if (file.isDirectory()) {
                for (name in file.list()) {
                    if (!deleteRecursively(File(file, name))) {
                        return false
                    }
                }
                return file.delete()
            }
            return file.delete()
        }
        return false
    }
}
