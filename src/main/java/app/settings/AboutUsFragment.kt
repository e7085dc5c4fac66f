/*
 * Binds each entry of a preference screen to a web page. Every key in urlMap gets a click listener
 * that resolves the paired URL string resource and opens it in XyWebviewActivity.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.qujie.video.live.R
import com.eltavo.video.setting.XyWebviewActivity

class AboutUsFragment : PreferenceFragmentCompat() {

    /**
     * Keys must match preference keys in about_us_preferences. Values are string resource ids, not
     * URLs, so the text is read only when an entry is clicked.
     */
    private val urlMap: Map<String, Int> = mapOf(
        "about_us_user_preference" to R.string.user_agreement_xy_url,
        "about_us_privacy_statement_concise_preference" to R.string.privacy_concise_xy_url,
        "about_us_privacy_statement_preference" to R.string.privacy_xy_url,
        "about_us_app_permissions_preference" to R.string.app_privilege_xy_url,
        "about_us_personal_info_list_preference" to R.string.about_us_personal_info_list_xy_url,
        "about_us_sdk_list_preference" to R.string.about_us_sdk_list_xy_url,
        "about_us_qualification_certificate_preference" to R.string.about_us_qualification_certificate_xy_url
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getColor(R.color.settings_background))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.about_us_preferences, rootKey)

        // A key with no matching preference gives null and is skipped, so the map may list entries
        // the XML lacks.
        urlMap.forEach { urlMapEntry ->
            findPreference<Preference>(urlMapEntry.key)?.setOnPreferenceClickListener { preference ->
                openWebPage(getString(urlMapEntry.value))
                return@setOnPreferenceClickListener true
            }
        }
    }

    /**
     * The URL reaches the web view activity only through the "xy_url" extra.
     */
    private fun openWebPage(url: String) {
        val intent = Intent(context, XyWebviewActivity::class.java)
        intent.putExtra("xy_url", url)
        startActivity(intent)
    }
}
