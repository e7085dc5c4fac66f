package app.core

/** Configuration for PackageNames.VIDEO_PACKAGE; ids and keys are placeholders of the real shape. */
object DefaultConfig : AppConfig(
    packageName = PackageNames.VIDEO_PACKAGE,
    appId = "520101",
    applogName = "video_channel",
    jsonFileName = "SDK_Setting_520101.json",
    ttadAppId = "5201011",
    slotType = 0,
    adPosition = 0,
    umKey = "64a1b2c3d4e5f60718293a4d",
    teenAppId = "teen_520101",
    teenAppKey = "k520101c5e1b",
    teenBaseUrl = ServerSettings.url(ServerSettings.TEEN_BASE_URL),
    teenProUrl = ServerSettings.url(ServerSettings.TEEN_PROTOCOL_URL)
)
