/*
 * Help screen with two actions: dialling a support number, and opening a feedback activity whose
 * failure callback surfaces as a toast. Both listeners are wired in onCreatePreferences and return
 * true, which marks the click as handled.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.qujie.video.live.R
import kotlinx.coroutines.launch

class HelpFragment : PreferenceFragmentCompat() {

    private val telPreferenceKey = "feed_back_tel_preference"
    private val feedbackPreferenceKey = "feed_back_url_preference"

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.help_preferences, rootKey)
        // ACTION_DIAL opens the dialler with the number filled in but places no call, so no call
        // permission is needed.
        findPreference<Preference>(telPreferenceKey)?.setOnPreferenceClickListener { preference ->
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${resources.getString(R.string.feed_back_tel_num)}")
            // The intent starts only when some activity resolves it, which avoids an
            // ActivityNotFoundException on devices without a dialler; on such devices the tap does
            // nothing.
            if (context?.let { intent.resolveActivity(it.packageManager) } != null) {
                startActivity(intent)
            }
            return@setOnPreferenceClickListener true
        }
        findPreference<Preference>(feedbackPreferenceKey)?.setOnPreferenceClickListener { preference ->
            FeedbackAPI.openFeedbackActivity(this::onFeedbackClosed, this::onFeedbackFailed)
            return@setOnPreferenceClickListener true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getColor(R.color.settings_background))
    }

    private fun onFeedbackClosed() {

    }

    private fun onFeedbackFailed() {
        showFeedbackError()
    }

    /**
     * Launching in lifecycleScope runs the toast on its main dispatcher whatever thread reports
     * the failure. It does not run once the fragment's lifecycle is destroyed.
     */
    private fun showFeedbackError() {
        lifecycleScope.launch {
            val context = requireContext()
            Toast.makeText(context, context.getText(R.string.feedback_error), Toast.LENGTH_SHORT).show()
        }
    }
}
