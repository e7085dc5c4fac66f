/*
 * Each setter stores one value in the object and returns the object for chaining; build hands all
 * five values to a new TeenModeStore, passing any that were never set as null.
 */
package welvomex

import app.utils.TeenModeStore

/**
 * 青少年模式配置入口：Application 依次设置接口地址、应用名、协议地址、appId、appKey，
 * build() 时写入 TeenModeStore，供接口请求与各页面读取。
 */
object WelvoMexControl {
    private var baseUrl: String? = null
    private var appName: String? = null
    private var proUrl: String? = null
    private var appId: String? = null
    private var appKey: String? = null

    fun baseUrl(url: String) = apply { baseUrl = url }
    fun appName(name: String) = apply { appName = name }
    fun proUrl(url: String) = apply { proUrl = url }
    fun appId(id: String) = apply { appId = id }
    fun appKey(key: String) = apply { appKey = key }

    /**
     * The values stay in memory after build, so calling build again writes them again.
     */
    fun build() {
        TeenModeStore().saveConfig(baseUrl, appName, proUrl, appId, appKey)
    }
}
