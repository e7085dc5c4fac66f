/*
 * Root settings screen: it shows the app version, starts an update check, and opens the help and
 * about screens in SettingsActivity. It also clears cached files through a confirmation dialog and
 * hands the teen tool entry to an overridable hook when online. onCreatePreferences binds the
 * listeners and builds the dialog's view once. onViewCreated then colours the view and pads it
 * below the system bars. Each click handler returns true so the preference library treats the
 * click as consumed.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.core.AppUtils
import app.download.UpdateMonitor
import app.utils.NetworkUtils
import utils.ToastHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.qujie.video.live.R
import databinding.ClearDialogBinding
import com.eltavo.video.setting.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class RootSettingsFragment : PreferenceFragmentCompat() {

    private val checkVersionPreferenceKey = "check_version_preference"
    private val topPreferenceKey = "top_preference"
    private val feedbackPreferenceKey = "feed_back_preference"
    private val clearStoragePreferenceKey = "clear_storage_preference"
    private val aboutUsPreferenceKey = "about_us_preference"
    private val teenToolPreferenceKey = "teen_tool_preference"

    private fun onCheckVersionClick(preference: Preference): Boolean {
        UpdateMonitor.triggerUpdateCheck(context)
        return true
    }

    /**
     * The target screen is chosen by the simple class name passed under
     * SettingsIntentKeys.fragmentKey(), so renaming HelpFragment changes the value
     * SettingsActivity receives.
     */
    private fun onFeedbackClick(preference: Preference): Boolean {
        val intent = Intent(context, SettingsActivity::class.java)
        intent.putExtra(SettingsIntentKeys.fragmentKey(), HelpFragment::class.simpleName)
        startActivity(intent)
        return true
    }

    /**
     * Created on the first clear-storage tap and reused afterwards. The button handlers rely on it
     * existing, which holds because the buttons only appear inside it.
     */
    private lateinit var clearDialog: AlertDialog
    private fun onCancelClearDialog(v: View) {
        clearDialog.cancel()
    }
    /**
     * Deletion runs on Dispatchers.IO so walking the directories stays off the main thread. The
     * coroutine then resumes on lifecycleScope's main dispatcher to show the toast and close the
     * dialog.
     */
    private fun onConfirmClearStorage(v: View) {
        lifecycleScope.launch {
            val context = requireContext()
            withContext(Dispatchers.IO) {
                AppUtils.deleteRecursively(context.cacheDir)
                AppUtils.deleteRecursively(context.externalCacheDir)
            }
            Toast.makeText(context, context.getText(R.string.clear_storage_complete), Toast.LENGTH_SHORT).show()
            clearDialog.cancel()
        }
    }

    private fun onClearStorageClick(binding: ClearDialogBinding, preference: Preference): Boolean {
        // The binding is inflated once, and a view cannot be attached to a second parent. So the
        // existing dialog is shown again rather than a new one being built around binding.root.
        if (this::clearDialog.isInitialized) {
            clearDialog.show()
        } else {
            clearDialog = MaterialAlertDialogBuilder(requireContext())
                .setView(binding.root)
                .show()
        }
        return true
    }

    /**
     * Same routing as the feedback entry, with AboutUsFragment's simple class name selecting the
     * screen.
     */
    private fun onAboutUsClick(preference: Preference): Boolean {
        val intent = Intent(context, SettingsActivity::class.java)
        intent.putExtra(SettingsIntentKeys.fragmentKey(), AboutUsFragment::class.simpleName)
        startActivity(intent)
        return true
    }

    /**
     * Hook for subclasses, called only after a teen tool tap finds a network connection; the base
     * version does nothing.
     */
    open fun onNetworkConnected() {

    }

    private fun onTeenToolClick(preference: Preference): Boolean {
        val activity = requireActivity()
        // With no network the user gets the no_network toast and the hook is not called.
        if (NetworkUtils.isNetworkConnected(activity)) {
            onNetworkConnected()
        } else {
            // 未联网提示
            ToastHelper.showToast(requireContext(), resources.getString(R.string.no_network))
        }
        return true
    }

    /**
     * Pads the view's top by the system bar height, so a 63 px status bar gives 63 px of top
     * padding. It returns the insets unconsumed so child views still receive them.
     */
    private fun applyTopInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(top = systemBarsInsets.top)
        return insets
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        findPreference<Preference>(topPreferenceKey)?.apply {
            val context = requireContext()
            // The version name is prefixed with V, so "2.1.0" shows as "V2.1.0".
            title = "V${AppUtils.getVersionName(context)}"
        }
        findPreference<Preference>(checkVersionPreferenceKey)?.setOnPreferenceClickListener { preference ->
            onCheckVersionClick(preference)
        }
        findPreference<Preference>(feedbackPreferenceKey)?.setOnPreferenceClickListener { preference ->
            onFeedbackClick(preference)
        }
        // Inflated once per onCreatePreferences and shared by both button listeners and every
        // later showing of the dialog.
        val binding = ClearDialogBinding.inflate(requireActivity().layoutInflater)
        binding.cancelButton.setOnClickListener(::onCancelClearDialog)
        binding.confirmButton.setOnClickListener(::onConfirmClearStorage)
        findPreference<Preference>(clearStoragePreferenceKey)?.setOnPreferenceClickListener { preference ->
            onClearStorageClick(binding, preference)
        }
        findPreference<Preference>(aboutUsPreferenceKey)?.setOnPreferenceClickListener { preference ->
            onAboutUsClick(preference)
        }
        findPreference<Preference>(teenToolPreferenceKey)?.setOnPreferenceClickListener { preference ->
            onTeenToolClick(preference)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTheme(R.style.ThemeOverlay_ShapeSize_Large)
        view.setBackgroundColor(requireContext().getColor(R.color.settings_background))
        // The listener reapplies the top padding whenever insets are dispatched, so it follows
        // changes in system bar size.
        ViewCompat.setOnApplyWindowInsetsListener(view, ::applyTopInsets)
    }
}
