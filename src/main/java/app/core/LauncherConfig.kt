package app.core

/** Configuration for PackageNames.LAUNCHER_PACKAGE; ids and keys are placeholders of the real shape. */
object LauncherConfig : AppConfig(
    packageName = PackageNames.LAUNCHER_PACKAGE,
    appId = "520131",
    applogName = "launcher_channel",
    jsonFileName = "SDK_Setting_520131.json",
    ttadAppId = "5201311",
    slotType = 0,
    adPosition = 2,
    umKey = "64a1b2c3d4e5f60718293a4c",
    teenAppId = "teen_520131",
    teenAppKey = "k520131b7d2c",
    teenBaseUrl = ServerSettings.url(ServerSettings.TEEN_BASE_URL),
    teenProUrl = ServerSettings.url(ServerSettings.TEEN_PROTOCOL_URL)
)
