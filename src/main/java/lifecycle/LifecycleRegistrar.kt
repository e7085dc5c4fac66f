/*
 * Registers each given activity lifecycle callback with the application, in list order.
 */
package lifecycle

import android.app.Application

object LifecycleRegistrar {
    fun register(application: Application, callbacks: List<Application.ActivityLifecycleCallbacks>) {
        callbacks.forEach { application.registerActivityLifecycleCallbacks(it) }
    }
}
