/*
 * Runs an APK install from a started service. Only a start intent whose "startFlag" extra is 4001
 * proceeds. On Android O and later, and only when the notification manager is available, it first
 * posts a minimal-importance foreground notification. It then hands the install to the
 * UpdateMonitor executor, and that worker stops the service once ApkInstaller.installApk returns.
 * A null intent or any other flag stops the service at once.
 */
package com.tallalix.updateself.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tallalix.updateself.R;

import app.update.ApkInstaller;
import app.update.UpdateLog;

import app.download.UpdateMonitor;

public class InstallService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // getIntExtra yields -1 when the extra is absent, so an intent without the flag takes
            // the stopSelf branch.
            if (intent.getIntExtra("startFlag", -1) == 4001) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // The same string serves as channel id and name, and the builder below must
                    // use that id or the notification has no channel on O and later.
                    NotificationChannel mChannel = new NotificationChannel("自更新", "自更新", NotificationManager.IMPORTANCE_MIN);
                    mChannel.enableLights(false);
                    // 是否在桌面icon右上角展示小红点
                    mChannel.setShowBadge(false);
                    // 设置是否应在锁定屏幕上显示此频道的通知
                    mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                    // With no manager, startForeground is skipped and the install still runs, just
                    // without a foreground notification.
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(mChannel);
                        Notification.Builder builder = new Notification.Builder(this, "自更新");
                        builder.setChannelId("自更新");
                        // 设置标题
                        builder.setContentTitle(getString(R.string.updateself_installing));
                        // 设置 状态栏 显示的 小图标
                        builder.setSmallIcon(getApplicationInfo().icon);
                        startForeground(1, builder.build());
                    }
                }

                // The install runs off the main thread. stopSelf is called from the worker only
                // after installApk returns, so the service lives for the whole install.
                UpdateMonitor.getExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        UpdateLog.logDebug("InstallService", "installApkFile Thread:" + Thread.currentThread().getName());
                        ApkInstaller.installApk(getApplicationContext());
                        stopSelf();
                    }
                });
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
        // Returns the framework's default start mode instead of choosing one here.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
