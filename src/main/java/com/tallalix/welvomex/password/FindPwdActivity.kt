/*
 * Shows how to recover a forgotten password. The two description texts have the app name placed
 * between a pair of string resources. The reset code shown is the device's Android ID. The
 * activity is the click listener for its two copy buttons: one copies the reset code and the other
 * copies the email text, each as plain text with a confirmation toast.
 */
package com.tallalix.welvomex.password

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.pwd.binding.FindPwdBinding
import app.utils.DeviceUtils
import helper.StatusBarHelper
import app.utils.TeenModeStore
import com.tallalix.welvomex.R

class FindPwdActivity : AppCompatActivity(), View.OnClickListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.let { root ->
            FindPwdBinding.bind(root)
        } ?: FindPwdBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreate before either listener is attached, so onClick always finds it set.
     */
    private lateinit var mClipboardManager: ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setContentView(this, binding)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.emailDescText.text = (resources.getString(R.string.teen_find_pwd_email_content_des_text)
                + TeenModeStore().getAppName()
                + resources.getString(R.string.teen_find_pwd_email_content_des_text_1))
        binding.notesText.text = resources.getString(R.string.teen_find_pwd_notes) + TeenModeStore().getAppName() + resources.getString(R.string.teen_find_pwd_notes_1)
        mClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The code shown is DeviceUtils' Android ID, so it stays the same on every visit from the
        // same device.
        binding.resetCodeText.text = DeviceUtils.getAndroidId(this)
        binding.resetCodeCopy.setOnClickListener(this)
        binding.findEmailCopy.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        // Only the two copy buttons use this listener; any other view id throws
        // IllegalStateException.
        when (v.id) {
            R.id.reset_code_copy -> {
                // Copies the text as currently displayed, so the clipboard matches what the user
                // sees.
                val clipData = ClipData.newPlainText("text", binding.resetCodeText.text)
                mClipboardManager.setPrimaryClip(clipData)
                Toast.makeText(this,resources.getString(R.string.teen_find_pwd_copy_success),Toast.LENGTH_SHORT).show()
            }

            R.id.find_email_copy -> {
                val clipData = ClipData.newPlainText("text", binding.emailText.text)
                mClipboardManager.setPrimaryClip(clipData)
                Toast.makeText(this,resources.getString(R.string.teen_find_pwd_copy_success),Toast.LENGTH_SHORT).show()
            }

            else -> throw IllegalStateException("Type of property ${v.id} is not supported")
        }
    }
}
