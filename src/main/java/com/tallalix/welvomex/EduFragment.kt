/*
 * Hosts a web page in a WebView and measures how long it stays on screen against a 40-minute
 * allowance. onViewCreated builds the WebView through WebViewWrapper. onResume and onPause report
 * elapsed minutes to ClosePwdViewModel, whose onlineTime replies reach handleOnlineTime, which
 * either schedules the remaining seconds through WelvoMexManager or shows a clock-mismatch dialog.
 * Time-ok events from WelvoMexManager replace or dismiss the time-ok dialog, and the save-update
 * flag in TeenModeStore decides whether onResume asks for a fresh count. The exit button opens
 * WelvoMexActivity, whose result decides whether the host's close listener fires.
 */
package com.tallalix.welvomex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.tallalix.welvomex.data.bean.TeenTimeResponse
import com.tallalix.welvomex.mode.WelvoMexActivity
import com.tallalix.web.WebProgress
import com.tallalix.web.WebViewWrapper
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView
import welvomex.control.WelvoMexManager
import welvomex.control.WelvoMexState
import app.pwd.binding.FragmentEduLayoutBinding
import callback.CloseListener
import callback.OnUpdateListener
import theme.ThemeUtils
import app.utils.DeviceUtils
import app.utils.Logger
import app.utils.TeenModeStore
import delegate.BindingProperty
import viewmodel.ClosePwdViewModel
import client.UrlHandler
import client.WebClientCallback
import java.util.TimeZone
import kotlin.math.abs

class EduFragment : Fragment(R.layout.fragment_edu_layout), View.OnClickListener {

    /**
     * Both dialogs are kept so that a dialog already on screen can be dismissed before a
     * replacement is shown or the state changes.
     */
    private var teenTimeDialog: TeenTimeOkDialogFragment? = null
    private var timeDialog: TimeDialogFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(): EduFragment {
            return EduFragment()
        }
    }

    private val binding by BindingProperty(FragmentEduLayoutBinding::class.java, null)
    private var webViewWrapper: WebViewWrapper? = null
    private var webView: WebView? = null
    private val viewModel by viewModels<ClosePwdViewModel>()
    /**
     * Wall-clock millis of the latest onResume; onPause turns the gap since then into minutes.
     */
    private var lastResumeTime: Long = 0
    private val logTag = "EduFragment"
    private var closeCallback: CloseListener? = null

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment reaches the started state.
     */
    private val exitLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Logger.log(
                logTag,
                "onActivityResult: ${result.resultCode}  "
            )
            Logger.log(
                logTag,
                "onActivityResult teenStateData: ${WelvoMexState.statusLiveData().value}"
            )
            // The close listener fires only when WelvoMexActivity returns RESULT_OK; cancelling
            // leaves this screen open.
            if (result.resultCode == Activity.RESULT_OK) {
                closeCallback?.onCloseSuccess()
            }
        }

    private val webClient = object : WebClientCallback {
        // requireActivity throws if a navigation callback arrives after the fragment is detached.
        override fun shouldOverrideUrlLoading(url: String): Boolean = UrlHandler.shouldOverrideUrl(requireActivity(), url)
        override fun onPageFinished(view: WebView?, url: String?) {
            // Runs after every finished load, so each newly loaded page hides these elements
            // again.
            hideElementsByClass("index-module_float-download_16_8d")
            hideElementsByClass("anticon anticon-close index-module_close_2Ki0z")
            hideElementsByClass("fm-button")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            url?.let { Logger.log("onPageStarted", it) }
        }
    }

    fun setCloseListener(closeCallback: CloseListener) {
        this.closeCallback = closeCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.findViewById<FrameLayout>(R.id.container)

        // Reports zero elapsed minutes on creation, which brings an initial onlineTime reply into
        // handleOnlineTime.
        viewModel.updateOnlineTime(requireContext(), 0)

        webViewWrapper = WebViewWrapper(
            container = container,
            resultCaller = this,
            startColor = ThemeUtils.getThemeColor(
                requireContext(),
                androidx.appcompat.R.attr.colorPrimary,
                WebProgress.defaultColor()
            )
        ).addJsInterface("EduJsd", EduJsBridge())
            .setWebClientCallback(webClient)
            .loadUrl("https://www.zxx.edu.cn/")
        // Observing the view lifecycle lets the wrapper follow view creation and destruction
        // rather than the longer fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(webViewWrapper!!)

        webView = webViewWrapper?.webView
        if (webView != null) {
            // An initial scale of 100 shows the page at 100 percent instead of letting the WebView
            // pick a zoom.
            webView!!.setInitialScale(100)
            webView!!.settings.mediaPlaybackRequiresUserGesture = false
            webView!!.settings.domStorageEnabled = true
            webView!!.settings.javaScriptEnabled = true
            val cookieManager = CookieManager.getInstance()
            // Third-party cookies are allowed only for this WebView instance.
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            webView!!.setBackgroundColor(Color.TRANSPARENT)
        }
        binding.exitEdu.setOnClickListener(this)
        viewModel.onlineTime.observe(viewLifecycleOwner) { onlineTime ->
            handleOnlineTime(onlineTime)
        }
        // Type 2 dismisses the dialog and clears the save-update flag. Any other type replaces the
        // current dialog with a new one for that type, whose success callback requests another -1
        // update.
        WelvoMexManager.observeTimeOk(this) { timeOkType ->
            if (timeOkType == 2) {
                teenTimeDialog?.dismiss()
                viewModel.updateOnlineTime(requireContext(), -1)
                TeenModeStore().setSaveUpdateState(false)
            } else {
                teenTimeDialog?.dismiss()
                teenTimeDialog = WelvoMexManager.showTimeOkDialog(childFragmentManager, timeOkType)
                teenTimeDialog?.setUpdateCallBack(UpdateSuccessCallback())
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (webView != null && webView!!.canGoBack()) {
                        webView?.goBack()
                    } else {
                        // Disabling this callback before calling onBackPressed lets the dispatcher
                        // pass the press to the next handler instead of re-entering here. It stays
                        // disabled afterwards.
                        this.isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })
    }

    inner class UpdateSuccessCallback : OnUpdateListener {
        override fun onUpdateSuccess() {
            Logger.log(logTag, "updateSuccess: ==========")
            viewModel.updateOnlineTime(requireContext(), -1)
        }
    }


    private fun handleOnlineTime(onlineTime: TeenTimeResponse) {
        Logger.log(logTag, "EduFragment:onlineTm = $onlineTime  ")
        // Replies that arrive while the fragment is paused are dropped; the next onResume request
        // brings a new one.
        if(isResumed) {
            if (onlineTime.code == 200) {
                timeDialog?.dismiss()
                Logger.log(
                    logTag,
                    "EduFragment:abs time = ${abs(onlineTime.now - System.currentTimeMillis() / 1000)}  "
                )
                // Server time (seconds) must be within 300 seconds of the local clock
                if (abs(onlineTime.now - System.currentTimeMillis() / 1000) < 300) {
                    // At 40 or more minutes the allowance is used up: the delay of -1 posts
                    // timeOk 0 at once, which shows the time-ok dialog.
                    if (onlineTime.onlineTm >= 40) {
                        WelvoMexManager.scheduleDelayAlarm(requireContext(), -1)
                    } else {
                        // Example: onlineTm 25 gives 15 minutes, which is scheduled as 900
                        // seconds. onlineTm -1 gives the full 40 minutes, or 2400 seconds.
                        var time: Int
                        if (onlineTime.onlineTm == -1) {
                            time = 40
                        } else {
                            time = 40 - onlineTime.onlineTm
                        }
                        Logger.log(logTag, "EduFragment:time = $time  ")
                        WelvoMexManager.checkAndSchedule(requireContext(), time * 60)
                    }
                } else {
                    timeDialog = TimeDialogFragment.create()
                    timeDialog?.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme)
                    TeenModeStore().setSaveUpdateState(false)
                    timeDialog?.show(
                        childFragmentManager,
                        "timeDialog"
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Outside night hours the save-update flag is always cleared, so the check at the end of
        // this method can request a count.
        if (!DeviceUtils.isNightTime()) {
            TeenModeStore().setSaveUpdateState(false)
        }
        // isSameDay is computed before the day marker is rewritten below. On the first daytime
        // resume of a new day only the -1 update runs, because the later check still sees false.
        val lastSameDayTime = TeenModeStore().getLongByKey("teen_save_same_day_last_time")
        val isSameDay = DeviceUtils.isSameDay(
            System.currentTimeMillis(),
            lastSameDayTime, TimeZone.getDefault()
        )
        Logger.log(
            logTag,
            "EduFragment onResume isSameDay =${isSameDay} >>>>Utils.isDaySixTime() = ${DeviceUtils.isDayTime()}"
        )
        // Runs once per new day during daytime and stores the current time as that day's marker.
        if (DeviceUtils.isDayTime() && !isSameDay) {
            teenTimeDialog?.dismiss()
            viewModel.updateOnlineTime(requireContext(), -1)
            TeenModeStore().putLongByKey("teen_save_same_day_last_time", System.currentTimeMillis())
        }
        Logger.log(logTag, "EduFragment onResume==${TeenModeStore().getSaveUpdateState()} ")
        lastResumeTime = System.currentTimeMillis()
        // Asks for a zero-minute update only when the flag is clear and the marker is from today.
        if (!TeenModeStore().getSaveUpdateState() && isSameDay) {
            viewModel.updateOnlineTime(requireContext(), 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(logTag, "EduFragment onDestroy==========  ")
        // Clearing the flag here means the next instance starts without a saved update state.
        TeenModeStore().setSaveUpdateState(false)
    }

    override fun onPause() {
        super.onPause()
        // Minutes between the last resume and now are added through the view model before every
        // pending alarm is cancelled. onResume then requests a fresh count, and its reply
        // reschedules.
        val gapTime = DeviceUtils.getMinutesBetween(lastResumeTime, System.currentTimeMillis())
        viewModel.updateOnlineTime(requireContext(), gapTime)
        WelvoMexManager.cancelAllAlarms(requireContext())
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.exit_edu -> {
                // The launched activity's result is handled by exitLauncher.
                exitLauncher.launch(
                    Intent(requireContext(), WelvoMexActivity::class.java)
                        .putExtra("from", 1)
                        .putExtra("statue", 1)
                )
            }
        }
    }

    /**
     * Registered under the script name EduJsd in onViewCreated. Only methods marked with
     * JavascriptInterface can be called from page scripts.
     */
    inner class EduJsBridge {
        @JavascriptInterface
        fun backToClient() {
        }
    }

    // Hides all page elements carrying the given CSS class
    private fun hideElementsByClass(className: String) {
        // className is placed inside a double-quoted script string, so it must not contain double
        // quotes. Space-separated names match only elements that carry every listed class.
        webViewWrapper?.let {
            it.jsBridge?.evaluateJs("javascript:(function(){var objs = document.getElementsByClassName(\"$className\");for(var i=0;i<objs.length;i++){objs[i].style.display=\"none\"}})()")
        }
    }
}
