/*
 * Fetches the ad configuration from the server and stores it through AdCache. refreshIfDue checks
 * connectivity and the last saved request time, then calls requestConfig, which posts the JSON
 * from buildRequestJson and passes the matching reply entry to saveConfigToLocal. The request time
 * is stamped only when that entry is found, so a failed or empty reply leaves the next check still
 * due.
 */
package app.ads

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo.State
import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.core.ServerSettings
import com.google.gson.GsonBuilder
import com.eltavo.video.ad.AdConfigRequest
import com.eltavo.video.ad.AdConfigResponse
import com.eltavo.video.ad.ConfigData
import com.eltavo.video.ad.NetworkChangeReceiver
import com.eltavo.video.ad.Tags
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class AdConfigManager {


    private val client = OkHttpClient()
    private val gson = GsonBuilder().serializeNulls().create()
    private val jsonType = "application/json;charset=utf-8".toMediaTypeOrNull()!!

    fun requestConfig(context: Context) {
        val url = ServerSettings.url(ServerSettings.AD_CONFIG_URL)
        val json = buildRequestJson(context, "reliao_video_ad_config")

        val request = if (TextUtils.isEmpty(json)) {
            Request.Builder().url(url).get().build()
        } else {
            Request.Builder().url(url).post(json.toRequestBody(jsonType)).build()
        }
        Log.e("wfh", "getAdConfig: $json")
        // enqueue runs the call asynchronously, so this method returns at once and the callbacks
        // below run on an OkHttp worker thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("wfh", "ad onFailure :" + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing body or malformed JSON is caught below and only printed, so the cached
                // values and the request time stay unchanged.
                try {
                    val str = response.body!!.string()
                    Log.e("wfh", "onResponse body：$str")

                    // The reply is a list of key/value pairs. Only the entry keyed like the
                    // request is used, and its value is a JSON string that is parsed a second time
                    // into ConfigData.
                    val adConfig: AdConfigResponse = gson.fromJson(str, AdConfigResponse::class.java)
                    if (adConfig.success) {

                        if (null != adConfig.data && adConfig.data.isNotEmpty()) {
                            for (item in adConfig.data) {
                                if ("reliao_video_ad_config" == item.key) {
                                    val configData = gson.fromJson(item.value, ConfigData::class.java)

                                    // The time is stamped before saving, so the two-hour and
                                    // six-hour windows in refreshIfDue count from this successful
                                    // fetch.
                                    AdCache.setRequestTime(System.currentTimeMillis())
                                    saveConfigToLocal(configData)
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * WiFi 或移动网络已连接时，从服务器请求广告配置
     */
    fun refreshIfDue(context: Context) {

        // A network type the manager does not report stays UNKNOWN, so it never counts as
        // connected.
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var wifi: State = State.UNKNOWN
        if (connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {
            wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!.state
        }
        var mobile: State = State.UNKNOWN
        if (connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)!!.state
        }
        // 获取上次广告配置请求时间
        var lastRequestTime = AdCache.getRequestTime()

        // && binds tighter than ||, so this reads as (Wi-Fi and older than 2 h) or (mobile and
        // older than 6 h), and a stored time ahead of the clock also counts as stale. For example,
        // a fetch 3 h ago refetches on Wi-Fi but not on mobile alone, and the default -1 always
        // counts as stale.
        if (wifi == State.CONNECTED
            && (System.currentTimeMillis() < lastRequestTime || System.currentTimeMillis() - lastRequestTime > 1000L * 60 * 60 * 2)
            || mobile == State.CONNECTED
            && (System.currentTimeMillis() < lastRequestTime || System.currentTimeMillis() - lastRequestTime > 1000L * 60 * 60 * 6)
        ) {
            requestConfig(context)
        }
    }

    private fun buildRequestJson(context: Context, key: String): String {

        // IMSI and IMEI fall back to a fixed 15-digit value when they are empty or the literal
        // "unknow".
        var imsi: String = DeviceInfo.getImsi(context)

        if (TextUtils.isEmpty(imsi) || "unknow" == imsi) {
            imsi = "123456789012345"
        }

        var imei: String = DeviceInfo.getDeviceId(context)
        if (TextUtils.isEmpty(imei) || "unknow" == imei) {
            imei = "123456789012345"
        }

        // The device UUID is generated once and persisted, so later requests reuse the same id.
        var keyDeviceUUID = AdCache.getDeviceUuid()
        if (TextUtils.isEmpty(keyDeviceUUID)) {
            keyDeviceUUID = DeviceInfo.generateDeviceUuid(context)
            AdCache.setDeviceUuid(keyDeviceUUID)
        }

        var phoneMode = DeviceInfo.getSystemProperty("ro.build.freemeos_customer_br")
        if (TextUtils.isEmpty(phoneMode)) {
            phoneMode = Build.MODEL
        }

        val adConfigRequest = AdConfigRequest().apply {
            deviceId = keyDeviceUUID.toString()
            this.imei = imei
            this.imsi = imsi
            keys = listOf(key)
            tags = Tags().apply {
                channel = DeviceInfo.getSystemProperty("ro.build.freemeos_channel_no")
                osVersion = Build.VERSION.RELEASE
                this.phoneModel = phoneMode
                custom =
                    DeviceInfo.getSystemProperty("ro.build.freemeos_customer_no")
            }
        }

        return gson.toJson(adConfigRequest)
    }

    /**
     * Each call registers a new NetworkChangeReceiver instance for connectivity broadcasts, at the
     * highest priority the filter allows.
     */
    fun registerNetworkReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.setPriority(Int.MAX_VALUE)
        context.registerReceiver(NetworkChangeReceiver(), intentFilter)
    }


    /**
     * Copies each ConfigData field to its AdCache key; SdkInitializer reads the network type saved
     * here on its next run.
     */
    private fun saveConfigToLocal(data: ConfigData) {
        Log.e("wfh", "ad saveConfigToLocal :$data")

        AdCache.setToutiaoNetworkType(data.tt_ty) // 穿山甲允许下载的网络类型
        AdCache.setMainInterstitialSwitch(data.its_sw) // 插屏开关
        AdCache.setInterstitialCd(data.its_cd_t) // 插屏广告间隔
        AdCache.setNativeInterstitialCloseTime(data.its_cl_t) // 自动关闭时间
        AdCache.setMainInterstitialAdType(data.its_ty) // 插屏广告类型
    }


    companion object {
        val instance: AdConfigManager
            get() = InstanceHolder.manager
    }

    /**
     * The holder object is initialised on the first access to instance, so the manager is created
     * lazily and only once.
     */
    private object InstanceHolder {
        val manager = AdConfigManager()
    }
}
