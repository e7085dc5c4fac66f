/*
 * Holds three known package names with getters and maps a package name to its AppConfig by exact
 * string match.
 */
package app.core

object PackageNames {
  const val LAUNCHER_PACKAGE = "com.tallalix.launcher"
  const val VIDEO_PACKAGE = "com.qujie.video"
  const val LIVE_PACKAGE = "com.qujie.video.live"
  fun getLauncherPackage(): String = LAUNCHER_PACKAGE
  fun getVideoPackage(): String = VIDEO_PACKAGE
  fun getLivePackage(): String = LIVE_PACKAGE
  // Unknown package names fall back to the default configuration.
  fun configFor(packageName: String): AppConfig {
  // Only the live and launcher names have their own branches, so VIDEO_PACKAGE gets DefaultConfig.
  return when (packageName) {
  LIVE_PACKAGE -> LiveConfig
  LAUNCHER_PACKAGE -> LauncherConfig
  else -> DefaultConfig
  }
  }
}
