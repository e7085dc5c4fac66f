package app.draw

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.bytedance.sdk.dp.IDPWidget

class DrawFragmentFactory(private val titleMargin: Int = 0) : FragmentFactory() {

    private var widget: IDPWidget? = null

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Once the SDK is ready, the widget's own fragment class is served from the widget, which is
        // then dropped so that a second one gets a widget of its own. Any other class name, and any
        // before the SDK is ready, is built as usual.
        if (DrawSdk.hasApplication() && DrawSdk.isSdkInitialized()) {
            val fragment = getWidgetFragment()
            if (fragment.javaClass.name == className) {
                widget = null
                return fragment
            }
        }
        return super.instantiate(classLoader, className)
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
