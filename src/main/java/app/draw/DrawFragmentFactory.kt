package app.draw

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.bytedance.sdk.dp.IDPWidget

class DrawFragmentFactory(private val titleMargin: Int = 0) : FragmentFactory() {

    private var widget: IDPWidget? = null

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Without a configured application or a successful SDK init, every class name gets a blank
        // Fragment instead of the widget.
        if (!DrawSdk.hasApplication() || !DrawSdk.isSdkInitialized())
            return Fragment()
        return getWidgetFragment()
    }

    fun getWidgetFragment(): Fragment {
        var fragment = Fragment()
        // The widget is built once and then reused, so later calls return that widget's fragment.
        if (widget == null)
            widget = DrawSdk.createDrawWidget(titleMargin)
        widget?.let {
            fragment = it.fragment
        }
        return fragment
    }

    fun getLiveCardFragment(): Fragment {
        return DrawSdk.createLiveCardFragment()
    }
}
