package app.core

/** Configuration for PackageNames.LIVE_PACKAGE; ids and keys are placeholders of the real shape. */
object LiveConfig : AppConfig(
    packageName = PackageNames.LIVE_PACKAGE,
    appId = "520121",
    applogName = "live_channel",
    jsonFileName = "SDK_Setting_520121.json",
    ttadAppId = "5201211",
    slotType = 1,
    adPosition = 1,
    umKey = "64a1b2c3d4e5f60718293a4b",
    teenAppId = "teen_520121",
    teenAppKey = "k520121a9f3e",
    teenBaseUrl = ServerSettings.url(ServerSettings.TEEN_BASE_URL),
    teenProUrl = ServerSettings.url(ServerSettings.TEEN_PROTOCOL_URL)
)
