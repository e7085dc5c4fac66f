package general

import android.content.Intent
import app.settings.RootSettingsFragment
import com.eltavo.video.teen.TeenToolActivity

/** The settings tab: the root settings list, whose teen-tool entry opens TeenToolActivity. */
class GeneralSettingsFragment : RootSettingsFragment() {
    override fun onNetworkConnected() {
        startActivity(Intent(requireContext(), TeenToolActivity::class.java))
    }
}
