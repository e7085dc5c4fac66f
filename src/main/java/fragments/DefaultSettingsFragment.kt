package fragments

import app.settings.RootSettingsFragment

/** The settings list that SettingsActivity shows when no other page is asked for. */
class DefaultSettingsFragment : RootSettingsFragment()
