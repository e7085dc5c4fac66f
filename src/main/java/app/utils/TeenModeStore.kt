/*
 * Keeps teen-mode data in the MMKV instance "welvomex". It holds five config strings, which
 * saveConfig writes together and the getters read one by one. It also holds long values under keys
 * the caller chooses, and an update flag stored as the int 1 or 0.
 */
package app.utils

import com.tencent.mmkv.MMKV

/**
 * 青少年模式的本地存储：WelvoMexControl 写入的配置（appId、appKey、应用名、协议地址、接口地址），
 * 以及按 key 保存的时间和“正在更新”标记。
 */
class TeenModeStore {
    private val kv: MMKV = MMKV.mmkvWithID("welvomex")

    /**
     * Each getter returns null while its key has no stored string.
     */
    fun getAppId(): String? = kv.getString(KEY_APP_ID, null)
    fun getAppKey(): String? = kv.getString(KEY_APP_KEY, null)
    fun getAppName(): String? = kv.getString(KEY_APP_NAME, null)
    fun getProtocolUrl(): String? = kv.getString(KEY_PRO_URL, null)
    fun getBaseUrl(): String? = kv.getString(KEY_BASE_URL, null)

    fun saveConfig(baseUrl: String?, appName: String?, proUrl: String?, appId: String?, appKey: String?) {
        kv.putString(KEY_BASE_URL, baseUrl)
        kv.putString(KEY_APP_NAME, appName)
        kv.putString(KEY_PRO_URL, proUrl)
        kv.putString(KEY_APP_ID, appId)
        kv.putString(KEY_APP_KEY, appKey)
    }

    /**
     * A key that was never written reads as 0, so a missing value looks the same as a stored 0.
     */
    fun getLongByKey(key: String): Long = kv.getLong(key, 0L)

    fun putLongByKey(key: String, value: Long) {
        kv.putLong(key, value)
    }

    /**
     * Only a stored 1 reads as true; a missing key or any other number gives false.
     */
    fun getSaveUpdateState(): Boolean = kv.getInt(KEY_UPDATE_STATE, 0) == 1

    fun setSaveUpdateState(updating: Boolean) {
        kv.putInt(KEY_UPDATE_STATE, if (updating) 1 else 0)
    }

    private companion object {
        const val KEY_BASE_URL = "teen_base_url"
        const val KEY_APP_NAME = "teen_app_name"
        const val KEY_PRO_URL = "teen_pro_url"
        const val KEY_APP_ID = "teen_app_id"
        const val KEY_APP_KEY = "teen_app_key"
        const val KEY_UPDATE_STATE = "saveUpdateState"
    }
}
