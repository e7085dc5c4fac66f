package navigation

import android.content.Context
import androidx.fragment.app.Fragment

/** One tab of the main screen: its title, its page, and whether its page wants dark status-bar icons. */
class NavigatorItem(
    val isTop: Boolean,
    val titleId: Int,
    private val provider: () -> Fragment
) {
    fun title(context: Context): CharSequence = context.getText(titleId)

    /** The top-level (settings) page is light, the video pages are dark. */
    fun isLightStatusBar(): Boolean = isTop

    fun fragmentProvider(): () -> Fragment = provider
}
