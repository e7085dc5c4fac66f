/*
 * Wraps an existing Application and tracks its open activities so they can all be finished
 * together. The constructor stores the wrapped app and at once registers lifecycle callbacks on
 * it. Those callbacks keep the activities map keyed by each activity's toString(), and
 * finishAllActivities later walks that map.
 */
package com.tallalix.updateself;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class UpdateSelfApplication extends Application {

  private ArrayList<Activity> list = new ArrayList<>();
  public Application base = null;
  /**
   * Weak references let a tracked activity be collected even if its destroy callback never runs;
   * finishAllActivities skips entries whose activity is gone but does not remove them.
   */
  public HashMap<String, WeakReference<Activity>> activities = new HashMap<>();

  public UpdateSelfApplication(Application app) {
    super();
    // base must be assigned before init(), which registers the callbacks on it; calling init()
    // first would throw a NullPointerException.
    base = app;
    init();
  }

  public void finishAllActivities() {
    for (WeakReference<Activity> ref : activities.values()) {
      Activity activity = ref.get();
      if (activity != null) {
        activity.finish();
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public final void init() {
    // Every activity open at finishAllActivities() is finished. One created before these callbacks
    // were registered (the update monitor is built on the start chain) is added when it resumes or
    // pauses, e.g. under an update dialog.
    base.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.put(activity.toString(), new WeakReference<>(activity));
      }

      @Override public void onActivityStarted(Activity activity) {
      }

      @Override public void onActivityResumed(Activity activity) {
        onActivityCreated(activity, null);
      }

      @Override public void onActivityPaused(Activity activity) {
        onActivityCreated(activity, null);
      }

      @Override public void onActivityStopped(Activity activity) {
      }

      @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override public void onActivityDestroyed(Activity activity) {
        // Uses the same toString() key as the put, so the destroyed activity's entry is dropped;
        // later put calls for a live activity just overwrite its own entry.
        activities.remove(activity.toString());
      }
    });
  }

  @Override public void onCreate() {
    super.onCreate();
  }
}
