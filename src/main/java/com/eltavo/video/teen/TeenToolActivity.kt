/*
 * Settings screen for teen mode that shows whether the mode is on and routes taps to dialing a
 * support number, opening feedback or launching WelvoMexActivity. The status LiveData feeds
 * onStateChanged, which updates the label and mWelvoMexState. That cached value is what a later
 * tap passes to onWelvoMexChanged. Feedback and mode taps first check the network and show a toast
 * when offline.
 */
package com.eltavo.video.teen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.utils.Logger
import app.utils.NetworkUtils
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.qujie.video.live.R
import com.tallalix.welvomex.mode.WelvoMexActivity
import welvomex.control.WelvoMexState
import utils.ToastHelper
import databinding.ActivityTeenToolBinding

open class TeenToolActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Binds the existing content child if there is one, else inflates; onCreate reads it before
     * content is set, so inflate runs.
     */
    val binding: ActivityTeenToolBinding by lazy(LazyThreadSafetyMode.NONE) {
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

        if (contentView != null) {
            ActivityTeenToolBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView) as ActivityTeenToolBinding
        } else {
            ActivityTeenToolBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(null, layoutInflater) as ActivityTeenToolBinding
        }
    }

    /**
     * Holds -1 until the first state arrives, and onWelvoMexChanged gets -1 if clicked before
     * then.
     */
    @JvmField
    var mWelvoMexState = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Navigation taps go through onBackPressed, so the up arrow behaves like back.
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        binding.welvoMexLayout.setOnClickListener(this)
        binding.teenTelLayout.setOnClickListener(this)
        binding.teenReportLayout.setOnClickListener(this)
        observeState()
    }

    private fun onNavigationClick(v: View) {
        onBackPressed()
    }

    /**
     * Observing with this activity as owner ties delivery to its lifecycle; LiveData hands its
     * current value to a newly active observer, so the label is set without waiting for a change.
     */
    fun observeState() {
        WelvoMexState.statusLiveData().observe(this) { state ->
            onStateChanged(state)
        }
    }

    private fun onStateChanged(state: Int?) {
        Logger.log("TeenToolActivity", ">>>>>TeenToolActivity statue = $state")
        // Any other value, including null, leaves the text and mWelvoMexState unchanged.
        when (state) {
            1 -> {
                mWelvoMexState = 1
                binding.teenStateText.text = resources.getString(R.string.teen_tool_state_open_text)

            }

            0 -> {
                mWelvoMexState = 0
                binding.teenStateText.text = resources.getString(R.string.teen_tool_state_text)

            }

            // State 2 is shown and cached as on, so a tap after a 2 passes 1, not 2, to
            // onWelvoMexChanged.
            2 -> {
                mWelvoMexState = 1
                binding.teenStateText.text = resources.getString(R.string.teen_tool_state_open_text)

            }
        }
    }


    /**
     * Dispatches on view id; an id matching no branch is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.teen_tel_layout -> {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                // ACTION_DIAL only opens the dialer with the number from feed_back_tel_num filled
                // in; it does not place the call.
                intent.data = Uri.parse("tel:" + getString(R.string.feed_back_tel_num))
                startActivity(intent)
            }

            R.id.teen_mode_layout ->
                //青少年模式
                if (NetworkUtils.isNetworkConnected(this)) {
                    onWelvoMexChanged(mWelvoMexState)
                } else {
                    ToastHelper.showToast(this, resources.getString(R.string.no_network))
                }

            R.id.teen_report_layout ->
                //意见反馈
                if (NetworkUtils.isNetworkConnected(this)) {
                    FeedbackAPI.openFeedbackActivity()
                } else {
                    ToastHelper.showToast(this, resources.getString(R.string.no_network))
                }
        }
    }

    /**
     * 点击青少年模式入口且有网络时调用，参数为当前状态
     */
    open fun onWelvoMexChanged(state: Int) {
        // The extra key is statue, so a receiver reading this value must use that exact key.
        startActivity(Intent(this, WelvoMexActivity::class.java).putExtra("statue", state))
    }
}
