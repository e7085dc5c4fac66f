/*
 * Holds one APK download's md5, URL, type, version, size, state and policy, and converts it to and
 * from a JSON string so it can be saved and restored. The md5 names both files in the
 * SelfUpdateUtils download folder: a .tmp while writing and a .apk once markReady has run. State
 * changes are made in memory only, so the caller must serialize again to persist them.
 */
package app.data;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import app.update.SelfUpdateUtils;

/**
 * The stored record of one APK download, kept as text in the preference "downInfoStr".
 * state: 1 idle, 2 downloading, 3 stopped (resumable), 4 ready. downloadType: 1 foreground, 2 background.
 * okdownload writes the download file; once complete, markReady renames it to the APK file.
 */
public class DownloadInfo {
    public String md5;
    public String url;
    public int downloadType;
    public int ver;
    public long totalSize;
    public int state = 1;
    public int policy;

    public DownloadInfo(String md5, String url, int type, int ver, long totalSize) {
        this.md5 = md5;
        this.url = url;
        this.downloadType = type;
        this.ver = ver;
        this.totalSize = totalSize;
    }

    /**
     * Missing keys fall back to type 1 and state 1, zero for ver, totalSize and policy, and null
     * for md5 and url; text that is not valid JSON leaves every field at its initial value.
     */
    public DownloadInfo(String serialized) {
        try {
            JSONObject o = new JSONObject(serialized);
            md5 = o.optString("md5", null);
            url = o.optString("url", null);
            downloadType = o.optInt("type", 1);
            ver = o.optInt("ver");
            totalSize = o.optLong("totalSize");
            state = o.optInt("state", 1);
            policy = o.optInt("policy");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String serialize() {
        try {
            // JSONObject.put drops a key whose value is null, so a null md5 or url reads back as
            // null through the parsing constructor.
            return new JSONObject().put("md5", md5).put("url", url).put("type", downloadType).put("ver", ver)
                    .put("totalSize", totalSize).put("state", state).put("policy", policy).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** The name okdownload writes while downloading. */
    public String getApkFilename() {
        return "update_" + md5 + ".tmp";
    }

    public File getDownloadFile(Context context) {
        return new File(SelfUpdateUtils.getDownloadPath(context), getApkFilename());
    }

    /** The complete APK. */
    public File getApkFile(Context context) {
        return new File(SelfUpdateUtils.getDownloadPath(context), "update_" + md5 + ".apk");
    }

    public String getFilePath(Context context) {
        return getApkFile(context).getAbsolutePath();
    }

    public boolean isDownloaded(Context context) {
        // Both conditions are needed: state 4 alone does not hold if the APK file was removed
        // afterwards.
        return state == 4 && getApkFile(context).exists();
    }

    public void markStopped() {
        state = 3;
    }

    public void markReady(Context context) {
        File done = getDownloadFile(context);
        if (done.exists()) {
            done.renameTo(getApkFile(context));
        }
        // State becomes 4 even when no temp file existed, which is why isDownloaded also checks
        // for the file.
        state = 4;
    }

    public void reset() {
        state = 1;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
