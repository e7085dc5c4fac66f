/*
 * Initialises MMKV and then the ad SDK at startup, in that order because the ad setup reads
 * AdCache, which opens an MMKV store.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.fenvezo.polyunion.view.AdView
import com.fenvezo.polyunion.view.InitSDKConfig
import com.tencent.mmkv.MMKV

/**
 * 统一管理第三方SDK的初始化
 */
object SdkInitializer {
    /**
     * 初始化所有必要的SDK
     */
    fun init(context: Context) {
        MMKV.initialize(context.applicationContext)
        initAdSdk(context)
    }

    private fun initAdSdk(context: Context){
        // The stored type comes from the last fetched config. A value of 0 gives the single type
        // 4, and any other value, including the default 1, gives all five types.
        val networkType = AdCache.getNetworkType()
        val initSdkConfig = InitSDKConfig.Builder()
            .AppId("no_id")
            .TTAppName("热料直播")
            .setHwAppName("热料直播")
            // 设置SDK的落地页主题
            .TTAdLoadingPageTheme(0)
            // 设置允许TT SDK下载的网络类型
            .TTAllowDownloadNetworkTypes(*(if(networkType == 0) intArrayOf(4) else intArrayOf(4, 5, 3, 2, 1)))
            //adn是否需要调试
            .debug(false)
            .build()
        Log.e("wfh", "===============> ad name : 热料直播 , id: no_id")
        AdView.initSDK(context, initSdkConfig)
    }
}
