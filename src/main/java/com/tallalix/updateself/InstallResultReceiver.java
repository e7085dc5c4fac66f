/*
 * Handles the package installer's result broadcast. A success status is only logged. Any other
 * status reads an "apkPath" extra and, if that file still exists, passes it to
 * ApkInstaller.launchInstaller again. Exceptions on that path are caught and logged, so onReceive
 * itself does not throw.
 */
package com.tallalix.updateself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.text.TextUtils;

import java.io.File;

import app.update.ApkInstaller;
import app.update.UpdateLog;

public class InstallResultReceiver extends BroadcastReceiver {
  private static final String TAG = "updateSelf";

  @Override
  public void onReceive(Context context, Intent intent) {
    UpdateLog.logDebug(TAG, ">>>>>>>>>>>onReceive!");
    if (intent == null) return;

    // A missing status extra defaults to STATUS_FAILURE, so an intent without it takes the failure
    // branch.
    int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);

    if (status == PackageInstaller.STATUS_SUCCESS) {
      UpdateLog.logDebug(TAG, "APP Install Success!");

    } else {
      String statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
      try {
        String  apkPath = intent.getStringExtra("apkPath");
        UpdateLog.logError(TAG, "Install FAILURE status_massage" + statusMessage + ",apkPath:" + apkPath);
        // With an empty or absent path only the failure is logged and nothing is relaunched.
        if (!TextUtils.isEmpty(apkPath)) {
          File apkFile = new File(apkPath);
          if (!apkFile.exists()) {
            UpdateLog.logError(TAG, "apkPath not exist will return:" + apkPath);
            return;
          }
          ApkInstaller.launchInstaller(context, apkFile);
        }
      } catch (Exception ex) {
        UpdateLog.logError(TAG, "installApkFile apk file Exception: " + ex.toString());
      }
    }

  }
}
