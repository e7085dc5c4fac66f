/*
 * A single helper for activities that use ViewBinding: the content view and the status bar colour
 * are set together in one call, exposed as a JVM static for Java callers.
 */
package helper

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/** 设置页面内容为 binding 的根视图，并把状态栏染成主题主色。 */
object StatusBarHelper {
    @JvmStatic
    fun setContentView(activity: Activity, binding: ViewBinding) {
        activity.setContentView(binding.root)
        activity.window.statusBarColor = ContextCompat.getColor(activity, com.tallalix.welvomex.R.color.colorPrimary)
    }
}
