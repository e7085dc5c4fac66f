package app.settings

/** The extra that tells SettingsActivity which page to show (a fragment's simple class name). */
object SettingsIntentKeys {
    fun fragmentKey(): String = "fragment"
}
