/*
 * Stores ad settings and request bookkeeping in one MMKV store with the ID "ads", using typed
 * getters and setters over fixed keys. AdConfigManager writes the fetched config and request time
 * here, and SdkInitializer reads the network type back at startup.
 */
package app.ads

import com.tencent.mmkv.MMKV

object AdCache {
    /**
     * The store opens when the object is first used, so MMKV.initialize must already have run;
     * SdkInitializer.init calls it before anything reads from here.
     */
    private val store: MMKV = MMKV.mmkvWithID("ads")


    fun getRequestTime(): Long {
        // Returns -1 when no fetch has ever been saved, which refreshIfDue treats as long overdue.
        return store.getLong("request_from_server_time", -1)
    }

    fun getNetworkType(): Int {
        return store.getInt("toutiao_network_type", 1)
    }

    fun getDeviceUuid(): String? {
        return store.getString("key_deviceUUID", "")
    }


    fun setRequestTime(time: Long) {
        store.putLong("request_from_server_time", time)
    }


    fun setInterstitialCd(cd: Int) {
        store.putInt("interstial_cd", cd)
    }

    fun setMainInterstitialSwitch(value: Int) {
        store.putInt("main_interstial_switch", value)
    }

    fun setMainInterstitialAdType(adType: Int) {
        store.putInt("main_interstial_ad_type", adType)
    }

    fun setNativeInterstitialCloseTime(closeTime: Int) {
        store.putInt("native_interstial_close_time", closeTime)
    }

    fun setToutiaoNetworkType(networkType: Int) {
        store.putInt("toutiao_network_type", networkType)
    }

    fun setDeviceUuid(uuid: String) {
        store.putString("key_deviceUUID", uuid)
    }
}
