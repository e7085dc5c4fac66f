/*
 * Relays download progress and state from an HttpManager to registered observers on the main
 * thread, and sends startFlag intents to the UpdateSelfManager service to query, download, install
 * or stop. The ProgressObserver stub handed to HttpManager turns each callback into a Handler
 * message, and handleMessage fans that message out to every observer in the map. Download state
 * persists in the DownloadInfo kept by SelfUpdateUtils, where state 2 marks a running download.
 * The static query methods read that state to decide whether to send a query, and
 * queryUpdateThrottled also resets it when no "updateSelf" observer is registered.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallalix.updateself.download.HttpManager;

import java.util.HashMap;

import app.data.DownloadInfo;
import app.update.SelfUpdateUtils;
import app.update.UpdateLog;
import app.updater.UpdateSelfManager;
import utils.ServiceStarter;

public class DownloadManager {
    private static final String TAG = "DownManager";

    /**
     * Message codes used only between progressObserver, which sends them, and handleMessage, which
     * reads them.
     */
    private static final int MSG_PROGRESS = 101;
    private static final int MSG_STATE = 102;

    public HttpManager httpManager;
    public Context context;

    public WifiManager.WifiLock wifiLock;
    /**
     * Keys are chosen by callers. Register, unregister and lookup each lock on this map itself.
     */
    public final HashMap<String, DownloadObserver> observers = new HashMap<String, DownloadObserver>();

    public Handler handler;
    /**
     * Static, so the 3-second throttle in queryUpdateThrottled is shared by every caller in the
     * process. The starting value 0 lets the first call through.
     */
    public static long lastQueryTime = 0;

    /**
     * Given to HttpManager in the constructor. Its methods only post messages, so observers are
     * reached on the main looper whichever thread HttpManager calls these from.
     */
    public final ProgressObserver progressObserver = new ProgressObserver.ProgressObserverStub() {
        @Override
        public void update(int progress, int max) {
            // progress goes into arg1 and max into arg2, and handleMessage passes them to onUpdate in
            // that same order.
            Message msg = DownloadManager.this.handler.obtainMessage(MSG_PROGRESS, progress, max);
            msg.sendToTarget();
        }

        @Override
        public void onTick(int state) {
            // arg2 carries nothing for state messages and is always 0.
            Message msg = DownloadManager.this.handler.obtainMessage(MSG_STATE, state, 0);
            msg.sendToTarget();
        }
    };


    /**
     * Requires a live UpdateMonitor, because getInstance(...) is dereferenced without a null
     * check, and getInstance only builds one in the main process.
     */
    public DownloadManager(Context context) {
        this.context = context;
        this.httpManager = new HttpManager(this.context, TAG, this.progressObserver);
        WifiManager wifi = UpdateMonitor.getInstance(this.context).getWifiManager();
        this.wifiLock = wifi.createWifiLock("com.tallalix.updateself.wifi_lock");
        // With reference counting off, a single release drops the lock no matter how many times it
        // was acquired.
        this.wifiLock.setReferenceCounted(false);
        // Bound to the application's main looper, so observer callbacks run on the UI thread
        // whichever thread posted the message.
        this.handler = new Handler(context.getApplicationContext().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PROGRESS:
                        for (DownloadObserver ob : DownloadManager.this.observers.values()) {
                            ob.onUpdate(msg.arg1, msg.arg2);
                        }
                        break;
                    case MSG_STATE:
                        for (DownloadObserver ob : DownloadManager.this.observers.values()) {
                            ob.onTick(msg.arg1);
                        }
                        break;
                }
            }
        };
    }

    /**
     * Keyed by string. Registering an existing key replaces the earlier observer.
     */
    public void registerObserver(String key, DownloadObserver ob) {
        synchronized (this.observers) {
            UpdateLog.logDebug(TAG, "registerObserver" + key);
            this.observers.put(key, ob);
        }
    }

    public void unregisterObserver(String key) {
        synchronized (this.observers) {
            UpdateLog.logDebug(TAG, "registerObserver" + key);
            this.observers.remove(key);
        }
    }

    /**
     * True only for a non-null mapped observer. A key mapped to null counts as not registered.
     */
    public boolean isObserverRegistered(String key) {
        boolean ret = false;
        synchronized (this.observers) {
            UpdateLog.logDebug(TAG, "get registedObserver" + key);
            DownloadObserver ob = this.observers.get(key);
            if (ob != null) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * The static start methods differ only in the startFlag extra sent to UpdateSelfManager. What
     * each value triggers is decided by that service.
     */
    public static void startDownloadService(Context context) {
        Intent downloadService = new Intent(context, UpdateSelfManager.class);
        downloadService.putExtra("startFlag", 2003);
        ServiceStarter.startService(context, downloadService);
    }

    public static void startDownloadIgnoringMobile(Context context) {
        Intent downloadService = new Intent(context, UpdateSelfManager.class);
        downloadService.putExtra("startFlag", 2004);
        ServiceStarter.startService(context, downloadService);
    }

    /**
     * Passes HttpManager.queryUpdate's result back unchanged.
     */
    public int queryUpdateNow() {
        return this.httpManager.queryUpdate();
    }

    /**
     * Stores state 2, which isNotDownloading treats as an active download, before handing the info
     * to HttpManager. If no info is stored, nothing happens.
     */
    public void startDownload() {
        DownloadInfo downInfo = SelfUpdateUtils.getDownInfo(this.context);
        if (downInfo != null) {
            downInfo.state = 2;
            SelfUpdateUtils.setDownInfo(this.context, downInfo);
            SelfUpdateUtils.clearHttpTimeout(this.context);
            this.httpManager.requestDownload(downInfo);
        }
    }

    public static void startInstallIfDownloaded(Context context) {
        // An install is requested only when the stored totalSize equals the byte count from
        // getDownloadSize. For example, totalSize 5000 with 4999 bytes downloaded sends nothing. A
        // missing DownloadInfo also sends nothing.
        if(SelfUpdateUtils.getDownInfo(context)!=null && SelfUpdateUtils.getDownInfo(context).totalSize == SelfUpdateUtils.getDownloadSize(context)){
            UpdateLog.logInfo("DownManager", "Util.getDownloadInfo(context).totalSize =="
                    + SelfUpdateUtils.getDownloadSize(context));
            Intent downloadService = new Intent(context, UpdateSelfManager.class);
            downloadService.putExtra("startFlag", 4001);
            ServiceStarter.startService(context, downloadService);
        }
    }

    public static void sendStopSelf(Context context){
        Intent downloadService = new Intent(context, UpdateSelfManager.class);
        downloadService.putExtra("startFlag", 5001);
        ServiceStarter.startService(context, downloadService);
    }

    public static void startDownloadNow(Context context) {
        Intent downloadService = new Intent(context, UpdateSelfManager.class);
        downloadService.putExtra("startFlag", 2001);
        ServiceStarter.startService(context, downloadService);
    }

    public static void queryUpdateThrottled(Context context) {
        long now = System.currentTimeMillis();
        // abs also lets a clock set backwards pass. For example, last 10000 and now 2000 gives a
        // gap of 8000, which is more than 3000, so the call proceeds.
        long gap = Math.abs(now - lastQueryTime);
        if (gap <= 3000L) {
            return;
        }
        // Stamped before the state checks, so even a call that returns early below still blocks
        // the next 3 seconds.
        lastQueryTime = now;
        // State 2 with an "updateSelf" observer registered is taken as a live download, and no
        // query is sent. State 2 with no such observer is taken as stale: the info is reset and
        // saved, and the query goes ahead.
        if (SelfUpdateUtils.getDownInfo(context)!=null && SelfUpdateUtils.getDownInfo(context).state == 2) {
            DownloadManager manager = UpdateMonitor.getInstance(context).getDownloadManager();
            if (manager.isObserverRegistered("updateSelf")) {
                UpdateLog.logInfo("DownManager", "Util.getDownloadInfo(context).state=" + SelfUpdateUtils.getDownInfo(context).state);
                return;
            } else {
                DownloadInfo stale = SelfUpdateUtils.getDownInfo(context);
                stale.reset();
                SelfUpdateUtils.setDownInfo(context, stale);
            }
        }
        Intent downloadService = new Intent(context, UpdateSelfManager.class);
        downloadService.putExtra("startFlag", 1005);
        ServiceStarter.startService(context, downloadService);
        UpdateLog.logVerbose("DownManager", "updateServiceQueryNew MSG_QUERY_UPDATE");
    }

    /**
     * Unthrottled variant. It refuses only while the stored state is 2, never resets stale state,
     * and sends startFlag 1001 rather than 1005.
     */
    public static void queryUpdate(Context context) {
        if (SelfUpdateUtils.getDownInfo(context)!=null && SelfUpdateUtils.getDownInfo(context).state == 2) {
            Log.i("DownManager", "Util.getDownloadInfo(context).state=" + SelfUpdateUtils.getDownInfo(context).state);
            return;
        }
        Intent downloadService = new Intent(context, UpdateSelfManager.class);
        downloadService.putExtra("startFlag", 1001);
        ServiceStarter.startService(context, downloadService);
        UpdateLog.logVerbose("DownManager", "updateServiceQueryNew MSG_QUERY_UPDATE");
    }

    public interface DownloadObserver {

        void onUpdate(int progress, int max);

        void onTick(int state);
    }
}
