/*
 * Checks a server for a newer build of the running app and downloads it. queryUpdate builds a JSON
 * description of the device and app, doPost encrypts and posts it and decrypts the reply, and
 * parseUpdateResponse turns that reply into an UpdateInfo that is saved only when its version is
 * newer than the installed one. requestDownload then either reports an existing file as done or
 * starts an OkDownload task. That task's listener stores progress, drives a throttled progress
 * notification and observer callbacks, and maps how the task ended to a numeric state. A
 * connectivity receiver, registered once the task's info is ready, cancels the current download
 * when the network drops.
 */
package com.tallalix.updateself.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppDirUtil;
import app.data.DownloadInfo;
import app.data.RequestEnvelope;
import app.download.ProgressObserver;
import app.download.UpdateMonitor;
import app.protocol.DesCipher;
import app.update.HardwareVersionUtil;
import app.update.NetworkHelper;
import app.update.NotificationHelper;
import app.update.SelfUpdateUtils;
import app.update.UpdateLog;

import app.util.SystemPropUtil;

import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

/**
 * One download at a time is tracked in downloadTask; the fields below are read and written by both
 * the OkDownload listener and the network receiver.
 */
public class HttpManager {

    private static final String TAG = "HttpManager";
    public Context context;
    public NotificationHelper notificationHelper;
    /**
     * Last value pushed to the notification; 0 means nothing has been shown yet, which lets the
     * first progress call pass the throttle in notifyProgress.
     */
    public int lastProgressValue;
    /**
     * Turned on when a download's policy is anything but 2; while false, notifyProgress still
     * updates observers but never the notification.
     */
    public boolean showProgress = false;
    /**
     * Time in milliseconds of the last notification update, used for the 1500 ms spacing in
     * notifyProgress.
     */
    public long lastProgressTime;
    public DownloadTask downloadTask;
    /**
     * Set to 1 on completion or when the file is already present, 5 on a download error, and 0 on
     * cancel or when a start fails.
     */
    public int downloadState;//下载状态 0 1 5
    public MyBroadcastReceiver receiver;
    /**
     * Total byte count reported by the task in infoReady; taskEnd stores it as the final
     * downloaded size.
     */
    public long totalLength;
    /**
     * True from taskEnd until the next taskStart; the receiver only acts while it is false.
     */
    public boolean taskEnded = false;
    /**
     * Observers keyed by name; putting the same name again replaces the earlier observer.
     */
    public final HashMap<String, ProgressObserver> listeners = new HashMap<>();


    public HttpManager(Context context, String name,ProgressObserver observer){
        this.context = context;
        lastProgressValue = 0;
        notificationHelper = UpdateMonitor.getInstance(context).getNotifier();
        listeners.put(name,observer);
        receiver = new MyBroadcastReceiver();
    }

    /**
     * Acts only on connectivity changes that report no connection while a download has not ended.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            NetworkHelper checker = UpdateMonitor.getInstance(getContext()).getNetworkChecker();

            UpdateLog.logDebug(TAG, "action = " + action);

            if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (!checker.isConnected()) {
                    if (!isTaskEnded()) {
                        UpdateLog.logDebug(TAG, "MyBroadcastReceiver network error, Auto download disabled.");
                        // With a task, cancelling it lets the listener's taskEnd set and report
                        // state 0; without one, the state is reset and reported here directly.
                        if(getDownloadTask() != null) {
                            getDownloadTask().cancel();
                        } else {
                            setDownloadState(0);
                            UpdateLog.logVerbose(TAG, ">>>>>>>>>>>MyBroadcastReceiver>>>>>>>downloadTask mDownloadSate = " +
                                    getDownloadState());
                            notifyState(getDownloadState());
                        }
                    }
                }
            }
        }
    }



    /**
     * Update offer decoded from the server reply; timeInterval defaults to 24, and
     * parseUpdateResponse also turns a zero into 24.
     */
    public static class UpdateInfo{
        public int policy;
        public String title;
        public String content;
        public int ver;
        public String fileUrl;
        public String md5;
        public long totalSize;
        public int timeInterval = 24;
    }


    /**
     * The same key bytes encrypt each request body and decrypt each reply in doPost.
     */
    public static String key = "YOUR_KEY";

    /**
     * Encrypts tInfo as UTF-8, posts the raw bytes and reads the whole reply in 1024-byte chunks
     * before decrypting it. The decrypted bytes become text in the platform default charset and
     * are trimmed. IOExceptions are logged and rethrown so callers can tell a network failure
     * apart; any other exception is logged and the empty string is returned.
     */
    public static String doPost(String urlString, String tInfo) throws IOException {

        String result = "";
        HttpURLConnection conn = null;
        ByteArrayOutputStream oStream = null;
        UpdateLog.logDebug(TAG,"urlString = "+urlString);

        try {
            DataOutputStream outputStream;
            InputStream bInputStream;
            byte[] req = DesCipher.encrypt(tInfo.getBytes("utf-8"), key.getBytes());
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(40000);
            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("contentType", "utf-8");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Content-Length is the length of the encrypted bytes, not of tInfo.
            conn.setRequestProperty("Content-Length", req.length + "");

            outputStream = new DataOutputStream(conn.getOutputStream());
            outputStream.write(req);
            outputStream.flush();
            // The body is fully written and closed before getInputStream, which waits for the
            // reply.
            outputStream.close();

            bInputStream = conn.getInputStream();

            int flag = 0;
            oStream = new ByteArrayOutputStream();
            byte[] reqBuf = new byte[1024];
            while ((flag = bInputStream.read(reqBuf)) != -1) {
                oStream.write(reqBuf, 0, flag);
            }

            // An empty reply is not decrypted, so the result stays the empty string.
            if (oStream.size() > 0) {
                byte[] resturlBuf = DesCipher.decrypt(oStream.toByteArray(), key.getBytes());
                result = new String(resturlBuf);
            }
        } catch (IOException e) {
            UpdateLog.logError("queryUpdateDoPost Exception = " + e.toString());
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            UpdateLog.logError("queryUpdateDoPost Exception = " + e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

            if (oStream != null) {
                oStream.close();
            }
        }
        return result.trim();
    }

    /**
     * Clears any shown notification, then skips the network when a finished file is already
     * present. Because && binds before ||, the file counts as done when the stored size equals
     * totalSize and the download file exists, or when the APK file exists on its own. For example,
     * stored size 5000, totalSize 5000 and a present download file give state 1 without starting a
     * task.
     */
    public final void prepareDownload(DownloadInfo downinfo){
        notificationHelper.cancelNotification();

        if(downinfo.policy != 2){
            showProgress = true;
        }

        //判断当前的下载量=预期下载大小
        long localsize = SelfUpdateUtils.getDownloadSize(context);
        if (localsize == downinfo.totalSize && downinfo.getDownloadFile(context).exists() || downinfo.getApkFile(context).exists()) {
            downloadState = 1;
            notifyDownloadState(1);
            return;
        }
        startDownload(downinfo);
    }

    /**
     * Observers see every state; state 1 also resets the throttle so a later download shows its
     * first progress update at once.
     */
    public final void notifyDownloadState(int state) {
        for (ProgressObserver observer:listeners.values()){
            observer.onTick(state);
        }

        if(state == 1) {
            lastProgressValue = 0;
        }
    }

    /**
     * Reuses or replaces downloadTask according to its OkDownload status. RUNNING leaves it alone.
     * PENDING enqueues it again with a new listener bound to downloadInfo. Any other status
     * cancels it and builds a new task. Any exception resets and reports state 0.
     */
    public void startDownload(DownloadInfo downloadInfo) {
        try {
            if(this.downloadTask != null) {
                StatusUtil.Status status = StatusUtil.getStatus(this.downloadTask);
                UpdateLog.logDebug(TAG, ">>>>>>>>>>>>>>>>>>status = "+ status);
                if (status == StatusUtil.Status.RUNNING) {
                    UpdateLog.logDebug(TAG, ">>>>>>>>>>>>>>>>>> Status.RUNNING");
                    return;
                }
                else if (status == StatusUtil.Status.PENDING) {
                    UpdateLog.logDebug(TAG, ">>>>>>>>>>>>>>>>>> Status.PENDING");
                    enqueueTask(this.downloadTask, downloadInfo);
                    return;
                }
                else {
                    UpdateLog.logDebug(TAG, ">>>>>>>>>>>>>>>>>> Status.COMPLETED or Status.IDLE or Status.UNKNOWN will new task.");
                    this.downloadTask.cancel();
                    createAndEnqueue(downloadInfo);
                }
            } else{
                createAndEnqueue(downloadInfo);
            }
        } catch(Exception e) {
            e.printStackTrace();
            UpdateLog.logError(TAG, ">>>>>>>>>>>>>>>>>>doGetFile downloadTask err = " +e);
            setDownloadState(0);
            notifyDownloadState(0);
        }
    }

    /**
     * Public entry point that goes through the already-downloaded check before any task is
     * created.
     */
    public void requestDownload(DownloadInfo downinfo) {
        prepareDownload(downinfo);
    }

    /**
     * Builds the body as {"tInfo": {...}} and wraps it with RequestEnvelope. The first two try
     * blocks only drop their own fields when reading fails, while a JSONException in the main
     * block makes the method return null.
     */
    public String buildQueryContent() {

        JSONObject body = new JSONObject();
        JSONObject info = new JSONObject();

        String pName = context.getPackageName();
        PackageInfo appInfo = SelfUpdateUtils.getPackageInfoOf(context, pName);

        try {
            // The setting name is the package name plus a suffix, so each app reads its own value;
            // an empty or missing value is not sent.
            String imei= Settings.Global.getString(context.getContentResolver(), context.getPackageName() +"_imei");
            if(!TextUtils.isEmpty(imei)){
                info.put("imei", imei);
            }
            UpdateLog.logVerbose(TAG, "getUpdateQueryRequestContent debug imei:" + imei);
        } catch (Exception e) {
            UpdateLog.logVerbose(TAG, "getUpdateQueryRequestContent debug imei err:" + e);
        }
        try {//pad
            String device = SystemPropUtil.getProperty(context, "ro.build.tallalix.customer.device", "");
            info.put("device", device);
            UpdateLog.logVerbose(TAG, "getUpdateQueryRequestContent pad device:" + device);
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns a missing bom entry into the text "null"; a missing meta-data
            // bundle throws, and the catch below then skips bom.
            String bom = String.valueOf(app.metaData.getString("bom"));
            info.put("bom", bom);
            UpdateLog.logVerbose(TAG, "getUpdateQueryRequestContent pad bom:" + bom);
        } catch (Exception e) {
            UpdateLog.logVerbose(TAG, "getUpdateQueryRequestContent pad err:" + e);
        }

        String content = null;

        try {
            info.put("hman", Build.MANUFACTURER);
            info.put("htype", Build.MODEL);
            info.put("osVer", Build.VERSION.RELEASE);
            info.put("chId", SelfUpdateUtils.getChannelId(context) );
            info.put("appId", SelfUpdateUtils.getCustomerId(context));
            info.put("apkVer", appInfo.versionCode);
            info.put("apkVerName", appInfo.versionName);
            info.put("pName", pName);
            info.put("sdkApiVer", Build.VERSION.SDK_INT);
            info.put("boardPlat", SystemPropUtil.getProperty(context, "ro.board.platform", ""));
            // systemVer is the filtered label followed directly by the version property, with no
            // separator.
            info.put("systemVer", SelfUpdateUtils.filterLowerCase(SystemPropUtil.getProperty(context, "ro.build.freemeos_label", ""))
                    + SystemPropUtil.getProperty(context, "ro.build.version.freemeos", ""));
            info.put("projectId", HardwareVersionUtil.toProjectId(SystemPropUtil.getProperty(context, "ro.build.tyd.custom.hw_version", "")));
            info.put("customId", SelfUpdateUtils.getCustomerId(context));
            info.put("brandId", SystemPropUtil.getProperty(context, "ro.product.brand", ""));
            info.put("channel_no", SystemPropUtil.getProperty(context, "ro.build.freemeos_channel_no", ""));
            info.put("customer_br", SystemPropUtil.getProperty(context, "ro.build.freemeos_customer_br", ""));
            info.put("customer_no", SystemPropUtil.getProperty(context, "ro.build.freemeos_customer_no", ""));
            info.put("label", SystemPropUtil.getProperty(context, "ro.build.freemeos_label", ""));

            // A failure here only drops appSign; the rest of the body is still built and sent.
            try {
                info.put("appSign", SystemPropUtil.getAppSignature(context,context.getPackageName()));
            } catch (Exception e) {
                UpdateLog.logVerbose(TAG, "appSign get err:" + e);
            }

            body.put("tInfo",info);
            content = body.toString();

        }catch(JSONException e) {
            e.printStackTrace();
        }

        if(content == null) {
            return null;
        }

        return RequestEnvelope.wrap(103001,content);
    }

    public final void createAndEnqueue(DownloadInfo downloadInfo) {
        //文件的保存路径地址
        String path = SelfUpdateUtils.getDownloadPath(context);
        String apkFilename = downloadInfo.getApkFilename();

        UpdateLog.logDebug(TAG, ">>>>>>>>>>>>>>>>>>doGetFile path = " + path);
        UpdateLog.logDebug(TAG, ">>>>>>>>>>>>>>>>>>doGetFile url = " + downloadInfo.url + ">>>>apkFilename = " + downloadInfo.getApkFilename());

        UpdateInfo info = SelfUpdateUtils.getUpdateCandidate(context);
        UpdateLog.logVerbose(TAG, ">>>>>>>>>>>>>>>>>>info.policy = " + info.policy);


        UpdateLog.logDebug(TAG, ">>>>>>>>>>>>>>>>>downloadTask init ");

        // Callbacks arrive at most once per second, run off the UI thread, and force a fresh
        // download even if OkDownload considers the file complete; Wi-Fi is required only when the
        // stored candidate's policy is 4.
        this.downloadTask = new DownloadTask.Builder(downloadInfo.url, new File(path))
                //文件名
                .setFilename(apkFilename)
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(false)
                .setWifiRequired(info.policy == 4)
                .setAutoCallbackToUIThread(false)
                .build();
        UpdateLog.logDebug(TAG, ">>>>>>>>>>>>>>>>>downloadTask will setTag.");
        // The tag is the APK file name, the same name the file is saved under.
        downloadTask.setTag(apkFilename);

        UpdateLog.logDebug(TAG, ">>>>>>>>>>>>>>>>>downloadTask will taskEnqueue.");
        //开始下载任务
        enqueueTask(this.downloadTask,downloadInfo);
    }

    /**
     * Clamps curVal to max, then updates the notification only when the value has advanced by more
     * than max/200 and over 1500 ms have passed. For example, with max 1,000,000 the step is 5000,
     * so moving from 10,000 to 14,000 is skipped while 16,000 is shown if the time check also
     * passes. Observers get every call.
     */
    public final void notifyProgress(int curVal, int max) {
        int val = curVal > max ? max : curVal;
        long now = System.currentTimeMillis();
        if (showProgress && (lastProgressValue == 0 || (val - lastProgressValue > (max/200))) && (now - lastProgressTime > 1500)) {
            lastProgressTime = now;
            lastProgressValue = val;
            notificationHelper.showProgress(val,max);
        }

        for (ProgressObserver observer : listeners.values()) {
            observer.update(val,max);
        }
    }

    /**
     * Returns null for empty text, malformed JSON, policy 3, or a version not newer than the
     * installed one. A missing or nonzero errorCode also yields null, since ui is never created.
     */
    public final UpdateInfo parseUpdateResponse(String responseText) {
        if (TextUtils.isEmpty(responseText)) {
            return null;
        }
        try {
            UpdateInfo ui = null;
            JSONObject root = new JSONObject(responseText);

            // The value is unused; getString throws when head is missing, which lands in the catch
            // and returns null.
            root.getString("head");

            String bodyString = root.getString("body");
            // body holds JSON encoded as a string, so it is parsed a second time.
            JSONObject body = new JSONObject(bodyString);

            if(body.has("errorCode") && body.getInt("errorCode") == 0) {
                if(body.getInt("policy") == 3) {
                    return null;
                }
                ui = new UpdateInfo();
                ui.title = body.getString("title");
                ui.content = body.getString("content");
                ui.policy = body.getInt("policy");
                UpdateLog.logVerbose(TAG, "auto update proto bef response.policy :" + ui.policy);
                // Policy 6 becomes 5 when SelfUpdateUtils allows the update and 2 otherwise; if
                // that check throws, the policy stays 6.
                if (ui.policy == 6) {
                    try {
                        if(SelfUpdateUtils.isAllowUpdate(context)) {
                            ui.policy = 5;
                        } else {
                            ui.policy = 2;
                        }
                    } catch(Exception e) {
                        UpdateLog.logError(TAG, "auto update proto err:" + e);
                    }
                }
                UpdateLog.logVerbose(TAG, "auto update proto after response.policy :" + ui.policy);
                ui.ver = body.getInt("ver");
                ui.fileUrl = body.getString("fileUrl");
                ui.md5 = body.getString("md5");
                ui.totalSize = body.getLong("totalSize");
                String pName = context.getPackageName();
                PackageInfo appInfo = SelfUpdateUtils.getPackageInfoOf(context, pName);
                // A missing or zero timeInterval becomes 24; for example, 0 gives 24 and 12 stays
                // 12.
                int timeInterval = body.has("timeInterval")? body.getInt("timeInterval"):24;
                timeInterval = timeInterval == 0 ? 24 : timeInterval;
                UpdateLog.logDebug(TAG,"timeInterval = "+timeInterval);
                ui.timeInterval = timeInterval;
                //版本号是否是最新
                if(appInfo.versionCode >= ui.ver){
                    return null;
                }
                SelfUpdateUtils.saveNewInfo(context,ui);
            }

            return ui;
        }catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 2 when the request fails with an IOException, 1 when the reply gives no usable
     * offer, and 0 when an offer was parsed and saved. Being synchronized, concurrent queries on
     * one instance run one after another.
     */
    public synchronized int queryUpdate(){
        UpdateLog.logDebug(TAG, "queryUpdate synchronized");
        HttpManager.UpdateInfo updateInfo = null;
        String content = buildQueryContent();
        UpdateLog.logDebug(TAG, "content=" + content);

        String queryUrl = AppDirUtil.getQueryUrl(context);

        try {
            UpdateLog.logDebug(TAG,"queryUpdate request url=" + queryUrl + ", content=" + content);
            String responseText = doPost(queryUrl, content);
            UpdateLog.logDebug(TAG,"queryUpdate responce=" + responseText);
            updateInfo = parseUpdateResponse(responseText);
        }catch(IOException e) {
            e.printStackTrace();
            return 2;
        }

        return (updateInfo == null)? 1:0;
    }
    /**
     * Called from infoReady through startNetworkListening, so watching starts only after the
     * server has answered with file info.
     */
    public final void registerNetworkReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver,filter);
    }
    /**
     * The listener keeps downloadInfo, so infoReady and taskEnd update that object. The finally
     * block runs as soon as enqueue returns, because enqueue hands the task to OkDownload's own
     * threads.
     */
    public final void enqueueTask(DownloadTask task,DownloadInfo downloadInfo) {
        try {
            task.enqueue(new DownloadListener4WithSpeed() {

                @Override
                public void taskStart(@NonNull DownloadTask task) {
                    UpdateLog.logVerbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask taskStart");
                    setTaskEnded(false);
                }

                @Override
                public void connectStart(@NonNull DownloadTask task, int blockCount, @NonNull Map<String, List<String>> requestHeaderFields) {
                    UpdateLog.logVerbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask connectEnd = ");
                }

                @Override
                public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                    UpdateLog.logVerbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask infoReady");
                    // Policy 2 still leaves showProgress false here, matching prepareDownload.
                    startNetworkListening();
                    if(downloadInfo.policy != 2){
                        showProgress = true;
                    }
                    totalLength = info.getTotalLength();
                    // The total is copied into downloadInfo and persisted so prepareDownload can
                    // compare sizes later.
                    downloadInfo.setTotalSize(totalLength);
                    SelfUpdateUtils.setDownInfo(getContext(), downloadInfo);
                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator info) {
                    UpdateLog.logDebug(TAG, ">>>>>>>>>>>>>>>>>>downloadTask progress:" + currentOffset);
                    // The stored offset is what prepareDownload compares against totalSize on a
                    // later request.
                    SelfUpdateUtils.setDownloadSize(getContext(), (int)currentOffset);
                    pushProgress((int)currentOffset, (int)totalLength);
                }

                @Override
                public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator info) {
                }

                @Override
                public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                    UpdateLog.logVerbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask connectEnd = ");
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator model) {
                    UpdateLog.logVerbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask taskEnd = " + cause);
                    UpdateLog.logVerbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask realCause = " + realCause);
                    // Marking the task ended stops the receiver from acting on later network
                    // drops, and the receiver is released here too.
                    setTaskEnded(true);
                    unregisterNetworkReceiver();
                    if(cause == EndCause.COMPLETED) {
                        UpdateLog.logError(TAG, ">>>>>>>>>>>>download finished");
                        setDownloadState(1);
                        downloadInfo.setTotalSize(getTotalLength());
                        // The stored size is set to the full length so a later prepareDownload
                        // sees a finished file.
                        SelfUpdateUtils.setDownloadSize(getContext(), (int) getTotalLength());
                    } else if(cause == EndCause.ERROR) {
                        setDownloadState(5);
                    } else if(cause == EndCause.CANCELED){
                        setDownloadState(0);
                    }
                    // SAME_TASK_BUSY means another run of this task is active, so reporting is
                    // left to that run; ending causes not listed above report the previous state
                    // unchanged.
                    if (cause != EndCause.SAME_TASK_BUSY) {
                        notifyState(getDownloadState());
                    }
                }

                @Override
                public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockInfo) {
                    UpdateLog.logVerbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask blockEnd = ");
                }
            });
        } finally {
            UpdateLog.logError(TAG, ">>>>>>>>>>>>download unregisterBroadcast");
            unregisterNetworkReceiver();
        }
    }

    private void startNetworkListening() {
        registerNetworkReceiver();
    }
    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * swallowed so this can be called repeatedly.
     */
    public final void unregisterNetworkReceiver() {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
        }
    }

    /**
     * Narrows the listener's offsets to notifyProgress, which handles the clamping and throttling.
     */
    private void pushProgress(int progress,int total){
        notifyProgress(progress,total);
    }
    private Context getContext(){
        return context;
    }
    private boolean isTaskEnded(){
        return taskEnded;
    }
    private void setTaskEnded(boolean ended){
        taskEnded = ended;
    }
    private void setDownloadState(int state){
        downloadState = state;
    }

    private int getDownloadState(){
        return downloadState;
    }

    private long getTotalLength() {
        return totalLength;
    }

    private DownloadTask getDownloadTask(){
        return downloadTask;
    }

    /**
     * Single path for state reports from both the receiver and taskEnd.
     */
    private void notifyState(int state) {
        notifyDownloadState(state);
    }
}
