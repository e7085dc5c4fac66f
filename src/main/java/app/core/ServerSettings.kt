package app.core

import java.util.Properties

/**
 * The one settings place for server addresses: `servers.properties` beside the main code.
 * A JVM system property of the same name overrides an entry.
 */
object ServerSettings {
    const val TEEN_BASE_URL = "teen.base.url"
    const val TEEN_PROTOCOL_URL = "teen.protocol.url"
    const val AD_CONFIG_URL = "adconfig.url"
    const val POLYUNION_BASE_URL = "polyunion.base.url"
    const val UPDATE_BASE_URL = "update.base.url"

    private val defaults: Properties by lazy {
        Properties().apply {
            ServerSettings::class.java.getResourceAsStream("/servers.properties")?.use { load(it) }
        }
    }

    @JvmStatic
    fun url(key: String): String = System.getProperty(key) ?: defaults.getProperty(key, "")
}
