/*
 * Counts started activities in a static field that onActivityStarted raises and onActivityStopped
 * lowers; isForeground reports true while the count is above zero. The count is shared by all
 * instances, so two registered trackers would count each start twice.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Counts the started activities of this process, to tell whether the app is in the foreground. */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static int started = 0;

    /**
     * The context argument is not kept.
     */
    public LifecycleTracker(Context context) {
    }

    public static boolean isForeground() {
        return started > 0;
    }

    @Override public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a matching
        // start, such as for an activity started before registration.
        if (started > 0) started--;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
