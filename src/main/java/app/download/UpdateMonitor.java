/*
 * Coordinates self-update for the process through a lazily created singleton that exists only in
 * the main process. The singleton registers connectivity listeners, arms a repeating alarm at the
 * stored query interval, and owns the download manager, network checker and notifier. Static entry
 * points check network, time since boot, query interval, battery and the stored DownloadInfo state
 * before DownloadManager sends the matching service intent. Building the singleton also runs
 * startup work: it detects a completed update, otherwise asks to install a finished download, and
 * then tries an initial query. Builder wraps getInstance, so configuration is written only where a
 * monitor exists.
 */
package app.download;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.tallalix.updateself.R;
import com.tallalix.updateself.UpdateSelfApplication;
import com.tallalix.updateself.app.UpdateSelfReceiver;
import com.tallalix.updateself.download.HttpManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.DownloadInfo;
import app.common.AppDirUtil;
import app.update.BatteryChecker;
import app.update.NetworkHelper;
import app.update.NotificationHelper;
import app.update.SelfUpdateUtils;
import app.update.UpdateLog;
import utils.ToastHelper;

public class UpdateMonitor {
    private static final String TAG = "UpdateMonitor";

    public static final String TIMER_ACTION = "droi.updateself.timer" + UpdateMonitor.class.getName();

    /**
     * A single worker thread shared by every caller, so tasks submitted through getExecutor run
     * one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public UpdateSelfReceiver receiver = new UpdateSelfReceiver();
    /**
     * Assigned only by getInstance, and only in the main process. It stays null in other
     * processes, which is why callers check the result.
     */
    public static UpdateMonitor sInstance = null;
    public NetworkHelper networkChecker;
    public DownloadManager downloadManager;
    public NotificationHelper notifier;
    public UpdateSelfApplication application;
    public AlarmManager alarmManager;
    public Context context;
    /**
     * Read and written here only through getState and setState.
     */
    public int state = 0;

    /**
     * Network callbacks are registered only above API 21 and the receiver only above API 23. So on
     * API 22 and 23 only the callback is active, and at API 21 or below neither is.
     */
    public UpdateMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        UpdateLog.logVerbose(TAG, "UpdataSelf version is 30.8.0-SNAPSHOT");
        this.registerConnectivityReceiver();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            UpdateLog.logVerbose(TAG, "Use ConnectivityManager registerNetworkCallback start.");
            this.registerNetworkCallback();
        }
    }


    /**
     * Counts as updated only when a saved version exists (not -1), a DownloadInfo is stored, and
     * the running versionCode is higher. For example, saved 10 and running 11 shows the
     * install-success notice, deletes the downloaded APK and clears state. Any other case falls
     * through to an install request for a complete download.
     */
    public static void checkUpdateSuccess(Context context) {
        PackageInfo currentInfo = SelfUpdateUtils.getPackageInfoOf(context, context.getPackageName());
        int oldVersion = SelfUpdateUtils.getSaveVersion(context);
        DownloadInfo downInfo = SelfUpdateUtils.getDownInfo(context);
        UpdateLog.logDebug(TAG, "current version code " + currentInfo.versionCode + " old version :" + oldVersion + ",downloadInfo:" + downInfo);
        boolean isUpdated = oldVersion != -1 && (downInfo != null && currentInfo.versionCode > oldVersion);

        if (isUpdated) {
            DownloadInfo preDownInfo = SelfUpdateUtils.getDownInfo(context);
            if (preDownInfo == null) {
                return;
            }
            UpdateLog.logDebug(TAG, "checkUpdateSuccessed need notify install success preDownInfo.type:" + preDownInfo.downloadType);
            getInstance(context).getNotifier().showInstallSuccess();
            File apk = preDownInfo.getApkFile(context);
            if (apk.exists()) {
                apk.delete();
            }
            SelfUpdateUtils.clearState(context);

        } else {
            DownloadManager.startInstallIfDownloaded(context);
        }
    }


    /**
     * Sends the throttled query only when a monitor exists, which means only in the main process.
     */
    public static void triggerUpdateCheck(Context context) {
        UpdateMonitor instance = UpdateMonitor.getInstance(context);
        if (instance != null) {
            DownloadManager.queryUpdateThrottled(context);
        }
    }


    /**
     * getInstance runs this once, right after building the singleton. The order puts detection of
     * a finished update ahead of any query.
     */
    public static void onStartup(Context context) {
        checkUpdateSuccess(context);
        tryStartupTasks(context);
    }


    /**
     * Stores this process's pid. When no pid was stored, or the stored one differs, a stored state
     * 2 is taken as left over from another process and set to 1, which lets isNotDownloading pass
     * again. For example, after a restart the new pid no longer matches, and a running-looking
     * state is cleared.
     */
    public static void checkProgressPid(Context context) {
        if (SelfUpdateUtils.getProgressPid(context) < 0 || (SelfUpdateUtils.getProgressPid(context) != Process.myPid())) {
            SelfUpdateUtils.setProgressPid(context, Process.myPid());
            DownloadInfo info = SelfUpdateUtils.getDownInfo(context);
            if (info!=null && info.state == 2) {
                UpdateLog.logDebug(TAG, "getProgressPid is changed, reset!!");
                info.state = 1;
                SelfUpdateUtils.setDownInfo(context, info);
            }
        }
    }

    public static void setIcon(Context context, int iconRes) {
        SelfUpdateUtils.setUseDefaultIcon(context, iconRes);
    }

    /**
     * Returns null when no running process has this pid.
     */
    public static String getProcessName(Context context) {
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses()) {
            if (info.pid == myPid) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * Main process here means the process name equals the package name. Any exception gives false.
     */
    public static boolean isMainProcess(Context context) {
        boolean ret = false;
        try {
            String procName = getProcessName(context.getApplicationContext());
            String pkgName = SelfUpdateUtils.getPackageName(context);
            ret = TextUtils.equals(pkgName, procName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Whole hours between now and the stored last query time, truncated, so 2 h 59 min gives 2.
     * Formatting and re-parsing now drops its milliseconds. abs counts a stored time in the future
     * the same way. On a parse failure the result stays 0.
     */
    public static long getHoursSinceLastUpdate(Context context) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff = 0;
        try {
            Date now = format.parse(format.format(new Date()));
            long lastQueryTime = SelfUpdateUtils.getQueryLastTime(context);
            diff = Math.abs(now.getTime() - lastQueryTime);
            long hours = 0;
            if (diff > 0) {
                hours = diff / (1000 * 60 * 60);
            }
            diff = hours;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    public static boolean isQueryDue(Context context) {
        HttpManager.UpdateInfo newInfo = SelfUpdateUtils.getNewInfo(context);
        long timeGap = getHoursSinceLastUpdate(context);
        UpdateLog.logError(TAG, "should do Query ? timeGap = " + timeGap + ", updateFrequency = " + newInfo.timeInterval);
        // For example, with timeInterval 24, 23 h 59 min elapsed gives 23 and is not due, while
        // exactly 24 h is due.
        return timeGap >= newInfo.timeInterval;
    }

    /**
     * Does at most one thing per call, because a query that is sent returns before the download
     * branch. Both branches need the interval to be due. A download also needs Wi-Fi,
     * BatteryChecker to accept the 0.2 threshold, and no running download.
     */
    public static void dispatchAutoTasks(final Context context, final boolean allowedQuery, final boolean allowedDownload) {
        if(!getInstance(context).getNetworkChecker().isConnected()) {
            UpdateLog.logVerbose(TAG, "network error, Audo download disabled.");
            return;
        }

        UpdateLog.logVerbose(TAG, "dealQueryAndAutoDownload allowedQuery : " + allowedQuery);
        if (allowedQuery) {
            if (!isQueryDue(context)) {
                UpdateLog.logVerbose(TAG, "Auto(Query), Not allowed by time plan.");
            } else if (!isBootComplete()) {
                UpdateLog.logVerbose(TAG, "Auto(Query), Not allowed by Boot time.");
            } else if (!isNotDownloading(SelfUpdateUtils.getDownInfo(context))) {
                UpdateLog.logVerbose(TAG, "Auto(Query), Not allowed by downloading.....");
            } else {
                UpdateLog.logDebug(TAG, "Auto(Query), Start Querying !!! Do querying...");
                DownloadManager.queryUpdate(context);
                return;
            }
        }
        if (allowedDownload) {
            if (!isQueryDue(context)) {
                UpdateLog.logVerbose(TAG, "Auto(Download), Not allowed by time plan.");
            } else if (!getInstance(context).getNetworkChecker().isWifi()) {
                UpdateLog.logVerbose(TAG, "Auto(Download), Not allowed by mobile-network condition.");
            } else if(!BatteryChecker.isBatteryEnough(context, 0.2F)){
                UpdateLog.logVerbose(TAG, "Auto(Download), Not allowed by battery condition.");
            } else if (!isNotDownloading(SelfUpdateUtils.getDownInfo(context))) {
                UpdateLog.logVerbose(TAG, "Auto(Download), Not allowed by downloading.....");
            } else{
                DownloadManager.startDownloadNow(context);
            }
        }
    }


    /**
     * Needs the boot delay passed and a network connection. In the main process, when isFirstEnter
     * returns false, it queries at once without checking the interval. Otherwise it defers to
     * dispatchAutoTasks only if the interval is due. A true result means one of those paths was
     * taken, not that a query was actually sent.
     */
    public static boolean tryStartupTasks(Context context) {

        if(!isBootComplete()) {
            return false;
        } else if(!getInstance(context).getNetworkChecker().isConnected()) {
            return false;
        } else{
        	boolean firstEnter = SelfUpdateUtils.isFirstEnter(context);
        	UpdateLog.logDebug(TAG, "is FirstEnter ? " + !firstEnter);
            if(isMainProcess(context) && !firstEnter) {
                DownloadManager.queryUpdate(context);
                return true;
            } else if(isQueryDue(context)) {
                dispatchAutoTasks(context, true, false);
                return true;
            }
        }
        return false;
    }

    /**
     * ignoreNetAlert true sends startFlag 2004 through startDownloadIgnoringMobile. Otherwise it sends
     * 2001.
     */
    public static void startAutoDownload(Context context, boolean ignoreNetAlert) {
        if (!UpdateMonitor.getInstance(context).getNetworkChecker().isConnected()) {
            UpdateLog.logVerbose(TAG, "network error, Audo download disabled.");
            ToastHelper.showToast(context, R.string.updateself_network_error);
            return;
        }

        // A running download (state 2) makes this a no-op without a toast.
        if (!isNotDownloading(SelfUpdateUtils.getDownInfo(context))) {
            UpdateLog.logVerbose(TAG, "Auto(Download), Not allowed by downloading.....");
            return;
        }
        // send broadcast to cancel dialog.
        Intent cancelAppDownLoadIntent = new Intent("com.tallalix.updateself.action.CANCEL_DIALOG");
        // Scoped to this package, so only this app receives the cancel broadcast.
        cancelAppDownLoadIntent.setPackage(context.getPackageName());
        context.getApplicationContext().sendBroadcast(cancelAppDownLoadIntent);
        UpdateLog.logVerbose(TAG, "startDownloadRightnow is ignore mobile" + ignoreNetAlert);
        if (ignoreNetAlert) {
            DownloadManager.startDownloadIgnoringMobile(context);
        } else {
            DownloadManager.startDownloadNow(context);
        }
    }

    /**
     * Sets the log tag on every call. Only the main process builds the instance; elsewhere
     * sInstance stays null and so does the result. The timer is armed only when isFirstEnter
     * returns false. onStartup runs after sInstance is assigned, so its own getInstance calls get
     * this instance back instead of building again.
     */
    public static UpdateMonitor getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        UpdateLog.setTag(AppDirUtil.getDirName(applicationContext));
        if (isMainProcess(applicationContext) && sInstance == null) {
            UpdateLog.logVerbose(TAG, "sInstance = null , new it!!");
            sInstance = new UpdateMonitor(applicationContext);

            boolean firstEnter = SelfUpdateUtils.isFirstEnter(applicationContext);
            if (!firstEnter) {
                sInstance.scheduleWithFrequency();
            }
            onStartup(applicationContext);
        }

        return sInstance;
    }

    /**
     * Both update overloads act only where a monitor exists. This one also stores the launcher
     * class name.
     */
    public static void update(Context context, String launcherClass) {
        UpdateMonitor instance = getInstance(context);
        if (instance != null) {
            checkProgressPid(context);
            SelfUpdateUtils.setLauncherActivity(context, launcherClass);
        }
    }

    public static void update(Context context) {
        UpdateMonitor instance = getInstance(context);
        if (instance != null) {
            checkProgressPid(context);
        }
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    // Waits five minutes after boot before querying.
    public static boolean isBootComplete() {
        return SystemClock.elapsedRealtime() > 300000L;
    }

    /**
     * A null DownloadInfo counts as not downloading. Only state 2 counts as downloading.
     */
    public static boolean isNotDownloading(DownloadInfo downInfo) {
        if (downInfo == null) {
            UpdateLog.logVerbose(TAG, "Auto(Download), Not allowed by download info is null.....");
            return true;
        } else {
            return downInfo.state != 2;
        }
    }

    /**
     * Wraps the Application only once. Later calls keep the first wrapper.
     */
    public void initApplication(Application app) {
        if (this.application == null) {
            this.application = new UpdateSelfApplication(app);
        }
    }

    public void releaseApplication() {
        if (this.application != null) {
            this.application.finishAllActivities();
        }
    }

    /**
     * A fixed action and request code 0 mean each call names the same broadcast.
     * FLAG_CANCEL_CURRENT replaces an existing match, and FLAG_IMMUTABLE is added from API 23.
     */
    public final PendingIntent createTimerIntent() {
        Intent intent = new Intent(this.context, UpdateSelfReceiver.class);
        intent.setAction(TIMER_ACTION);
        int flag = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = flag | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(this.context, 0, intent, flag);
    }

    public synchronized void scheduleTimer(final int interval) {
        UpdateLog.logDebug(TAG, "set Timer interval = " + interval);
        //setRepeating
        PendingIntent pendingIntent = createTimerIntent();
        // Holds elapsed hours since the last query. remainTime = |interval - elapsed|, so interval
        // 24 with 10 elapsed fires in 14 h and then repeats every 24 h.
        long elapsedHours = getHoursSinceLastUpdate(context) ;
        long remainTime = Math.abs(interval - elapsedHours);
        long ct = SystemClock.elapsedRealtime();
        // Drops any alarm already set for this intent before setting the new one.
        this.alarmManager.cancel(pendingIntent);

        UpdateLog.logDebug(TAG, "timer interval = " + interval + ",remainTime = " + remainTime + ", " + getHoursSinceLastUpdate(context));
        // Interval 0 would mean a zero repeat period, so the alarm repeats daily instead. The
        // first fire is then the elapsed hours from now: 5 h since the last query fires in 5 h.
        if (interval == 0) {
            this.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        ct + remainTime * 60 * 60 * 1000,
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent);
        } else {
            // Long arithmetic keeps the millisecond values in range. Interval 24 gives a period of
            // 86,400,000 ms.
            long remainMillis = remainTime * 60L * 60L * 1000L;
            this.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, ct + remainMillis,
                    interval * 60L * 60L * 1000L,
                    pendingIntent);
        }
    }

    public void scheduleWithFrequency() {
        // Uses the timeInterval, in hours, stored with the latest update info.
        scheduleTimer(SelfUpdateUtils.getNewInfo(this.context).timeInterval);
    }

    /**
     * Registered only above API 23. A failure is logged and leaves no receiver registered.
     */
    public final void registerConnectivityReceiver() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                filter.addAction("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
                filter.addAction("com.tallalix.updateself.action.CONNECTIVITY_CHANGE");
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.setPriority(Integer.MAX_VALUE);
                // Not exported: only the system and this app can send it these actions.
                ContextCompat.registerReceiver(this.context, this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
                UpdateLog.logVerbose("register mUpdateSelfReceiver... ok:");
            } catch (Exception e) {
                UpdateLog.logError("register mUpdateSelfReceiver... err:" + e.toString());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void registerNetworkCallback() {
        try {
            ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = (new NetworkRequest.Builder()).build();
            // onAvailable rebroadcasts as a package-scoped action that
            // registerConnectivityReceiver's filter also lists, so a network coming up reaches
            // that receiver through either path.
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    UpdateLog.logVerbose("registerNetworkCallback lisenerNetWorkForApi21Plus... onAvailable");
                    Intent intent = new Intent("com.tallalix.updateself.action.CONNECTIVITY_CHANGE");
                    intent.setPackage(UpdateMonitor.this.context.getPackageName());
                    UpdateMonitor.this.context.sendBroadcast(intent);
                }

                @Override
                public void onUnavailable() {
                    UpdateLog.logError("registerNetworkCallback lisenerNetWorkForApi21Plus... onUnavailable");
                }
            };
            cm.registerNetworkCallback(request, networkCallback);
        } catch (Exception e) {
            UpdateLog.logError("registerNetworkCallback lisenerNetWorkForApi21Plus... err:" + e.toString());
        }
    }

    public NetworkHelper getNetworkChecker() {
        // Created on first use and kept afterwards. The same pattern applies to getDownloadManager
        // and getNotifier.
        if (this.networkChecker == null) {
            this.networkChecker = new NetworkHelper(this.context);
        }
        return this.networkChecker;
    }

    public DownloadManager getDownloadManager() {
        if (this.downloadManager == null) {
            this.downloadManager = new DownloadManager(this.context);
        }
        return this.downloadManager;
    }

    public WifiManager getWifiManager() {
        return (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public NotificationHelper getNotifier() {
        if (this.notifier == null) {
            this.notifier = new NotificationHelper(this.context);
        }
        return this.notifier;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int newState) {
        this.state = newState;
    }


    /**
     * Setters write settings only when a monitor exists, which means the main process. Elsewhere
     * they do nothing, and build returns null.
     */
    public static class Builder {
        public UpdateMonitor monitor;
        public Context context;

        /**
         * When a monitor exists, also clears a running state left over from another process, via
         * checkProgressPid.
         */
        public Builder(Context context) {
            this.monitor = UpdateMonitor.getInstance(context);
            this.context = context;
            if (this.monitor != null) {
                UpdateMonitor.checkProgressPid(context);
            }
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        public UpdateMonitor build() {
            return this.monitor;
        }

        public Builder setApplication(Application app) {
            if (this.monitor != null) {
                this.monitor.initApplication(app);
            }
            return this;
        }

        public Builder setNetworkOnly(boolean enable) {
            if (this.monitor != null) {
                SelfUpdateUtils.setNetworkOnly(this.context, enable);
            }
            return this;
        }

        public Builder setChannelId(String channelId) {
            if (this.monitor != null) {
                SelfUpdateUtils.setChannelId(this.context, channelId);
            }
            return this;
        }

        public Builder setCustomerId(String customerId) {
            if (this.monitor != null) {
                SelfUpdateUtils.setCustomerId(this.context, customerId);
            }
            return this;
        }

        public Builder setIcon(int iconRes) {
            if (this.monitor != null) {
                UpdateMonitor.setIcon(this.context, iconRes);
            }
            return this;
        }

        public Builder set3rdAppType(boolean is3rdAppType) {
            if (this.monitor != null) {
                SelfUpdateUtils.set3rdAppType(this.context, is3rdAppType);
            }
            return this;
        }
    }
}
