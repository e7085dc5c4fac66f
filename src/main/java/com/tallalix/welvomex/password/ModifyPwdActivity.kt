/*
 * First step of changing the password. A completed entry is passed as "pwd" to
 * ModifyPwdCheckActivity through a result launcher. When that screen returns RESULT_OK, this one
 * finishes too, so the whole flow closes together. The find button shows a two-part label with its
 * second part coloured, and opens ResetPwdActivity without waiting for a result.
 */
package com.tallalix.welvomex.password

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.pwd.binding.ModifyPwdBinding
import app.utils.KeyboardUtils
import app.utils.Logger
import helper.StatusBarHelper
import com.tallalix.welvomex.R
import com.tallalix.welvomex.views.PayPsdInputView

class ModifyPwdActivity : AppCompatActivity(), View.OnClickListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.let { root ->
            ModifyPwdBinding.bind(root)
        } ?: ModifyPwdBinding.inflate(layoutInflater)
    }
    private val tag = "ModifyPwd"

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. Any result other than RESULT_OK leaves this screen open, so the
     * user can enter again.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Logger.log(tag,"ModifyPwdActivity onActivityResult: ${it.resultCode}  ")
        if (it.resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setContentView(this, binding)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Appends the first string, records its length as start, appends the second, and colours
        // only the appended part. If the first string has 10 characters, the span covers index 10
        // to the end. INCLUSIVE_EXCLUSIVE means text inserted at the span's start would take the
        // colour, but text at its end would not.
        val resource = SpannableStringBuilder().run {
            append(resources.getString(R.string.teen_modify_pwd_text))
            val color = resources.getColor(R.color.color_find_pwd_text)
            val colorSpan = ForegroundColorSpan(color)
            val start = length
            append(resources.getString(R.string.teen_modify_pwd_text_1))
            setSpan(colorSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Copies the builder into an immutable Spanned value for the button text.
            SpannedString(this)
        }
        binding.findBtn.text = resource
        binding.findBtn.setOnClickListener(this)
        val passwordView = binding.pwdInputView
        passwordView.run {
            isEnabled = true
            isFocusableInTouchMode = true
            requestFocus()
            KeyboardUtils.showSoftInput(this)
            setPasswordCompareCallback(object : PayPsdInputView.PasswordCompareCallback {
                override fun onPasswordMismatch(
                    oldPsd: String,
                    newPsd: String
                ) {
                    Logger.log(this@ModifyPwdActivity.tag, "onDifference: newPsd length = ${newPsd.length} oldPsd length = ${oldPsd.length} ")
                }

                override fun onInputComplete(inputPsd: String) {
                    Logger.log(this@ModifyPwdActivity.tag, "onDifference: inputPsd length = ${inputPsd.length} ")
                    // Every completed entry launches a new check screen with that input.
                    val intent = Intent(this@ModifyPwdActivity, ModifyPwdCheckActivity::class.java)
                        .putExtra("pwd",inputPsd)
                    launcher.launch(intent)
                }

                override fun onPasswordMatch(psd: String) {

                }

            })
        }

    }

    override fun onClick(v: View) {
        // Only the find button uses this listener; any other view id throws IllegalStateException.
        when (v.id) {
            R.id.find_btn -> {

                // Started without a result, so finishing ResetPwdActivity does not close this
                // screen.
                startActivity(Intent(this@ModifyPwdActivity, ResetPwdActivity::class.java))
            }

            else -> throw IllegalStateException("Type of property ${v.id} is not supported")
        }
    }
}
