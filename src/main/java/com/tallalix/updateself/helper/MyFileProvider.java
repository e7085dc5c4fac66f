/*
 * Extends FileProvider so that, when the provider is attached at startup, it also registers a
 * LifecycleTracker for the application's activity lifecycle events.
 */
package com.tallalix.updateself.helper;

import android.app.Application;
import android.content.Context;
import android.content.pm.ProviderInfo;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import lifecycle.LifecycleTracker;

public class MyFileProvider extends FileProvider {
    @Override
    public void attachInfo(@NonNull Context context, @NonNull ProviderInfo info) {
        // Keeps FileProvider's own setup, which reads its shared-path configuration from the
        // provider metadata.
        super.attachInfo(context, info);
        ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(new LifecycleTracker(context));
    }
}
