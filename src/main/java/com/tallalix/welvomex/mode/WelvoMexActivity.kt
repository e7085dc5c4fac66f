/*
 * Lets the user switch a teen mode on or off or change its password, choosing an open or closed
 * layout from the intent extras read in onCreate. The open and close buttons launch password
 * screens through resultLauncher, and their OK result is handled in one of three ways. When from
 * is 1 it is passed straight back to the caller. A status of 0 finishes the screen, and any other
 * status goes to viewModel.changeTeenStatus. The view model's teenStatus LiveData then drives
 * handleTeenStatus, which writes 1 or 2 into WelvoMexState and finishes on code 200, or shows a
 * toast on 403.
 */
package com.tallalix.welvomex.mode

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallalix.welvomex.R
import com.tallalix.welvomex.TeenWebviewActivity
import com.tallalix.welvomex.data.bean.TeenStatusResponse
import com.tallalix.welvomex.password.ClosedPasswordActivity
import com.tallalix.welvomex.password.ModifyPwdActivity
import com.tallalix.welvomex.password.PasswordActivity
import app.pwd.binding.ActivityWelvoMexBinding
import welvomex.control.WelvoMexState
import helper.StatusBarHelper
import app.utils.DeviceUtils
import app.utils.Logger
import app.utils.TeenModeStore
import viewmodel.ClosePwdViewModel

class WelvoMexActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Binds to the first child of the content frame when one exists, otherwise inflates a fresh
     * binding; the unsynchronized lazy assumes access only from the main thread.
     */
    private val binding: ActivityWelvoMexBinding by lazy(LazyThreadSafetyMode.NONE) {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        val childView = rootView.getChildAt(0)
        if (childView != null) ActivityWelvoMexBinding.bind(childView) else ActivityWelvoMexBinding.inflate(layoutInflater)
    }
    /**
     * Stays -1 until onCreate reads the "statue" extra; only 1 selects the closed layout.
     */
    private var statue = -1
    private val viewModel by viewModels<ClosePwdViewModel>()
    /**
     * When 1, results from the password screens are returned to the caller instead of being
     * processed here.
     */
    private var from = 0
    private var hasEduH5 = false

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Logger.log("WelvoMexActivity", "WelvoMexActivity onActivityResult: ${result.resultCode}  ")
            // Any other result code, such as a cancel, is ignored and this screen stays open.
            if (result.resultCode == Activity.RESULT_OK) {
                val pwd = result.data?.getStringExtra("pwd") ?: ""
                // Yields 0 when the data intent exists but lacks the extra, and -1 only when there
                // is no data intent at all.
                val status = result.data?.getIntExtra("statue", 0) ?: -1
                Logger.log(
                    "WelvoMexActivity",
                    ("SettingFragment onActivityResult: pwd = $pwd >>>status = $status >>>>mFrom = $from")
                )
                if (from == 1) {
                    // Forwards the child's data intent unchanged, so the caller receives the same
                    // "pwd" and "statue" extras.
                    setResult(Activity.RESULT_OK, result.data)
                    finish()
                } else {
                    if (status == 0) {
                        Logger.log(
                            "WelvoMexActivity",
                            "SettingFragment onActivityResult: hasEduH5 = $hasEduH5 "
                        )
                        // A status of 0 finishes without calling the view model; the shared status
                        // is set to 0 only when the intent said hasedu was false.
                        if (!hasEduH5) {
                            WelvoMexState.statusLiveData().value = 0
                        }
                        finish()
                    } else {
                        // The outcome arrives asynchronously through the teenStatus observer
                        // registered in onCreate, not here.
                        viewModel.changeTeenStatus(this, status, pwd)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setContentView(this, binding)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true) // 显示返回箭头
        binding.toolbar.setNavigationOnClickListener {
            // 处理点击事件
            handleBackClick(it)
        }

        from = intent.getIntExtra("from", 0)
        statue = intent.getIntExtra("statue", -1)
        // Defaults to true, so a caller that omits the extra never triggers the status reset to 0.
        hasEduH5 = intent.getBooleanExtra("hasedu", true)


        // Exactly one layout is visible; statue -1, 0 or any value other than 1 shows the open
        // layout.
        val closed = statue == 1
        binding.closeTeenLayout.visibility = if (closed) View.VISIBLE else View.GONE
        binding.teenOpenLayout.visibility = if (closed) View.GONE else View.VISIBLE

        val text = SpannableStringBuilder()
        text.append(resources.getString(R.string.teen_protocol_text))
        val text1 = resources.getString(R.string.teen_protocol_text_1)
        val link = TeenModeStore().getProtocolUrl()
        val title = resources.getString(R.string.teen_protocol_label)
        // Only text1 carries the clickable span; the first string appended stays plain text.
        text.append(text1, createProtocolSpan(link!!, title), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val spannedText = SpannedString(text)
        binding.protocolTview.text = spannedText
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpan.
        binding.protocolTview.movementMethod = LinkMovementMethod.getInstance()

        binding.openTeenBtn.setOnClickListener(this)
        binding.closeTeenBtn.setOnClickListener(this)
        binding.changePwdBtn.setOnClickListener(this)

        // The observer is bound to this activity's lifecycle, so responses arriving after
        // destruction are not delivered.
        viewModel.teenStatus.observe(this) {
            handleTeenStatus(it)
        }
    }

    //处理返回点击
    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun handleTeenStatus(response: TeenStatusResponse) {
        Logger.log("WelvoMexActivity", "SettingFragment onViewCreated: $response")
        if (response.code == 200) {
            val isEduH5 = WelvoMexState.eduH5.value
            Logger.log("WelvoMexActivity", "WelvoMexActivity:isEduH5= $isEduH5  ")
            // A null eduH5 value counts as false, so the status becomes 2.
            if (isEduH5 == true) {
                WelvoMexState.statusLiveData().value = 1
            } else {
                WelvoMexState.statusLiveData().value = 2
            }
            // The save-update flag is only ever set to true here, during night time, and never
            // cleared.
            if (DeviceUtils.isNightTime()) {
                TeenModeStore().setSaveUpdateState(true)
            }
            finish()
        } else if (response.code == 403) {
            Toast.makeText(
                this,
                resources.getString(R.string.teen_input_error_pwd),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @SuppressLint("ResourceAsColor")
    fun createProtocolSpan(url: String, title: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                //跳转webView
                startActivity(
                    Intent(
                        this@WelvoMexActivity,
                        TeenWebviewActivity::class.java
                    ).putExtra("load_url", url).putExtra("wen_title", title)
                )
            }

            /**
             * Keeps the default link styling from super, such as the underline, and only overrides
             * the color.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_protocol_text)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_teen_btn -> {
                resultLauncher.launch(Intent(this, ClosedPasswordActivity::class.java))
            }

            R.id.open_teen_btn -> {
                resultLauncher.launch(Intent(this, PasswordActivity::class.java))
            }

            R.id.change_pwd_btn -> {
                // Launched without the result launcher, so nothing from the password change flows
                // back into this screen.
                startActivity(
                    Intent(
                        this,
                        ModifyPwdActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }

            else -> throw IllegalStateException("Type of property ${v.id} is not supported")
        }
    }
}
