/*
 * Hosts every self-update dialog in one activity and picks the layout and button behaviour from an
 * integer dialog id in the start intent: 1 update needed, 2 confirm mobile data, 3 network error,
 * 4 download progress, 5 update with release notes, 6 connection error. startAlertActivity
 * launches it and records the id in UpdateMonitor. onCreate reads the id, fills the views and
 * registers a receiver for connectivity changes and a cancel action. Only dialog 4 observes
 * DownloadManager and saves its progress on destroy. The static visibleDialogId and the
 * dialog-visible flag in SelfUpdateUtils track which dialog is on screen.
 */
package com.tallalix.updateself.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallalix.updateself.R;
import com.tallalix.updateself.download.HttpManager;

import app.download.DownloadManager;
import app.download.UpdateMonitor;
import app.update.NetworkHelper;
import app.update.ProgressFormatter;
import app.update.SelfUpdateUtils;
import update.UpdateFormatter;
import app.update.UpdateLog;
import utils.SizeFormatter;
import utils.ToastHelper;

public class UpdateDialogActivity extends Activity implements View.OnClickListener, DownloadManager.DownloadObserver {

  public TextView dialogTitle = null;
  public TextView cancelButton = null;
  public TextView okButton = null;
  public TextView messageText = null;
  public TextView summaryText = null;
  public TextView subText = null;
  public LinearLayout buttonLayout = null;

  public Context appContext;

  public DownloadManager downloader;
  public ProgressBar progressBar;
  public TextView downloadText;

  /**
   * Static, so when a newer dialog resumes it overwrites this; onStop clears the visible flag only
   * if its own id is still the one recorded.
   */
  public static int visibleDialogId;

  public NetworkHelper networkHelper;

  public int dialogId;
  /**
   * Progress in the same units as the candidate's totalSize. It is seeded from SelfUpdateUtils and
   * written back in onDestroy, so a reopened progress dialog starts where the last one left off.
   */
  public int savedProgress = 0;

  /**
   * Every dialog case sets this to false, so once the content is set up the back key never closes
   * an update dialog.
   */
  public boolean dismissable = true;

  public static void startAlertActivity(Context context, int dialogId, Bundle args) {
    Intent intent = new Intent("com.tallalix.updateself.action.AlertActivity");
    intent.setPackage(SelfUpdateUtils.getPackageName(context.getApplicationContext()));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("alert.extra.dialog", dialogId);
    // Empty bundles are skipped; the keys of a non-empty one are merged next to the dialog id.
    if (args != null && !args.isEmpty()) {
      intent.putExtras(args);
    }
    context.startActivity(intent);
    // The monitor state is set right after the start request, before the new activity has been
    // created.
    UpdateMonitor.getInstance(context).setState(dialogId);
  }

  @Override public void onUpdate(int progress, int max) {
    // dialog 4 shows the download progress
    if (4 == dialogId) {
      savedProgress = progress;
      progressBar.setMax(max);
      progressBar.setProgress(progress);
      // Float division gives a fraction: 512 of 2048 yields 0.25 for ProgressFormatter. A max of 0
      // yields Infinity, or NaN when progress is also 0, and does not throw.
      float percent = (float) progress / max;
      downloadText.setText(appContext.
          getString(R.string.updateself_downloaded, ProgressFormatter.format(percent)));
    }
  }

  /**
   * States 0 to 3 and 6 close this dialog; state 4 only sets the HTTP timeout flag and leaves it
   * open; other states are ignored.
   */
  @Override public void onTick(int stateId) {
    UpdateLog.logDebug("InstallAlertActivity", "" + stateId);
    switch (stateId) {
      case 0:
      case 1:
      case 2:
      case 3:
        finish();
        break;
      case 4:
        SelfUpdateUtils.setHttpTimeout(appContext, true);
        break;
      case 6:
        finish();
        break;
    }
  }

  /**
   * Registered on the application context in onCreate and unregistered from it in onDestroy.
   */
  public MyBroadcastReceiver receiver;

  public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      UpdateLog.logDebug("InstallAlertActivity", "mDialogId = " + action + dialogId + visibleDialogId);
      // A connectivity change closes only the network-error dialog (3), and only when the network
      // is connected and the HTTP timeout flag is clear; otherwise it just logs or does nothing.
      if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        if (networkHelper.isConnected()
            && !SelfUpdateUtils.isHttpTimeout(appContext)) {
          // network is back: close the network error dialog
          if (dialogId == 3) {
            finish();
          }
        } else {
          UpdateLog.logVerbose("InstallAlertActivity", "network error, Auto download disabled.");
          return;
        }
      } else if (action.equals("com.tallalix.updateself.action.CANCEL_DIALOG")) {
        if (networkHelper.isConnected()) {
          finish();
        } else {
          UpdateLog.logVerbose("InstallAlertActivity", "network error, Auto download disabled.");
          return;
        }
      }
    }
  }

  public final void registerNetworkReceiver() {
    receiver = new MyBroadcastReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    filter.addAction("com.tallalix.updateself.action.CANCEL_DIALOG");
    // RECEIVER_NOT_EXPORTED means only this app's own broadcasts and system broadcasts such as the
    // connectivity change reach the receiver, so the cancel action must be sent from inside the
    // app.
    ContextCompat.registerReceiver(appContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  public void setupDialogContent() {
    // Read once here; cases 2 to 6 use its title, totalSize and content directly.
    HttpManager.UpdateInfo updateInfo = SelfUpdateUtils.getUpdateCandidate(appContext);
    savedProgress = SelfUpdateUtils.getDownloadSize(appContext);
    setContentView(R.layout.updateself_dialog_custom_content);
    dialogTitle = findViewById(R.id.dialog_title);
    cancelButton = findViewById(R.id.dialog_cancel);
    okButton = findViewById(R.id.dialog_ok);
    messageText = findViewById(android.R.id.message);
    summaryText = findViewById(android.R.id.text1);
    subText = findViewById(android.R.id.text2);
    downloadText = findViewById(R.id.download);
    progressBar = findViewById(android.R.id.progress);
    buttonLayout = findViewById(R.id.dialog_button_lay);

    // Each case fills the shared layout and decides which buttons show; an unknown id throws,
    // which aborts onCreate.
    switch (dialogId) {
      case 1: { // update needed
        dialogTitle.setText(R.string.updateself_verison_update);
        okButton.setText(R.string.updateself_update);
        okButton.setOnClickListener(this);
        cancelButton.setVisibility(View.GONE);
        dismissable = false;
        break;
      }
      case 2: { // continue download without wifi
        String titleContent = appContext.getString(R.string.updateself_verison_name, updateInfo.title);

        String contentText = appContext.getString(R.string.updateself_download_is_not_wifi);
        String sizeInfo = appContext.getString(R.string.updateself_version_size, SizeFormatter.formatSize(updateInfo.totalSize));
        messageText.setText(titleContent);
        summaryText.setText(contentText);
        subText.setText(sizeInfo);
        progressBar.setVisibility(View.GONE);
        dialogTitle.setText(R.string.updateself_verison_update);
        okButton.setText(R.string.updateself_download_continue);
        okButton.setOnClickListener(this);
        cancelButton.setVisibility(View.GONE);
        dismissable = false;

        break;
      }
      case 3: { // network error
        String titleContent = appContext.getString(R.string.updateself_verison_name, updateInfo.title);

        String contentText = appContext.getString(R.string.updateself_network_error);
        String sizeInfo = appContext.getString(R.string.updateself_version_size, SizeFormatter.formatSize(updateInfo.totalSize));
        messageText.setText(titleContent);
        summaryText.setText(contentText);
        subText.setText(sizeInfo);
        progressBar.setVisibility(View.GONE);
        dialogTitle.setText(R.string.updateself_verison_update);
        okButton.setText(R.string.updateself_try_again);
        okButton.setOnClickListener(this);
        cancelButton.setVisibility(View.GONE);
        dismissable = false;
        break;
      }
      case 6: { // download connection error
        String titleContent = appContext.getString(R.string.updateself_verison_name, updateInfo.title);

        String contentText = appContext.getString(R.string.updateself_download_connect_error);
        String sizeInfo = appContext.getString(R.string.updateself_version_size, SizeFormatter.formatSize(updateInfo.totalSize));
        messageText.setText(titleContent);
        summaryText.setText(contentText);
        subText.setText(sizeInfo);
        progressBar.setVisibility(View.GONE);

        dialogTitle.setText(R.string.updateself_verison_update);
        okButton.setText(R.string.updateself_try_again);
        okButton.setOnClickListener(this);
        cancelButton.setVisibility(View.GONE);
        dismissable = false;
        break;
      }
      case 4: { // downloading
        String titleContent = appContext.getString(R.string.updateself_verison_name, updateInfo.title);
        String downloadingText = appContext.getString(R.string.updateself_downloading);
        String sizeInfo = appContext.getString(R.string.updateself_version_size, SizeFormatter.formatSize(updateInfo.totalSize));
        messageText.setText(titleContent);
        summaryText.setText(downloadingText);
        subText.setText(sizeInfo);
        progressBar.setVisibility(View.VISIBLE);
        // The bar max is totalSize cast to int, so savedProgress and later onUpdate values must
        // use the same unit; a size above Integer.MAX_VALUE wraps around.
        progressBar.setMax((int) updateInfo.totalSize);
        progressBar.setProgress(savedProgress);
        downloadText.setVisibility(View.VISIBLE);
        downloadText.setText("");
        dialogTitle.setText(R.string.updateself_verison_update);
        // With the whole button row hidden and back disabled, the progress dialog can only close
        // through onTick or the cancel broadcast.
        buttonLayout.setVisibility(View.GONE);
        dismissable = false;
        break;
      }
      case 5: { // update available with release notes
        String titleContent = appContext.getString(R.string.updateself_verison_name, updateInfo.title);
        String contentText = appContext.getString(R.string.updateself_verison_content, "\n" + UpdateFormatter.formatContent(updateInfo.content));
        String sizeInfo = appContext.getString(R.string.updateself_version_size, SizeFormatter.formatSize(updateInfo.totalSize));
        messageText.setText(titleContent);
        summaryText.setText(contentText);
        subText.setText(sizeInfo);
        progressBar.setVisibility(View.GONE);

        dialogTitle.setText(R.string.updateself_verison_update);
        okButton.setText(R.string.updateself_update);
        okButton.setOnClickListener(this);
        // Under policy 1 the cancel button is labelled exit, and onClick pairs it with stopping
        // the download and releasing the app; other policies show the platform's No text.
        cancelButton.setText((updateInfo.policy == 1) ?
            appContext.getString(R.string.updateself_exit) :
            appContext.getText(android.R.string.no));
        cancelButton.setOnClickListener(this);
        dismissable = false;
        break;
      }
      default:
        throw new IllegalArgumentException("Non-support dialog " + dialogId);
    }
  }

  public void readDialogId(Intent intent) {
    // With no extra the activity falls back to dialog 1.
    dialogId = intent.getIntExtra("alert.extra.dialog", 1);
  }
  @Override
  public void onBackPressed() {
    if (dismissable) {
      super.onBackPressed();
    }
  }
  @Override public void onClick(View view) {
    // With no stored candidate, a click does nothing and the dialog stays open.
    HttpManager.UpdateInfo info = SelfUpdateUtils.getUpdateCandidate(appContext);
    if (info == null) {
      UpdateLog.logDebug("InstallAlertActivity", "save info is not");
      return;
    }
    switch (dialogId) {
      case 1:
      case 4:
        break;
      // Dialog 2 starts the download on mobile data only under policy 1, but the dialog closes
      // below either way.
      case 2:
        if (view == okButton) {
          if (info.policy == 1) {
            DownloadManager.startDownloadIgnoringMobile(appContext);
          }
        }
        break;
      case 3:
      case 6:
        if (view == okButton) {
          // retry operation
          if (info.policy == 1) {
            DownloadManager.startDownloadService(appContext);
          }
        }
        break;
      case 5:
        if (view == okButton) {
          // Under policy 2 on a mobile network the download starts anyway and a toast says mobile
          // data is in use; any other case calls startDownloadNow.
          if ((info.policy == 2) && networkHelper.isMobile()) {
            DownloadManager.startDownloadIgnoringMobile(appContext);
            ToastHelper.showToast(appContext, appContext.getString(R.string.updateself_download_use_mobile));
          } else {
            DownloadManager.startDownloadNow(appContext);
          }
        } else if (view == cancelButton) {
          // Under policy 1, cancel finishes the dialog, stops the download service and releases
          // the app; under other policies it only reaches the finish() below.
          if (info.policy == 1) {
            finish();
            DownloadManager.sendStopSelf(appContext);
            UpdateMonitor.getInstance(appContext).releaseApplication();
          }
        }
        break;
      default:
        throw new IllegalArgumentException("Non-support dialog.");
    }
    // Every supported case reaches this, so each click on a wired button closes the dialog.
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UpdateLog.logDebug("InstallAlertActivity");
    appContext = getApplicationContext();
    // requestWindowFeature must come before setContentView, which setupDialogContent calls;
    // calling it afterwards throws an AndroidRuntimeException.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    readDialogId(getIntent());
    setupDialogContent();
    // The receiver registered next reads networkHelper, so it is assigned first.
    networkHelper = UpdateMonitor.getInstance(appContext).getNetworkChecker();
    registerNetworkReceiver();
    if (dialogId == 4) {
      downloader = UpdateMonitor.getInstance(appContext).getDownloadManager();
      // Only the progress dialog observes the download; onDestroy undoes this behind the same
      // dialog id check.
      downloader.registerObserver("InstallAlertActivity", this);
    }
    setFinishOnTouchOutside(false);
  }

  @Override public void onDestroy() {
    UpdateLog.logDebug("InstallAlertActivity");
    if (dialogId == 4) {
      downloader.unregisterObserver("InstallAlertActivity");
      // The next progress dialog seeds its bar from this saved value.
      SelfUpdateUtils.setDownloadSize(appContext, savedProgress);
    }
    super.onDestroy();
    // The receiver is an inner class that holds this activity, so it must be unregistered from the
    // same application context it was registered on.
    appContext.unregisterReceiver(receiver);
  }

  @Override public void onResume() {
    UpdateLog.logDebug("InstallAlertActivity", "mDialogId = " + dialogId);
    super.onResume();
    // Marks a dialog as showing and records this instance's id, so an older dialog's onStop can
    // tell it is no longer the one on screen.
    SelfUpdateUtils.setDialogVisible(appContext, true);
    visibleDialogId = dialogId;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override public void onStop() {
    UpdateLog.logDebug("InstallAlertActivity", "mDialogId = " + dialogId + visibleDialogId);
    super.onStop();
    // When dialog 4 replaces dialog 5, 4 resumes before 5 stops, so 5's onStop sees a different id
    // and leaves the flag set.
    if (visibleDialogId == dialogId) {
      SelfUpdateUtils.setDialogVisible(appContext, false);
    }
  }
}
