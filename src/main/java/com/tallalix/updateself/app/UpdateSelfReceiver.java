/*
 * Decides, on connectivity, timer, screen-on and install-now broadcasts, whether to run a fresh
 * update check, dispatch follow-up tasks, prompt about mobile data or resume a download,
 * delegating each to UpdateMonitor. onReceive must assign networkState before checkAutoDownload
 * runs, because checkAutoDownload reads it without a null check. Broadcasts are dropped when
 * UpdateMonitor.getInstance returns null. checkAutoDownload tests in order: connectivity, pending
 * startup tasks, device setup, then the saved candidate, download state and downloaded size.
 */
package com.tallalix.updateself.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.updater.UpdateSelfManager;

import app.update.NetworkHelper;
import app.update.SelfUpdateUtils;
import app.update.UpdateLog;

import app.download.UpdateMonitor;

import utils.ServiceStarter;

public class UpdateSelfReceiver extends BroadcastReceiver {

    /**
     * Null until onReceive fills it, so calling checkAutoDownload before any onReceive would throw
     * a NullPointerException.
     */
    public NetworkHelper networkState;

    public final void checkAutoDownload(Context context) {
        if (!networkState.isConnected()) {
            UpdateLog.logVerbose("UpdateReceiver", "network error, Auto download disabled.");
            return;
        } else {

            // A true result means the startup tasks did the first check themselves, so no second
            // check is started.
            if (UpdateMonitor.tryStartupTasks(context)) {
                UpdateLog.logVerbose("UpdateReceiver", "do first check, not to re-check.");
                return;
            }

        }


        // The default of 1 treats a missing setting as complete. Only an explicit 0 stops the
        // flow.
        int setupComplete = android.provider.Settings.Secure.getInt(context.getContentResolver(),
                "user_setup_complete", 1);
        if (setupComplete == 0) {
            UpdateLog.logVerbose("UpdateReceiver", "User setup not complete.");
            return;
        }


        // Missing either the candidate or the download info triggers a fresh automatic check
        // (true, false).
        if (SelfUpdateUtils.getUpdateCandidate(context) == null || SelfUpdateUtils.getDownInfo(context) == null) {
            UpdateMonitor.dispatchAutoTasks(context, true, false);
        } else {

            UpdateLog.logVerbose("UpdateReceiver",
                    "getDownloadInfo state." + SelfUpdateUtils.getDownInfo(context).state + "," + SelfUpdateUtils.getDownloadSize(context) + "," + UpdateMonitor.getInstance(context).getState());

            // States 2 and 4 dispatch tasks with (false, true) instead of resuming. Any other
            // state with zero downloaded bytes does nothing.
            if (SelfUpdateUtils.getDownInfo(context).state == 2 || SelfUpdateUtils.getDownInfo(context).state == 4) {
                UpdateMonitor.dispatchAutoTasks(context, false, true);
            } else if (SelfUpdateUtils.getDownloadSize(context) > 0) {

                // With bytes already on disk and no Wi-Fi, nothing downloads. UpdateSelfManager
                // gets startFlag 3003 unless the monitor state is 2 or a dialog is already
                // visible.
                if (!networkState.isWifi()) {
                    // already download,autodownload is disabled.
                    UpdateLog.logVerbose("UpdateReceiver", "mobile - network error,Auto download disabled.");
                    if (UpdateMonitor.getInstance(context).getState() != 2 && !SelfUpdateUtils.isDialogVisible(context)) {
                        Intent intent = new Intent(context, UpdateSelfManager.class);
                        intent.putExtra("startFlag", 3003);
                        ServiceStarter.startService(context, intent);
                    } else {
                        UpdateLog.logVerbose("UpdateReceiver", "mobile - mobile-network is showing." + SelfUpdateUtils.isDialogVisible(context));
                    }
                    return;
                } else {
                    // Passing false keeps the mobile-data restriction in force for this resumed
                    // download.
                    UpdateMonitor.startAutoDownload(context, false);
                    return;
                }

            }


        }

    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        String action = intent.getAction();
        Context appContext = context.getApplicationContext();
        // A null monitor instance is logged as "not main progress", and the broadcast is ignored
        // in that case.
        if (UpdateMonitor.getInstance(appContext) == null) {
            UpdateLog.logDebug("UpdateReceiver", "onReceive action, but is not main progress " + action);
            return;
        }
        networkState = UpdateMonitor.getInstance(appContext).getNetworkChecker();

        UpdateLog.logDebug("UpdateReceiver", "onReceive action " + action);

        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) { // 网络状态发生变化
            // A network type of -1 or lower skips the check, so only a reported network triggers
            // it.
            if (NetworkHelper.getNetworkTypeFromIntent(appContext, intent) > -1) {
                checkAutoDownload(appContext);
            }
        } else if (action.equals(UpdateMonitor.TIMER_ACTION)) { // 定时检查

            UpdateMonitor.dispatchAutoTasks(appContext, true, false);
        } else if ("com.tallalix.updateself.action.INSTALL_RIGHTNOW".equals(action)) {

            // ignore_mobile defaults to false, so without the extra the download does not override
            // the mobile-data rule.
            UpdateMonitor.startAutoDownload(appContext, intent.getBooleanExtra("ignore_mobile", false));
        } else if ("com.tallalix.updateself.action.CONNECTIVITY_CHANGE".equals(action) ||
                "android.intent.action.SCREEN_ON".equals(action)) {

            checkAutoDownload(appContext);
        }
    }

}
