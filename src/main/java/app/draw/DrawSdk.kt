/*
 * Holds process-wide setup for the content SDK. configure stores the application and optional live
 * config, starts AppLog and builds the SDK config with onSdkInit as its init callback, and initSdk
 * must come after it, since it reads both lateinit fields. The init callback posts 1 or -1 into a
 * LiveData that observers read, and on success with a live config it registers a listener whose
 * result goes into a second LiveData. The widget and live-card factories call into the SDK, which
 * DrawFragmentFactory does only once the SDK reports success.
 */
package app.draw

import android.app.Application
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetLiveCardParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.ILiveListener
import com.eltavo.video.VideoApplication

object DrawSdk {

    private const val TAG = "DyInstance"

    /**
     * State codes: 0 means no result yet, 1 success, -1 failure; liveInitState uses the same
     * coding.
     */
    private val initState = MutableLiveData<Int>(0)
    /**
     * A read-only view, handed out so that callers can observe but never post.
     */
    private val initStateLive: LiveData<Int> = initState
    private val liveInitState = MutableLiveData<Int>(0)

    private lateinit var application: Application
    private lateinit var config: DPSdkConfig.Builder
    private var liveConfig: DPSdkConfig.LiveConfig? = null

    private val liveListener = ILiveListener(::onLiveInit)
    private val drawListener = object : IDPDrawListener() {}

    private fun onSdkInit(success: Boolean) {
        Log.d(TAG, "initSdk $success")
        when (success) {
            true -> {
                // postValue can be called from any thread, as SDK callbacks may arrive on any.
                initState.postValue(1)
                // The live listener is registered only after a successful init, and only when
                // configure received a live config.
                if (liveConfig != null)
                    DPSdk.liveService().registerLiveListener(liveListener)
            }

            false -> {
                initState.postValue(-1)
            }
        }
    }

    private fun onLiveInit(success: Boolean) {
        Log.d(TAG, "live init result=$success")
        when (success) {
            true -> {
                liveInitState.postValue(1)
            }

            false -> {
                liveInitState.postValue(-1)
            }
        }
    }

    fun hasApplication(): Boolean {
        // Lets callers check that configure has run, since initSdk and the widget paths touch
        // lateinit fields that would throw if unset.
        return this::application.isInitialized
    }

    fun isSdkInitialized(): Boolean {
        return DPSdk.isInitSuccess()
    }

    /**
     * Content and channel type are read from the app instance on every call, so each widget
     * reflects the current values; the channel name and close button are hidden.
     */
    fun createDrawWidget(titleTopMargin: Int): IDPWidget {
        return DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .drawContentType(VideoApplication.instance().drawContentType())
                .drawChannelType(VideoApplication.instance().drawChannelType())
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(drawListener)
                .titleTopMargin(titleTopMargin)
        )
    }

    fun createLiveCardFragment(): Fragment {
        return DPSdk.factory()
            .createLiveCard(
                DPWidgetLiveCardParams.obtain()
            ).fragment
    }

    fun getInitStateLive(): LiveData<Int> {
        return initStateLive
    }

    fun initSdk() {
        // Throws UninitializedPropertyAccessException if configure has not been called first.
        DPSdk.init(application, VideoApplication.instance().dpConfigFileName(), config.build())
    }

    fun configure(
        application: Application,
        liveConfig: DPSdkConfig.LiveConfig? = null,
    ) {
        DrawSdk.application = application
        DrawSdk.liveConfig = liveConfig

        InitConfig(
            VideoApplication.instance().appLogAppId(),
            VideoApplication.instance().appLogChannel(),
        ).apply {
            setUriConfig(0)
            setAbEnable(true)
            setAutoStart(true)
        }.also { applog ->
            AppLog.init(application, applog)
        }

        // AppLog is started just above, so the SDK is built with needInitAppLog(false) to keep it
        // from starting AppLog again.
        config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .privacyController(TeenagerPrivacyController())
            .initListener(::onSdkInit)
        // Without a live config, no live settings are added and onSdkInit skips registering the
        // live listener.
        liveConfig?.let {
            config.liveConfig(it)
        }

    }
}
