/*
 * Forwards each posted SDK init state to the listener, for as long as the owner's lifecycle
 * allows.
 */
package app.draw

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.AppUtils

fun observeInitState(owner: LifecycleOwner, listener: (Int) -> Unit) {
    DrawSdk.getInitStateLive().observe(owner, Observer<Int> { listener(it) })
}

private val dp13 = AppUtils.dpToPx(13)
