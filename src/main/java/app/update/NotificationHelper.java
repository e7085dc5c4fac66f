/*
 * Posts the updater's status notifications, all under the single id 88766, so each new one
 * replaces whatever was shown before. The constructor creates the low-importance channel
 * "update_id" on Android O and later and resolves the shared small icon; each show method then
 * builds its notification with that icon on the version-appropriate builder. Every show method
 * except showProgress first calls cancelNotification, which clears the paused flag, and showPaused
 * sets the flag afterwards. The progress, paused, ready and download-success notifications require
 * an update candidate and do nothing without one.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import notify.CompatNotificationBuilder;
import utils.SizeFormatter;

import com.tallalix.updateself.R;
import com.tallalix.updateself.app.InstallService;
import com.tallalix.updateself.download.HttpManager;

public class NotificationHelper {
  /**
   * Static, so each newly constructed helper overwrites the icon used by all instances.
   */
  public static int smallIcon;
  public Context appContext;
  public NotificationManager notificationManager;
  /**
   * True only after showPaused(true); cancelNotification resets it.
   */
  public boolean paused = false;

  public NotificationHelper(Context appContext) {
    this.appContext = appContext.getApplicationContext();
    this.notificationManager = (NotificationManager) appContext
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // Creating a channel whose id already exists does not add a second one, so constructing
    // several helpers keeps a single channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel = new NotificationChannel("update_id",
          "更新提醒", NotificationManager.IMPORTANCE_LOW);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(notificationChannel);
      }
    }

    // A configured icon of -1 selects the bundled default; any other value is used as a drawable
    // resource id.
    smallIcon = (SelfUpdateUtils.getUseDefaultIcon(this.appContext) == -1) ? R.drawable.updateself_ic_notify_small : SelfUpdateUtils.getUseDefaultIcon(this.appContext);
    UpdateLog.logDebug("NotifyHelper", "NotificationHelper NOTIFY_SMALL_ICON:" + smallIcon + ",[" + SelfUpdateUtils.getUseDefaultIcon(this.appContext) + "," + R.drawable.updateself_ic_notify_small + "]");
    try {
      // fall back to the default icon when the configured one cannot be loaded
      this.appContext.getResources().getDrawable(smallIcon);
    } catch (Exception e) {
      e.printStackTrace();
      smallIcon = R.drawable.updateself_ic_notify_small;
      UpdateLog.logDebug("NotifyHelper", "NotificationHelper err " + e);
    }
  }

  /**
   * Returns this app's label from the package manager, read through this package's own
   * ApplicationInfo.
   */
  public String getAppLabel() {
    ApplicationInfo info = null;
    PackageManager pm = null;
    try {
      pm = appContext.getApplicationContext().getPackageManager();
      info = pm.getApplicationInfo(appContext.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      // ignored
    }
    return (String) pm.getApplicationLabel(info);
  }

  public boolean isPaused() {
    return paused;
  }

  /**
   * Clears the paused flag and removes whatever notification currently holds id 88766.
   */
  public void cancelNotification(){
    paused = false;
    notificationManager.cancel(88766);
  }


  /**
   * Posts an ongoing, minimum-priority progress bar showing curr of max. Its text is
   * ProgressFormatter.format of curr/max computed as a float; for example, curr 512 and max 2048
   * pass 0.25. It does not cancel first, so repeated calls update the same notification in place.
   */
  public void showProgress(int curr, int max) {
    HttpManager.UpdateInfo info = SelfUpdateUtils.getUpdateCandidate(appContext);
    if (info == null) {
      return;
    }

    String appLabel = getAppLabel();
    Notification notification;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Notification.Builder builder = new Notification.Builder(appContext,
          "update_id").setOngoing(true)
          .setSmallIcon(smallIcon)
          .setProgress(max, curr, false)
          .setContentTitle(appLabel)
          .setContentText(ProgressFormatter.format((float) curr / max));
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
        notification = builder.setPriority(Notification.PRIORITY_MIN).build();
      } else {
        notification = builder.getNotification();
      }
    } else {
      Notification.Builder builder = new Notification.Builder(appContext.getApplicationContext())
          .setOngoing(true)
          .setSmallIcon(smallIcon)
          .setProgress(max, curr, false)
          .setContentTitle(appLabel)
          .setContentText(ProgressFormatter.format((float) curr / max));
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
        notification = builder.setPriority(Notification.PRIORITY_MIN).build();
      } else {
        notification = builder.getNotification();
      }
    }
    notificationManager.notify(88766, notification);
  }

  /**
   * Posts an auto-cancelling error notification: reason 11 shows the not-enough-space text and 12
   * the downloaded-file-error text. Any other reason throws IllegalArgumentException before the
   * current notification is touched.
   */
  public void showErrorNotification(final int reason) {
    String appLabel = getAppLabel();
    Notification.Builder builder;
    Notification notification;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = new Notification.Builder(appContext, "update_id")
          .setSmallIcon(smallIcon)
          .setContentTitle(appLabel);
    } else {
      builder = new Notification.Builder(appContext)
          .setSmallIcon(smallIcon)
          .setContentTitle(appLabel);
    }
    switch (reason) {
      case 11: {
        builder.setContentText(appContext.getString(R.string.updateself_no_enough_space_notice));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
          notification = builder.build();
        } else {
          notification = builder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        break;
      }
      case 12: {
        builder.setContentText(appContext.getString(R.string.updateself_downloaded_file_error));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
          notification = builder.build();
        } else {
          notification = builder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        break;
      }
      default: {
        throw new IllegalArgumentException("Unknown flag " + reason);
      }
    }
    cancelNotification();
    notificationManager.notify(88766, notification);
  }

  public void showPaused(boolean isMobile) {
    HttpManager.UpdateInfo info = SelfUpdateUtils.getUpdateCandidate(appContext);
    if (info == null) {
      return;
    }

    Notification.Builder builder;
    Notification notification;
    final String appLabel = getAppLabel();
    CharSequence content;
    // isMobile chooses the text: the continue-on-mobile prompt when true, the network-error text
    // when false.
    if (isMobile) {
      content = appContext.getText(R.string.updateself_download_continue_mobile);
    } else {
      content = appContext.getText(R.string.updateself_network_error);
    }
    UpdateLog.logDebug("NotifyHelper", "notifyUpdatePaused isMobile " + isMobile);
    // The action button broadcasts this action to this app's own package, with ignore_mobile set
    // to isMobile.
    final Intent intent = new Intent("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
    intent.setPackage(SelfUpdateUtils.getPackageName(appContext.getApplicationContext()));
    intent.putExtra("ignore_mobile", isMobile);
    final int flag;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    } else {
      flag = PendingIntent.FLAG_UPDATE_CURRENT;
    }
    // Request code 0 and the same action and package as showUpdateReady make both calls resolve to
    // one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with this intent's; from
    // Android M it is also immutable.
    PendingIntent p = PendingIntent.getBroadcast(appContext, 0, intent, flag);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = new CompatNotificationBuilder(appContext, "update_id")
          .setSmallIcon(smallIcon)
          .setContentTitle(appLabel)
          .setContentText(content)
          .setActionText(appContext.getText(R.string.updateself_download_continue))
          .setActionIntent(p);
    } else {
      builder = new CompatNotificationBuilder(appContext)
          .setSmallIcon(smallIcon)
          .setContentTitle(appLabel)
          .setContentText(content)
          .setActionText(appContext.getText(R.string.updateself_download_continue))
          .setActionIntent(p);
    }
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      notification = builder.build();
    } else {
      notification = builder.getNotification();
    }
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    cancelNotification();
    notificationManager.notify(88766, notification);
    // Set after cancelNotification, which would otherwise clear it again.
    this.paused = isMobile;
  }

  /**
   * Offers installation of the candidate, showing its version and formatted total size. Its button
   * sends the same install broadcast as showPaused, without the ignore_mobile extra.
   */
  public void showUpdateReady() {
    HttpManager.UpdateInfo info = SelfUpdateUtils.getUpdateCandidate(appContext);
    if (info == null) {
      return;
    }

    Notification.Builder builder;
    Notification notification;
    final String appLabel = getAppLabel();
    final String content = appContext.getString(R.string.updateself_version_code, "" + info.ver) + " "
        + appContext.getString(R.string.updateself_version_size, SizeFormatter.formatSize(info.totalSize));
    final Intent intent = new Intent("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
    intent.setPackage(SelfUpdateUtils.getPackageName(appContext.getApplicationContext()));
    final int flag;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    } else {
      flag = PendingIntent.FLAG_UPDATE_CURRENT;
    }
    PendingIntent p = PendingIntent.getBroadcast(appContext, 0, intent, flag);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = new CompatNotificationBuilder(appContext, "update_id")
          .setSmallIcon(smallIcon)
          .setContentTitle(appLabel)
          .setContentText(content)
          .setActionText(appContext.getText(R.string.updateself_update_right_now))
          .setActionIntent(p);
    } else {
      builder = new CompatNotificationBuilder(appContext)
          .setSmallIcon(smallIcon)
          .setContentTitle(appLabel)
          .setContentText(content)
          .setActionText(appContext.getText(R.string.updateself_update_right_now))
          .setActionIntent(p);
    }
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      notification = builder.build();
    } else {
      notification = builder.getNotification();
    }
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    cancelNotification();
    notificationManager.notify(88766, notification);
  }

  public void showDownloadSuccess() {
    HttpManager.UpdateInfo info = SelfUpdateUtils.getUpdateCandidate(appContext);
    if (info == null) {
      return;
    }

    Notification.Builder builder;
    Notification notification;
    // The title is the download-succeeded string with the app label filled in, and the text lists
    // the version and size.
    final String title = appContext.getString(R.string.updateself_download_sucessed, getAppLabel());
    final String content = appContext.getString(R.string.updateself_version_code, "" + info.ver) + " "
        + appContext.getString(R.string.updateself_version_size, SizeFormatter.formatSize(info.totalSize));
    // Tapping starts InstallService with startFlag 4001. On Android O and later this goes through
    // getForegroundService, which requires that service to call startForeground promptly.
    final Intent intent = new Intent(appContext, InstallService.class);
    intent.putExtra("startFlag", 4001);
    final int flag;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    } else {
      flag = PendingIntent.FLAG_UPDATE_CURRENT;
    }
    PendingIntent p;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      p = PendingIntent.getForegroundService(appContext, 0, intent, flag);
    } else {
      p = PendingIntent.getService(appContext, 0, intent, flag);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = new Notification.Builder(appContext,
          "update_id")
          .setSmallIcon(smallIcon)
          .setContentTitle(title)
          .setContentText(content)
          .setContentIntent(p);
    } else {
      builder = new Notification.Builder(appContext)
          .setSmallIcon(smallIcon)
          .setContentTitle(title)
          .setContentText(content)
          .setContentIntent(p);

    }
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      notification = builder.build();
    } else {
      notification = builder.getNotification();
    }
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    cancelNotification();
    notificationManager.notify(88766, notification);
  }

  /**
   * Posts the install-success notification without needing an update candidate; tapping it
   * broadcasts INSTALL_OK_NOTIFICATION to this app's package.
   */
  public void showInstallSuccess() {
    Notification.Builder builder;
    Notification notification;
    final String appLabel = getAppLabel();
    final String content = appContext.getString(R.string.updateself_notify_success_arg,
        appLabel);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = new Notification.Builder(appContext, "update_id")
          .setSmallIcon(smallIcon)
          .setContentTitle(appContext.getText(R.string.updateself_notify_success_congrate))
          .setContentText(content);
    } else {
      builder = new Notification.Builder(appContext)
          .setSmallIcon(smallIcon)
          .setContentTitle(appContext.getText(R.string.updateself_notify_success_congrate))
          .setContentText(content);
    }
    Intent intent = new Intent("com.tallalix.updateself.action.INSTALL_OK_NOTIFICATION");
    intent.setPackage(SelfUpdateUtils.getPackageName(appContext.getApplicationContext()));
    int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
    PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, flag);
    builder.setContentIntent(pendingIntent);

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      notification = builder.build();
    } else {
      notification = builder.getNotification();
    }
    // Auto-cancel removes the notification once it is tapped.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    cancelNotification();
    notificationManager.notify(88766, notification);
  }

}
