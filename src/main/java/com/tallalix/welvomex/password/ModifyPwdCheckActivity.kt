/*
 * Screen that takes a password entry and sends it, together with the "pwd" extra it was started
 * with, to ClosePwdViewModel.modifyPwd once the input view reports completion and a network is
 * available. The answer arrives asynchronously through the view model's responseLiveData, which is
 * observed in onCreate and handled by onModifyResult. Code 200 shows a success toast, returns
 * RESULT_OK to the caller and closes the screen. Any other code shows a failure toast and leaves
 * the screen open for another attempt.
 */
package com.tallalix.welvomex.password

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.pwd.binding.ModifyPwdCheckBinding
import com.tallalix.welvomex.R
import com.tallalix.welvomex.data.bean.TeenPwdResponse
import com.tallalix.welvomex.views.PayPsdInputView
import helper.StatusBarHelper
import app.utils.KeyboardUtils
import app.utils.Logger
import app.utils.NetworkUtils
import viewmodel.ClosePwdViewModel

class ModifyPwdCheckActivity : AppCompatActivity() {
    private val tag: String get() = "ModifyPwdCheck"

    /**
     * Binds to the content root's first child if one exists, otherwise inflates a new binding;
     * both go through reflection on the generated bind/inflate methods, and NONE means no locking,
     * so read it only on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val viewBinding = findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0)?.let { ModifyPwdCheckBinding::class.java.getMethod("bind", View::class.java).invoke(null, it) }
            ?: ModifyPwdCheckBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, layoutInflater)
        viewBinding as ModifyPwdCheckBinding
    }
    private var pwd: String? = null

    private val viewModel: ClosePwdViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // First read of binding runs the lazy block above.
        StatusBarHelper.setContentView(this, binding)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        // Read before the input listener is attached, so onInputComplete always sees the extra or
        // null.
        pwd = intent.getStringExtra("pwd")
        // Lifecycle-bound observer, so results are only delivered while this activity is at least
        // started.
        viewModel.responseLiveData.observe(this, this::onModifyResult)

        binding.password.apply {
            isEnabled = true
            isFocusableInTouchMode = true
            requestFocus()

            KeyboardUtils.showSoftInput(binding.password)
            setPasswordCompareCallback(object : PayPsdInputView.PasswordCompareCallback {
                override fun onPasswordMismatch(oldPsd: String, newPsd: String) {
                    // Logs a masked placeholder, never the actual digits.
                    Logger.log(this@ModifyPwdCheckActivity.tag, "onDifference: newPsd = *** oldPsd = *** ")
                }

                override fun onPasswordMatch(psd: String) {

                }

                // Fires once the entry is complete; without a network connection only a toast is
                // shown and no request is made.
                override fun onInputComplete(inputPsd: String) {
                    Logger.log(this@ModifyPwdCheckActivity.tag, "onDifference: inputPsd = *** ")
                    if (NetworkUtils.isNetworkConnected(this@ModifyPwdCheckActivity)) {
                        // A missing "pwd" extra is sent as an empty string rather than null.
                        viewModel.modifyPwd(this@ModifyPwdCheckActivity, pwd ?: "", inputPsd)
                    } else {
                        Toast.makeText(
                            this@ModifyPwdCheckActivity,
                            resources.getString(R.string.no_network),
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

    private fun onModifyResult(res: TeenPwdResponse) {
        // 请求成功处理逻辑
        if (res.code == 200) {
            Toast.makeText(
                this,
                resources.getString(R.string.teen_modify_pwd_suceess),
                Toast.LENGTH_SHORT
            ).show()
            // Set before finish so the caller receives RESULT_OK; the early return skips the
            // failure toast.
            this.setResult(Activity.RESULT_OK)
            finish()
            return
        }

        // Any non-200 code lands here.
        Toast.makeText(this, resources.getString(R.string.teen_modify_pwd_failed), Toast.LENGTH_SHORT).show()
    }
}
