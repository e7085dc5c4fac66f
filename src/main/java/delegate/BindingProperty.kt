/*
 * A read-only delegate that gives a Fragment its ViewBinding by calling the binding class's static
 * bind(View) through reflection, then caching the result until the fragment's view changes.
 */
package delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment 的 ViewBinding 委托：以 [clazz] 的静态 bind(View) 绑定 Fragment 的根视图
 * （[viewOf] 不为空时绑定它给出的视图），同一视图只绑定一次。
 */
class BindingProperty<T : ViewBinding>(
    private val clazz: Class<T>,
    private val viewOf: ((Fragment) -> View)? = null,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = viewOf?.invoke(thisRef) ?: thisRef.requireView()
        // The cached binding is reused only while its root is the very same view instance, so a
        // recreated fragment view gets a fresh binding.
        binding?.takeIf { it.root === view }?.let { return it }
        // Reflection needs clazz to declare a public static bind(View); the null receiver works
        // only for a static method.
        @Suppress("UNCHECKED_CAST")
        return (clazz.getMethod("bind", View::class.java).invoke(null, view) as T).also { binding = it }
    }
}
