package com.tallalix.updateself;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class UpdateSelfApplication extends Application {

  private ArrayList<Activity> list = new ArrayList<>();
  public Application base = null;
  public HashMap<String, WeakReference<Activity>> activities = new HashMap<>();

  public UpdateSelfApplication(Application app) {
    super();
    base = app;
    init();
  }

  public void finishAllActivities() {
    for (WeakReference<Activity> a : activities.values()) {
      a.get().finish();
    }
  }

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public final void init() {

  }

  @Override public void onCreate() {
    super.onCreate();
  }
}
