/*
 * Confirmation step: compares a second password entry with the "pwd" extra it was started with. If
 * both match and a network connection exists, it returns RESULT_OK with the password and "statue"
 * set to 1, then closes. A mismatch or a missing network shows a toast and keeps the screen open.
 * No request is sent from here; the connectivity check only decides whether the result is
 * returned.
 */
package com.tallalix.welvomex.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.pwd.binding.PasswordCheckBinding
import com.tallalix.welvomex.R
import com.tallalix.welvomex.views.PayPsdInputView
import helper.StatusBarHelper
import app.utils.KeyboardUtils
import app.utils.Logger
import app.utils.NetworkUtils

class PasswordCheckActivity : AppCompatActivity() {
    private val tag: String get() = "PasswordCheck"

    /**
     * Binds to the existing content child or inflates a new binding via reflection; main-thread
     * access only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val viewBinding = findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0)?.let { PasswordCheckBinding::class.java.getMethod("bind", View::class.java).invoke(null, it) }
            ?: PasswordCheckBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, layoutInflater)
        viewBinding as PasswordCheckBinding
    }
    /**
     * Stays null if the extra is missing, and then no entry can ever match.
     */
    private var pwd: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.setContentView(this, binding)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        // Must be set before the listener below can compare against it.
        pwd = intent.getStringExtra("pwd")

        binding.password.apply {
            isEnabled = true
            isFocusableInTouchMode = true
            requestFocus()

            KeyboardUtils.showSoftInput(binding.password)
            setPasswordCompareCallback(object : PayPsdInputView.PasswordCompareCallback {
                override fun onPasswordMismatch(oldPsd: String, newPsd: String) {
                    Logger.log(this@PasswordCheckActivity.tag, "onDifference: newPsd = *** oldPsd = *** ")
                }

                override fun onPasswordMatch(psd: String) {

                }

                override fun onInputComplete(inputPsd: String) {
                    Logger.log(this@PasswordCheckActivity.tag, "onDifference: inputPsd = *** ")
                    // Plain string equality: a first entry "123456" with a second entry "123457"
                    // goes to the error toast.
                    if (pwd == inputPsd) {
                        if (NetworkUtils.isNetworkConnected(this@PasswordCheckActivity)) {

                            // A fresh, empty intent carries only these two extras back to
                            // PasswordActivity, which forwards them unchanged.
                            val intent = Intent()
                                .putExtra("pwd", inputPsd)
                                .putExtra("statue", 1)
                            setResult(
                                Activity.RESULT_OK,
                                intent
                            )
                            // Finish right after setResult so the launcher in PasswordActivity
                            // receives RESULT_OK.
                            finish()
                        } else {
                            // A matching entry without a network sends nothing back, and the
                            // screen stays open.
                            Toast.makeText(
                                this@PasswordCheckActivity,
                                this@PasswordCheckActivity.resources.getString(R.string.no_network),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@PasswordCheckActivity,
                            this@PasswordCheckActivity.resources.getString(R.string.teen_check_error_pwd),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

}
