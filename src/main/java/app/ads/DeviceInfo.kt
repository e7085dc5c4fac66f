package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import java.util.UUID

/**
 * The device facts that the ad-config request carries. An id that can't be read (no telephony, no
 * permission) is "unknow", a system property that can't be read is "".
 */
object DeviceInfo {

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImsi(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).subscriberId ?: "unknow"
    } catch (e: Exception) {
        "unknow"
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId(context: Context): String = try {
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId ?: "unknow"
    } catch (e: Exception) {
        "unknow"
    }

    fun generateDeviceUuid(context: Context): String = UUID.randomUUID().toString()

    fun getSystemProperty(key: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java, String::class.java)
            .invoke(null, key, "") as String
    } catch (e: Exception) {
        ""
    }
}
