/*
 * A single theme lookup helper, exposed as a JVM static for Java callers.
 */
package theme

import android.content.Context
import android.util.TypedValue

object ThemeUtils {
    /** 读取当前主题中 [attr] 的颜色，主题未设置时返回 [defaultColor]。 */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int, defaultColor: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return defaultColor
        // A resolved resource reference is loaded as a colour; otherwise the raw data is used,
        // such as a colour literal in the theme.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
