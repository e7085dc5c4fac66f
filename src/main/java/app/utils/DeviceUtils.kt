/*
 * Helpers for teen mode: the Android ID, a check for the same calendar day in a given zone, whole
 * minutes between two times, and day and night checks. The day and night checks read the current
 * hour through hourNow in the fixed GMT+8 zone.
 */
package app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.Calendar
import java.util.TimeZone

/** 设备标识与青少年模式的时间判断（时段按 GMT+8 计算，与闹钟一致）。 */
object DeviceUtils {
    private val teenZone: TimeZone = TimeZone.getTimeZone("GMT+8")

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun isSameDay(time1: Long, time2: Long, timeZone: TimeZone): Boolean {
        // Both calendars use the same zone, so one pair of instants can count as the same day in
        // one zone and as different days in another.
        val c1 = Calendar.getInstance(timeZone).apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance(timeZone).apply { timeInMillis = time2 }
        // The year is compared too, so 5 Jan of two different years does not match.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /** 已过早上 6 点。 */
    @JvmStatic
    fun isDayTime(): Boolean = hourNow() >= 6

    /** 22:00 至次日 06:00 的休息时段。 */
    @JvmStatic
    fun isNightTime(): Boolean = hourNow().let { it >= 22 || it < 6 }

    @JvmStatic
    fun getMinutesBetween(start: Long, end: Long): Int = ((end - start) / 60_000L).toInt()

    /**
     * The hour runs from 0 to 23 in GMT+8, whatever the device's own zone is.
     */
    private fun hourNow(): Int =
        Calendar.getInstance(teenZone).apply { timeInMillis = System.currentTimeMillis() }.get(Calendar.HOUR_OF_DAY)
}
