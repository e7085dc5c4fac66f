/*
 * Lets the user turn teen mode off by entering its password. A completed entry is sent through the
 * view model only when the network is connected. The view model's teenStatus LiveData then decides
 * the outcome. Code 200 clears the stored save-update flag, updates online time, cancels all
 * alarms and finishes with RESULT_OK, returning the password and a status of 0. Code 403 shows a
 * wrong-password toast and keeps the screen open.
 */
package com.tallalix.welvomex.password

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.pwd.binding.ClosePwdBinding
import viewmodel.ClosePwdViewModel
import app.utils.KeyboardUtils
import app.utils.Logger
import app.utils.NetworkUtils
import helper.StatusBarHelper
import app.utils.TeenModeStore
import com.tallalix.welvomex.R
import com.tallalix.welvomex.views.PayPsdInputView
import welvomex.control.WelvoMexManager

class ClosedPasswordActivity : AppCompatActivity() {

    /**
     * Reuses the view already set under the content frame if there is one, otherwise inflates a
     * new binding. NONE mode does no locking, so this must only be read from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.let { root ->
            ClosePwdBinding.bind(root)
        } ?: ClosePwdBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<ClosePwdViewModel>()

    /**
     * Set just before each request, so the 200 handler returns the password that produced that
     * answer.
     */
    private var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setContentView(this, binding)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Any code other than 200 or 403 is ignored, so the user gets no feedback for it.
        viewModel.teenStatus.observe(this) { statusData ->
            Logger.log("ClosedPasswordActivity","statusData:it= ${statusData}  ")
            if (statusData.code == 200) {
                TeenModeStore().setSaveUpdateState(false)
                viewModel.updateOnlineTime(this, -1)
                // The 0 here matches the status value passed to changeTeenStatus below.
                val intent = Intent().putExtra("pwd", password).putExtra("statue", 0)
                setResult(RESULT_OK, intent)
                WelvoMexManager.cancelAllAlarms(this)
                finish()
            } else if (statusData.code == 403) {
                Toast.makeText(this, resources.getString(R.string.teen_input_error_pwd), Toast.LENGTH_SHORT).show()
            }
        }

        val passwordView = binding.pwdInputView
        passwordView.run {
            isEnabled = true
            isFocusableInTouchMode = true
            // Focus is taken before the keyboard is shown, so typing goes straight into the
            // password field.
            requestFocus()
            KeyboardUtils.showSoftInput(this)
            setPasswordCompareCallback(object : PayPsdInputView.PasswordCompareCallback {
                override fun onPasswordMismatch(
                    oldPsd: String,
                    newPsd: String
                ) {
                    Logger.log("ClosedPassword", "onDifference: newPsd length = ${newPsd.length} oldPsd length = ${oldPsd.length} ")
                }

                override fun onInputComplete(inputPsd: String) {
                    Logger.log("ClosedPassword", "onDifference: inputPsd length = ${inputPsd.length} ")

                    // When offline, the password is not stored and no request is made; only a
                    // toast appears.
                    if (NetworkUtils.isNetworkConnected(this@ClosedPasswordActivity)) {
                        password = inputPsd
                        viewModel.changeTeenStatus(this@ClosedPasswordActivity,0,inputPsd)
                    } else {
                        Toast.makeText(this@ClosedPasswordActivity, passwordView.resources.getString(R.string.no_network),
                            Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onPasswordMatch(psd: String) {

                }

            })
        }
    }

}
