/*
 * First step of a two-screen password setup: collects a password and launches
 * PasswordCheckActivity with it as the "pwd" extra for confirmation. When that screen returns
 * RESULT_OK, its result intent, carrying "pwd" and "statue", is passed unchanged to this
 * activity's own caller and this screen closes. Any other result, such as backing out of the check
 * screen, leaves this screen open so the user can enter a password again.
 */
package com.tallalix.welvomex.password

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import app.pwd.binding.PasswordBinding
import com.tallalix.welvomex.views.PayPsdInputView
import helper.StatusBarHelper
import app.utils.KeyboardUtils
import app.utils.Logger

class PasswordActivity : AppCompatActivity() {
    /**
     * Reuses the content root's first child if present, otherwise inflates; not synchronized, so
     * access only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val viewBinding = findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0)?.let { PasswordBinding::class.java.getMethod("bind", View::class.java).invoke(null, it) }
            ?: PasswordBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, layoutInflater)
        viewBinding as PasswordBinding
    }

    private val tag: String
        get() = "Password"

    /**
     * Registered in a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onActivityResult(result) }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.setContentView(this, binding)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }

        binding.password.apply {
            isEnabled = true
            isFocusableInTouchMode = true
            requestFocus()

            KeyboardUtils.showSoftInput(binding.password)
            setPasswordCompareCallback(object : PayPsdInputView.PasswordCompareCallback {
                override fun onPasswordMismatch(oldPsd: String, newPsd: String) {
                    Logger.log(this@PasswordActivity.tag, "onDifference: newPsd = *** oldPsd = *** ")
                }

                override fun onPasswordMatch(psd: String) {

                }

                // Launches a new check screen each time the input completes, passing the entry
                // unmasked as the "pwd" extra.
                override fun onInputComplete(inputPsd: String) {
                    Logger.log(this@PasswordActivity.tag, "onDifference: inputPsd = *** ")
                    launcher.launch(
                        Intent(
                            this@PasswordActivity, PasswordCheckActivity::class.java
                        ).putExtra("pwd", inputPsd)
                    )
                }
            })
        }
    }

    /**
     * Only RESULT_OK is acted on; cancelled or other codes are logged and ignored.
     */
    private fun onActivityResult(result: ActivityResult) {
        Logger.log(tag, "PasswordActivity onActivityResult: ${result.resultCode} ")
        if (result.resultCode == Activity.RESULT_OK) {
            // Forwards result.data so the caller gets the confirmed password and the status flag.
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    /**
     * Toolbar up-arrow behaves like the system back button.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

}
