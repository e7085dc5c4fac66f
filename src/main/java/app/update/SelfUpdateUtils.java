/*
 * Persists self-update state in two private SharedPreferences files and runs the download-path,
 * checksum and install steps of an update. "newInfoSp" holds the latest server offer: title,
 * content, version code, policy, url, md5, total size and check interval. "updateSelfSp" holds
 * download progress, flags, ids and query times. Each file is opened lazily into a static field
 * and reused. getUpdateCandidate keeps the saved offer only if it is newer than the installed
 * build and has both a url and an md5. installInBackground may first kill this app's other
 * processes, then tries a `pm install` shell command, and on failure may fall back to a
 * PackageInstaller session that copyApkToSession fills and commitInstallSession commits.
 */
package app.update;

import android.Manifest;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Time;
import android.util.Log;

import com.tallalix.updateself.InstallResultReceiver;
import com.tallalix.updateself.download.HttpManager;

import app.common.AppDirUtil;
import app.data.DownloadInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class SelfUpdateUtils {
    /**
     * Cached handle to "updateSelfSp", set by the first getUpdateSelfPrefs call and null until
     * then; every accessor for that file goes through it.
     */
    public static SharedPreferences updateSelfPrefs = null;
    /**
     * Cached handle to "newInfoSp", set by whichever of saveNewInfo, getNewInfo or clearNewInfo
     * runs first.
     */
    public static SharedPreferences newInfoPrefs = null;

    private static final String KEY_DOWNLOAD_SIZE = "download_size";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_VERSION_CODE = "versionCode";
    private static final String KEY_POLICY = "policy";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_CUSTOMER_ID = "customer_id";
    private static final String KEY_DOWN_INFO = "downInfoStr";
    /**
     * The key string is spelled exactly as stored, so renaming it would leave totals already saved
     * under the old spelling unreadable.
     */
    private static final String KEY_TOTLESIZE = "totlesize";
    private static final String KEY_UPDATE_LAUNCHER_DIALOG = "dialog_visible";
    private static final String KEY_USE_DEFAULT_ICON = "use_default_icon";
    private static final String KEY_LAUNCHER_POLICY_FLAG = "launcher_policy_flag";

    private static final String KEY_FIRST_ENTER = "first_enter";
    private static final String KEY_ENTER_STATE = "enter_state";
    private static final String KEY_AUTO_UPDATE = "auto_update";
    private static final String KEY_THE_3RD_AUTO_UPDATE = "the_3rd_auto_update";
    /**
     * Fallback for "update_frequency" in getNewInfo when no server interval has been saved.
     */
    private static final int DEFAULT_UPDATE_FREQ = 24;

    /**
     * Overwrites every field of the stored offer in one batch. apply() updates the in-memory prefs
     * at once and writes to disk in the background. "update_frequency" is a literal rather than a
     * constant, so getNewInfo and clearNewInfo must keep the same spelling.
     */
    public static void saveNewInfo(Context context, HttpManager.UpdateInfo info) {
        if (newInfoPrefs == null) {
            newInfoPrefs = context.getSharedPreferences("newInfoSp", Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = newInfoPrefs.edit();
        editor.putString(KEY_TITLE, info.title);
        editor.putString(KEY_CONTENT, info.content);
        editor.putInt(KEY_VERSION_CODE, info.ver);
        editor.putInt(KEY_POLICY, info.policy);
        editor.putString(KEY_URL, info.fileUrl);
        editor.putString(KEY_MD5, info.md5);
        editor.putLong(KEY_TOTLESIZE, info.totalSize);
        editor.putInt("update_frequency", info.timeInterval);
        editor.apply();
    }

    /**
     * Rebuilds an UpdateInfo from the stored offer and never returns null. With nothing saved it
     * gives ver 0, policy 2, null strings, size 0 and interval 24. A ver of 0 is not greater than
     * any installed versionCode of 0 or more, so getUpdateCandidate rejects an empty store.
     */
    public static HttpManager.UpdateInfo getNewInfo(Context context) {
        if (newInfoPrefs == null) {
            newInfoPrefs = context.getSharedPreferences("newInfoSp",Context.MODE_PRIVATE);
        }
        HttpManager.UpdateInfo info = new HttpManager.UpdateInfo();

        info.ver = newInfoPrefs.getInt(KEY_VERSION_CODE, 0);
        info.content = newInfoPrefs.getString(KEY_CONTENT, null);
        info.title = newInfoPrefs.getString(KEY_TITLE, null);
        info.policy = newInfoPrefs.getInt(KEY_POLICY, 2);
        info.fileUrl = newInfoPrefs.getString(KEY_URL, null);
        info.md5 = newInfoPrefs.getString(KEY_MD5, null);
        info.totalSize = newInfoPrefs.getLong(KEY_TOTLESIZE, 0);
        info.timeInterval = newInfoPrefs.getInt("update_frequency", DEFAULT_UPDATE_FREQ);
        return info;
    }

    /**
     * Removes exactly the eight keys that saveNewInfo writes, so a later getNewInfo returns only
     * defaults.
     */
    public static void clearNewInfo(Context context) {
        if (newInfoPrefs == null) {
            newInfoPrefs = context.getSharedPreferences("newInfoSp",Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = newInfoPrefs.edit();
        editor.remove(KEY_TITLE);
        editor.remove(KEY_CONTENT);
        editor.remove(KEY_VERSION_CODE);
        editor.remove(KEY_POLICY);
        editor.remove(KEY_URL);
        editor.remove(KEY_MD5);
        editor.remove(KEY_TOTLESIZE);
        editor.remove("update_frequency");
        editor.apply();
    }

    /**
     * Stores the download record as the one string from DownloadInfo.serialize(). getDownInfo
     * rebuilds it through the String constructor, so the two formats must stay compatible.
     */
    public static void setDownInfo(Context context, DownloadInfo downInfo) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putString(KEY_DOWN_INFO, downInfo.serialize());
        editor.apply();
    }

    /**
     * Returns null when no record is stored. Otherwise it parses a new DownloadInfo on every call.
     */
    public static DownloadInfo getDownInfo(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        String str = sharedPreferences.getString(KEY_DOWN_INFO, null);
        if (str == null) {
            return null;
        }

        return new DownloadInfo(str);
    }

    public static void clearDownInfo(Context context) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.remove(KEY_DOWN_INFO);
        editor.apply();
    }

    /**
     * Writes "network_only"; no method in this class reads the key back.
     */
    public static void setNetworkOnly(Context context, boolean networkOnly) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putBoolean("network_only", networkOnly);
        editor.apply();
    }

    public static void setAppType(Context context, boolean type) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putBoolean("app_type", type);
        editor.apply();
    }

    /**
     * Reads true when "app_type" was never written.
     */
    public static boolean isAppType(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getBoolean("app_type", true);
    }

    /**
     * Reads false when the key is absent. killOtherAppProcesses does nothing unless this returns
     * true.
     */
    public static boolean isLauncherType(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getBoolean("launcher_type", false);
    }

    public  static void setProgressPid(Context context, int pid) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putInt("progress_pid", pid);
        editor.apply();
    }

    /**
     * -1 means no pid has been stored.
     */
    public  static int getProgressPid(Context context) {
        return getUpdateSelfPrefs(context).getInt("progress_pid", -1);
    }

    public static void setDownloadSize(Context context, int size) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putInt(KEY_DOWNLOAD_SIZE, size);
        editor.apply();
    }

    /**
     * 0 when no size has been stored.
     */
    public static int getDownloadSize(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getInt(KEY_DOWNLOAD_SIZE, 0);
    }

    public static void setFirstEnter(Context context, boolean enter) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putBoolean(KEY_FIRST_ENTER, enter);
        editor.apply();
    }

    /**
     * Reads false until setFirstEnter(true) is called. clearState removes the key, which brings
     * back the false default.
     */
    public static boolean isFirstEnter(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getBoolean(KEY_FIRST_ENTER, false);
    }

    /**
     * Uses "last_query_time", a different key from the "key_query_last_time" used by
     * getQueryLastTime and saveQueryTimeNow; nothing here keeps the two in step.
     */
    public static void setLastQueryTime(Context context, long time) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putLong("last_query_time", time);
        editor.apply();
    }

    public static long getLastQueryTime(Context context) {
        return getUpdateSelfPrefs(context).getLong("last_query_time", 0L);
    }

    /**
     * Gives true only when this app passes hasWriteSecurePermission and the setting
     * "allow_security_auto_update" equals 1. That setting is read from the Secure table on Q and
     * later and from the System table before Q. Without the permission it falls back to the
     * locally stored third-party flag. Any exception while reading gives false.
     */
    public static boolean isAllowUpdate(Context context) {
        boolean result = false;
        try {
            int autoUpdate = 0;
            if (hasWriteSecurePermission(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    autoUpdate = Settings.Secure.getInt(context.getContentResolver(), "allow_security_auto_update", 0);
                } else {
                    autoUpdate = Settings.System.getInt(context.getContentResolver(), "allow_security_auto_update", 0);
                }
                // Only the exact value 1 enables updates. A missing setting reads as 0, which
                // gives false.
                result = autoUpdate == 1;
            } else {
                result = isThirdAutoUpdate(context);
            }
        } catch (Exception err) {
            UpdateLog.logDebug("updateSelf" , "read allow update err:" + err);
        }
        return result;
    }

    /**
     * Reads false when "the_3rd_auto_update" is absent. isAllowUpdate uses this when the settings
     * permission is missing.
     */
    public static boolean isThirdAutoUpdate(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getBoolean(KEY_THE_3RD_AUTO_UPDATE, false);
    }

    /**
     * Uses commit() rather than apply(), so the value is on disk before the call returns, at the
     * cost of blocking the calling thread.
     */
    public static void set3rdAppType(Context context, boolean appType) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putBoolean("is_3rd_app_type", appType);
        editor.commit();
    }

    public static boolean is3rdAppType(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getBoolean("is_3rd_app_type", false);
    }

    /**
     * Synchronous commit, like set3rdAppType. getChannelId reads null until this has run.
     */
    public static void setChannelId(Context context, String id) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putString(KEY_CHANNEL_ID, id);
        editor.commit();
    }

    /**
     * Synchronous commit. getCustomerId reads null until this has run.
     */
    public static void setCustomerId(Context context, String id) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putString(KEY_CUSTOMER_ID, id);
        editor.commit();
    }

    public static String getChannelId(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getString(KEY_CHANNEL_ID, null);
    }

    public static String getCustomerId(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getString(KEY_CUSTOMER_ID, null);
    }

    public static void setUseDefaultIcon(Context context, int iconRes) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putInt(KEY_USE_DEFAULT_ICON, iconRes);
        editor.apply();
    }

    /**
     * -1 means no icon has been stored.
     */
    public static int getUseDefaultIcon(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getInt(KEY_USE_DEFAULT_ICON, -1);
    }

    /**
     * Records whether the update dialog is showing. clearState removes the key, so it reads false
     * afterwards.
     */
    public static void setDialogVisible(Context context, boolean visible) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putBoolean(KEY_UPDATE_LAUNCHER_DIALOG, visible);
        editor.apply();
    }

    public static boolean isDialogVisible(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getBoolean(KEY_UPDATE_LAUNCHER_DIALOG, false);
    }

    public static void setHttpTimeout(Context context, boolean timeout) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putBoolean("http_timeout", timeout);
        editor.apply();
    }

    /**
     * Reads false when no timeout has been recorded or after clearHttpTimeout.
     */
    public static boolean isHttpTimeout(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getBoolean("http_timeout", false);
    }

    public  static void clearHttpTimeout(Context context) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.remove("http_timeout");
        editor.apply();
    }

    /**
     * The stored key is spelled "launcher_acitivty". Any reader elsewhere must use that exact
     * spelling.
     */
    public  static void setLauncherActivity(Context context, String activity) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putString("launcher_acitivty", activity);
        editor.apply();
    }

    public  static void setSaveVersion(Context context, int versionCode) {
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putInt("save_version", versionCode);
        editor.apply();
    }


    /**
     * -1 means no version has been saved, or clearState removed it.
     */
    public  static int getSaveVersion(Context context) {
        return getUpdateSelfPrefs(context).getInt("save_version", -1);
    }

    /**
     * Resets per-update progress: download record, pid, saved version, first-enter flag, size,
     * dialog flag and auto-update flag. Channel and customer ids, type flags, the http timeout
     * flag and query times stay. An exception in this batch is only logged, and the stored offer
     * is still wiped afterwards.
     */
    public  static void clearState(Context context) {
        try {
            SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
            editor.remove(KEY_DOWN_INFO);
            editor.remove("progress_pid");
            editor.remove("save_version");
            editor.remove(KEY_FIRST_ENTER);
            editor.remove(KEY_DOWNLOAD_SIZE);
            editor.remove(KEY_UPDATE_LAUNCHER_DIALOG);
            // With the key gone, isAutoUpdate goes back to its default of true.
            editor.remove(KEY_AUTO_UPDATE);
            editor.apply();
        } catch (Exception err) {
            Log.e("updateSelf" , "err:" + err);
        }
        // Runs outside the try, so the offer is cleared even if the first batch threw.
        clearNewInfo(context);
    }

    /**
     * Only builds the path. The file may not exist yet, in which case the log shows exists false
     * and size 0.
     */
    public static File getDownloadFile(Context context, String filename) {
        File file = new File(getDownloadPath(context) + File.separator + filename);
        Log.e("updateSelf" , "getDownloadFile() , " + file.getAbsolutePath() + " exist is " + file.exists() + ", size is " + file.length());
        return file;
    }

    public static String getDownloadPath(Context context) {
        // Works from the application context, so the path does not depend on the lifetime of a
        // passed-in activity.
        ContextWrapper contextWrapper = new ContextWrapper(context.getApplicationContext());
        File file = contextWrapper.getExternalFilesDir(AppDirUtil.getDirName(context));
        // getExternalFilesDir returns null when shared storage is unavailable; the internal cache
        // directory is used then.
        String path =  file != null ? file.getAbsolutePath(): contextWrapper.getCacheDir().getAbsolutePath();
        Log.d("updateSelf", "sdk:" + Build.VERSION.SDK_INT + "\ngetDownloadPath:" + path);
        return path;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Opens the file once and caches it in the static field. The platform hands out one shared
     * instance per file name, so every caller sees the same in-memory values.
     */
    public static SharedPreferences getUpdateSelfPrefs(Context context) {
        if (updateSelfPrefs == null) {
            updateSelfPrefs = context.getSharedPreferences("updateSelfSp", Context.MODE_PRIVATE);
        }
        return updateSelfPrefs;
    }

    /**
     * Reads true when the key is absent, including right after clearState removes it.
     */
    public static boolean isAutoUpdate(Context context){
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getBoolean(KEY_AUTO_UPDATE, true);
    }

    /**
     * Reads false when "enter_state" is absent; this class has no writer for it.
     */
    public static boolean isEnterState(Context context){
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getBoolean(KEY_ENTER_STATE, false);
    }

    /**
     * Tests whether the current local time lies between hour:minute and hour2:minute2, both ends
     * inclusive, on today's date. Each Time starts as now and only its hour and minute are
     * replaced, so its seconds stay those of the current moment. When the two ends are equal,
     * start is not before end, so the wrap branch runs and every time of day matches. Any
     * exception gives false.
     */
    public static boolean isInTimeRange(int hour, int minute, int hour2, int minute2) {
        try {
            long currentMillies = System.currentTimeMillis();
            Time nowTime = new Time();
            nowTime.set(currentMillies);
            Time start = new Time();
            start.set(currentMillies);
            start.hour = hour;
            start.minute = minute;

            Time end = new Time();
            end.set(currentMillies);
            end.hour = hour2;
            end.minute = minute2;

            // Same-day range. For 09:00 to 17:00 at 12:30, now is neither before start nor after
            // end, so the result is true; at 18:00 it is after end, so false.
            if (start.before(end)) {
                if (nowTime.before(start) || nowTime.after(end)) {
                    return false;
                }
                return true;
            } else {
                // range wraps past midnight
                start.set(start.toMillis(true) - 24 * 60 * 60 * 1000);
                // With start moved back a day, take 22:00 to 06:00 at 03:00: yesterday 22:00 is
                // not after 03:00, and 03:00 is not after today 06:00, so true.
                if (!nowTime.before(start) && !nowTime.after(end)) {
                    return true;
                }
                // Restores start to today for the late-evening half. At 23:00 now is not before
                // today 22:00, so true; at 12:00 it is, so false.
                start.set(start.toMillis(true) + 24 * 60 * 60 * 1000);
                return !nowTime.before(start);
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNightTime() {
        // Window 00:30 to 05:59. Start precedes end, so the same-day branch decides.
        return SelfUpdateUtils.isInTimeRange(0, 30, 5, 59);
    }

    /**
     * Streams the file through MD5 in 1 MiB chunks and returns 32 lowercase hex characters. If the
     * file can't be opened or read, or MD5 is unavailable, it returns null after printing the
     * stack trace. The stream is closed in finally in every case.
     */
    public static String computeMd5(String file) {
        FileInputStream in = null;
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[1024 * 1024];
            int readLen = -1;
            while ((readLen = in.read(buffer)) != -1) {
                messagedigest.update(buffer, 0, readLen);
            }

            byte[] digest = messagedigest.digest();
            if (digest == null) {
                return null;
            }

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a negative byte into 0–255. For example, -1 becomes 255,
                // which prints as "ff" rather than "ffffffff".
                String str = Integer.toHexString(digest[i] & 0xFF);

                // Pads one-digit values, so 0x0A becomes "0a" and every byte adds exactly two
                // characters.
                if (str.length() == 1) {
                    sb.append("0");
                }
                sb.append(str);
            }

            return sb.toString();
        } catch (Exception err) {
            err.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Keeps only upper- and lower-case letters, lowercased. For example, "Ab-3c" gives "abc".
     * Digits, spaces and punctuation are dropped, and null or empty input gives "".
     */
    public static String filterLowerCase(String str) {
        StringBuffer sbuffer = new StringBuffer();
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if (Character.isUpperCase(c)) {
                    sbuffer.append(Character.toLowerCase(c));
                } else if (Character.isLowerCase(c)) {
                    sbuffer.append(c);
                }
            }
        }

        return sbuffer.toString();
    }

    /**
     * The default is the current time truncated to whole seconds by the format-then-parse round
     * trip, or 0 if that round trip throws. So with nothing saved, a caller measuring time since
     * the last query sees about zero elapsed.
     */
    public static long getQueryLastTime(Context context) {
        long res = 0;
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String dateStr = sdf.format(new Date());
            Date date = sdf.parse(dateStr);
            res = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        // A saved value under "key_query_last_time" wins over the computed default.
        return sharedPreferences.getLong("key_query_last_time", res);
    }

    /**
     * Stores the current time at second precision, for example 12:00:07.850 stored as
     * 12:00:07.000. Always returns true because apply() reports no failure.
     */
    public static boolean saveQueryTimeNow(Context context) {
        long res = 0;
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String dateStr = sdf.format(new Date());
            Date date = sdf.parse(dateStr);
            res = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = getUpdateSelfPrefs(context).edit();
        editor.putLong("key_query_last_time", res);
        editor.apply();
        return true;
    }

    /**
     * Returns the stored offer only when it is newer than the installed build and carries both a
     * url and an md5; otherwise null. Example: installed versionCode 120 and stored ver 121 with
     * url and md5 gives the offer; stored ver 120 gives null. If this package's own info can't be
     * read, the version check is skipped and only the url and md5 checks remain.
     */
    public static HttpManager.UpdateInfo getUpdateCandidate(Context context) {
        HttpManager.UpdateInfo info = SelfUpdateUtils.getNewInfo(context);
        PackageInfo curPackageInfo = getPackageInfoOf(context, context.getPackageName());
        if (curPackageInfo == null || info.ver > curPackageInfo.versionCode) {
            if ((info.fileUrl == null) || (info.md5 == null)) {
                info = null;
            }
        } else {
            info = null;
        }
        return info;
    }

    /**
     * Returns null, after printing the stack trace, when the package is not installed. versionCode
     * is filled whatever flags are passed.
     */
    public static PackageInfo getPackageInfoOf(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException err) {
            err.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * True only on M or later and only when INSTALL_PACKAGES is granted, a permission the platform
     * grants only to privileged or system apps. Below M, or with a null context, it is always
     * false. installInBackground needs this before trying the session fallback.
     */
    public static boolean getPrivatePermissionIsOk(Context context) {
        boolean result = false;
        try {
            if ((context != null) && ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) && (PackageManager.PERMISSION_GRANTED == context.checkSelfPermission(Manifest.permission.INSTALL_PACKAGES))) {
                result = true;
            }
        } catch (Exception err) {
            UpdateLog.logInfo("updateSelf", "getPrivatePermissionIsOk err:" + err.toString());
        }
        UpdateLog.logInfo("updateSelf", "getPrivatePermissionIsOk result:" + result);
        return result;
    }

    /**
     * Reopens an existing session by id and commits it with a broadcast to InstallResultReceiver
     * carrying the APK path. True means the commit was handed to the installer, not that the
     * install succeeded; the outcome arrives later in the receiver. Closing the handle in finally
     * releases it without abandoning the session.
     */
    public static boolean commitInstallSession(Context context, String path, int sessionId) {
        boolean result = false;
        UpdateLog.logDebug("updateSelf", ">>>>>>>>>>>installApkP===============");
        PackageInstaller.Session session = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInstaller packageInstaller = pm.getPackageInstaller();
            session = packageInstaller.openSession(sessionId);
            Intent intent = new Intent(context, InstallResultReceiver.class);
            intent.putExtra("apkPath", path);
            // Request code 1 with FLAG_UPDATE_CURRENT means a later commit reuses the same
            // PendingIntent and replaces its apkPath extra. It must stay mutable (S and later), or the
            // installer can't add the status extra.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            session.commit(pendingIntent.getIntentSender());
            result = true;
        } catch (Exception err) {
            UpdateLog.logDebug("updateSelf", ">>>>>>>>>>>installApkP=============== err:" + err);
            err.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return result;
    }

    /**
     * Acts only when the launcher_type flag is true and this package is one of four hard-coded
     * names; otherwise it does nothing. It kills each running process that shares this app's uid
     * but is not named after the package, and then starts one of three system apps at random if
     * any running task is reported. Any exception is caught and only logged.
     */
    public static void killOtherAppProcesses(Context context) {
        try {
            if (context != null) {
                boolean isLauncherApp = SelfUpdateUtils.isLauncherType(context);
                UpdateLog.logDebug("updateSelf", "crldk, v2 context:" + context.getPackageName() + ",isLauncherApp:" + isLauncherApp);
                Set<String> whiteList = new HashSet<>();
                whiteList.add("com.tallalix.freemelite.odm");
                whiteList.add("com.tallalix.freemelite.big.odm");
                whiteList.add("com.tallalix.biglauncher");
                whiteList.add("com.tallalix.widget.newspage");

                // Both checks must pass. A launcher-type app whose package is not in the set is
                // left alone.
                if (isLauncherApp && whiteList.contains(context.getPackageName())) {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    if (activityManager != null) {
                        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
                        if (processInfos != null && processInfos.size() > 0) {
                            for (ActivityManager.RunningAppProcessInfo r : processInfos) {
                                UpdateLog.logInfo("updateSelf", "crldk, r.uid:/" + r.uid + "/【" + r.processName + "】/myUid:" + android.os.Process.myUid());
                                // The uid match limits killing to processes running under this
                                // app's own uid.
                                if (r.uid == android.os.Process.myUid()) {
                                    // The process named after the package, normally the main
                                    // process, is skipped, so the caller keeps running.
                                    if (!context.getPackageName().equals(r.processName)) {
                                        UpdateLog.logInfo("updateSelf", "crldk, do killProcess:" + r.processName + "/pid:" + r.pid);
                                        // killProcess only works on processes with the caller's
                                        // uid, which the checks above ensure.
                                        // killBackgroundProcesses is tried as well, and its
                                        // failure is logged and ignored.
                                        android.os.Process.killProcess(r.pid);
                                        try {
                                            activityManager.killBackgroundProcesses(r.processName);
                                        } catch (Exception killErr) {
                                            UpdateLog.logInfo("updateSelf", "crldk, do killBackgroundProcesses:killErr" + killErr);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The only condition is a non-empty task list; the tasks themselves are not
                    // inspected.
                    List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(60);
                    if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                        String [] pkgLists = new String[]{
                                "com.android.dialer",
                                "com.android.mms",
                                "com.android.settings"
                        };

                        Random random = new Random();
                        // nextInt(3) yields 0 to 2, one index per array entry. A package with no
                        // launch intent gives null, and then nothing is started.
                        int index = random.nextInt(3);
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgLists[index]);
                        UpdateLog.logInfo("updateSelf", "crldk, will con't find start default app:" + pkgLists[index]);
                        if (intent != null) {
                            // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in may
                            // not be an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        } catch (Exception er) {
            UpdateLog.logInfo("updateSelf", "crldk, context:" + context.getPackageName());
        }
    }

    /**
     * Writes the whole file into the session as "base.apk", declaring its length up front. fsync
     * then makes the bytes durable before any commit. Any exception gives false. The session is
     * only closed, not abandoned; installWithPackageInstaller does the abandoning.
     */
    public static boolean copyApkToSession(Context context, File srcFile, int sessionId) {
        boolean result = false;
        UpdateLog.logDebug("updateSelf", ">>>>>>>>>>>>>>transfesApkFile====");
        OutputStream out = null;
        InputStream in = null;
        PackageInstaller.Session session = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInstaller packageInstaller = pm.getPackageInstaller();
            session = packageInstaller.openSession(sessionId);
            out = session.openWrite("base.apk", 0, srcFile.length());
            in = new FileInputStream(srcFile);
            final byte[] buffer = new byte[1 * 1024 * 1024];
            // Counts bytes only for the log line after the copy.
            int total = 0;
            int bytes;
            while ((bytes = in.read(buffer)) != -1) {
                total += bytes;
                out.write(buffer, 0, bytes);
            }
            session.fsync(out);
            result = true;
            UpdateLog.logDebug("updateSelf", ">>>>>>streamed " + total + " bytes");
        } catch (Exception err) {
            err.printStackTrace();
        } finally {
            if (session != null) {
                session.close();
            }

            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
        return result;
    }

    public static int getLauncherPolicyFlag(Context context) {
        SharedPreferences sharedPreferences = getUpdateSelfPrefs(context);
        return sharedPreferences.getInt(KEY_LAUNCHER_POLICY_FLAG, 0);
    }

    /**
     * Checks WRITE_SECURE_SETTINGS on Q and later and WRITE_SETTINGS before Q. On M and later it
     * uses checkSelfPermission, and earlier PackageManager.checkPermission for this package.
     * isAllowUpdate uses the result to choose between the system setting and the stored flag.
     */
    public static boolean hasWriteSecurePermission(Context context) {
        boolean res = false;
        String realPermName = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? Manifest.permission.WRITE_SECURE_SETTINGS : Manifest.permission.WRITE_SETTINGS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            res = (context.checkSelfPermission(realPermName) == PackageManager.PERMISSION_GRANTED);
        } else {
            PackageManager pm = context.getPackageManager();
            res = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(realPermName, context.getPackageName()));
        }
        UpdateLog.logDebug("updateSelf", "has write secure permission:" + res);
        return res;
    }

    /**
     * Order matters: other same-uid processes are killed before any install starts. The shell
     * install is tried first, and a failure may fall back to a PackageInstaller session. The
     * returned value is the shell result or, after a fallback, whether the session commit was
     * issued.
     */
    public static boolean installInBackground(Context context, File apkFile) {
        boolean installResult = false;
        SelfUpdateUtils.killOtherAppProcesses(context);
        UpdateLog.logInfo("updateSelf", "install apk background, file:" + apkFile.getPath());
        installResult = installWithShell(context, apkFile);
        UpdateLog.logInfo("updateSelf", "installResult:" + installResult + "backgroundInstallAPK v2 Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
        // The fallback needs P or later and INSTALL_PACKAGES; otherwise the shell result is
        // returned as is.
        if ((!installResult) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && getPrivatePermissionIsOk(context)) {
            installResult = installWithPackageInstaller(context, apkFile);
        }
        UpdateLog.logInfo("updateSelf", "handle installResult:" + installResult);
        return installResult;
    }

    /**
     * Runs `pm install -r` to replace the installed app and reads the tool's output. Only stdout
     * starting with "Success" counts as installed. Any exception leaves the result null, which
     * gives false.
     */
    public static boolean installWithShell(Context context, File apkFile) {
        boolean installResult = false;
        UpdateLog.logInfo("updateSelf", "backgroundInstallAPK27 apk background, file:" + apkFile.getPath() + ",Process.myUserHandle().hashCode():" + android.os.Process.myUserHandle().hashCode());
        String[] command = null;
        // On P and later the command names this package as installer with -i, passes the file size
        // with -S and targets a user with --user. N through O_MR1 drop -S, and M and earlier pass
        // only -r and the path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            String pkgName = context.getPackageName();
            // The UserHandle's hashCode is the value passed to --user.
            int userId = android.os.Process.myUserHandle().hashCode();
            command = new String[]{"pm", "install", "-r", "-i", pkgName, "-S", String.valueOf(apkFile.length()),"--user", "" + userId, apkFile.getPath()};
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            String pkgName = context.getPackageName();
            int userId = android.os.Process.myUserHandle().hashCode();
            command = new String[]{"pm", "install", "-r", "-i", pkgName, "--user", "" + userId, apkFile.getPath()};
        } else {
            command = new String[]{"pm", "install", "-r", apkFile.getPath()};
        }
        ProcessBuilder processBuilder = new ProcessBuilder(command);
        Process process = null;
        InputStream errIs = null;
        InputStream inIs = null;
        String result = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ByteArrayOutputStream resultErr = new ByteArrayOutputStream();
            // stderr is drained to its end before stdout is read. baos collects both for the log,
            // while resultErr holds only stdout, which alone decides success.
            process = processBuilder.start();
            errIs = process.getErrorStream();
            int read = -1;
            while ((read = errIs.read()) != -1) {
                baos.write(read);
            }
            baos.write('\n');

            inIs = process.getInputStream();
            while ((read = inIs.read()) != -1) {
                resultErr.write(read);
                baos.write(read);
            }
            byte[] data = resultErr.toByteArray();
            result = new String(data);

            data = baos.toByteArray();
            UpdateLog.logInfo("updateSelf", "install result:" + new String(data));
        } catch (Exception e) {
            UpdateLog.logInfo("updateSelf", "install exception:" + e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (errIs != null) {
                    errIs.close();
                }
                if (inIs != null) {
                    inIs.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (process != null) {
                // destroy() runs after both streams are closed, whether or not the reads
                // succeeded.
                process.destroy();
            }
        }

        // Anything else, such as a "Failure" line or no output at all, counts as a failed install.
        if (result != null && result.startsWith("Success")) {
            UpdateLog.logInfo("backgroundInstallAPK()", "install success");
            installResult = true;
        } else {
            UpdateLog.logInfo("backgroundInstallAPK()", "install failed");
        }
        return installResult;
    }

    /**
     * Creates a full-install session sized to the file, streams the APK into it, then commits.
     * True only means the commit was submitted. A failed copy or a session id of -1 gives false;
     * a failed copy or commit abandons the session.
     */
    public static boolean installWithPackageInstaller(Context context, File apkFile) {
        boolean copySuccess = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInstaller packageInstaller = pm.getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            UpdateLog.logDebug("updateSelf", ">>>>>>>>>apkFile length" + apkFile.length());
            // The declared size lets the installer reserve space for the whole APK before any
            // bytes are written.
            params.setSize(apkFile.length());
            int sessionId = packageInstaller.createSession(params);
            UpdateLog.logDebug("updateSelf", ">>>>>>>>>>sessionId = " + sessionId);
            // -1 is treated as a failed create; then no copy or commit happens and the result is
            // false.
            if (sessionId != -1) {
                copySuccess = copyApkToSession(context, apkFile, sessionId);
                UpdateLog.logDebug("updateSelf", ">>>>>>>>>>>copySuccess = " + copySuccess);
                if (copySuccess && commitInstallSession(context, apkFile.getPath(), sessionId)) {
                    return true;
                }
                // Reached when the copy or the commit returned false. Abandoning the session
                // discards whatever was staged in it.
                packageInstaller.abandonSession(sessionId);
            }
        } catch (IOException err) {
            // An IOException from creating the session lands here, and the method returns false.
            err.printStackTrace();
        }
        return false;
    }
}
