/*
 * Starts the ad SDK at most once per instance. The first initAd, or start, which only forwards to
 * it, calls TTAdSdk.init with a config built from app values, and the listener's onFinish fires on
 * both success and failure. Later calls do nothing, and their listeners are never called.
 */
package app.draw

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qujie.video.live.R
import com.eltavo.video.VideoApplication

class TTAdInitializer {
    var initialized =false;
    fun initAd(context: Context,finishListener: InitFinishListener){
        if (!initialized){
            TTAdSdk.init(context, buildAdConfig(context), object : TTAdSdk.InitCallback {
                override fun fail(code: Int, message: String) {
                    Log.d(tag, "fail: $message  $code")
                    finishListener.onFinish()
                }

                override fun success() {
                    Log.d(tag, "success: ")
                    finishListener.onFinish()
                }

            })
            // Set as soon as init is requested rather than in the callback, so a second call made
            // while init is still pending is skipped too.
            initialized=true
        }
    }
    fun buildAdConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(VideoApplication.instance().adAppId())
            .appName(context.getString(R.string.app_name))
            .titleBarTheme(1)
            .useTextureView(true).allowShowNotify(true).allowShowPageWhenScreenLock(true)
            .debug(true).build()
    }
    fun start(context: Context, finishListener: InitFinishListener) {
        initAd(context,finishListener)
    }
    interface InitFinishListener{
        fun onFinish()
    }
    private val tag = "TTAdManagerHolder"
}
