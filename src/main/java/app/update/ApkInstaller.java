/*
 * Decides what to do with a stored self-update download and hands a verified APK to the platform
 * installer. Both cleanupStaleFiles and installApk read the saved DownloadInfo, stop when the
 * archive's version code is not above the running app's, and accept the file only when its MD5
 * equals the recorded one. They then send a quiet-install broadcast, apply the launcher policy,
 * try SelfUpdateUtils.installInBackground and fall back to launchInstaller's ACTION_VIEW intent.
 * installInBackground runs installApk on the UpdateMonitor executor, and xorStreamToFile with
 * decodeToFile writes a byte-wise XOR copy of an archive that fails to parse when running as the
 * hard-coded package.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import version.VersionUtils;

import com.tallalix.updateself.activity.UpdateCheckDialogActivity;
import com.tallalix.updateself.download.HttpManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.data.DownloadInfo;
import app.download.UpdateMonitor;

public class ApkInstaller {

  /**
   * Reconciles the saved download with the newly fetched update info and returns 0, 1 or 2. It
   * returns 1 when a matching, newer APK was passed to installation or deferred by the launcher
   * policy. It returns 2 when a recent partial download is kept. Otherwise it returns 0, including
   * when either info is missing. Example: the recorded MD5 differs from updateInfo.md5, so the APK
   * and the partial file are both deleted, the later existence checks find nothing, and 0 is
   * returned.
   */
  public static int cleanupStaleFiles(Context context, HttpManager.UpdateInfo updateInfo) {
    DownloadInfo downloadInfo = SelfUpdateUtils.getDownInfo(context);
    if (downloadInfo == null) {
      UpdateLog.logError("FileManager", "deleteUnuselessFile no history download info exist, do nothing");
      return 0;
    }

    if (updateInfo == null) {
      UpdateLog.logError("FileManager", "deleteUnuselessFile no new download info exist, do nothing");
      return 0;
    }

    // equals is called on the saved MD5, so a saved record needs a non-null md5; a mismatch means
    // the stored files belong to a different update.
    if (!downloadInfo.md5.equals(updateInfo.md5)) {
      UpdateLog.logError("FileManager", "deleteUnuselessFile delete history download info exist, do nothing");
      File apkFile = downloadInfo.getApkFile(context);
      if (apkFile.exists()) {
        apkFile.delete();
      }

      File tempFile = downloadInfo.getDownloadFile(context);
      if (tempFile.exists()) {
        tempFile.delete();
      }
    }

    File apkFile = downloadInfo.getApkFile(context);
    if (apkFile.exists()) {
      String verName = null;
      // The version check runs only for an archive that parses and carries this app's package
      // name. An unparsable archive, another package name or any exception goes straight on to the
      // MD5 test.
      try {
        PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
        if (pi != null && context.getPackageName().equals(pi.packageName)) {
          verName = pi.versionName;
          int versionCode = pi.versionCode;
          // A version code equal to or below the installed one returns 0 and leaves the APK on
          // disk.
          if (versionCode <= VersionUtils.getVersionCode(context)) {
            UpdateLog.logDebug("FileManager"
                , "deleteUnuselessFile install apk version is small, return!!!");
            return 0;
          }
        }
      } catch (Exception e) {
        UpdateLog.logDebug("FileManager", "install err = " + e);
      }

      // The digest must be non-empty and equal the recorded MD5; otherwise the APK is deleted and
      // the method goes on to inspect the partial download.
      String apkMd5 = SelfUpdateUtils.computeMd5(apkFile.getAbsolutePath());
      if (!TextUtils.isEmpty(apkMd5) && apkMd5.equals(downloadInfo.md5)) {
        UpdateLog.logError("FileManager", "deleteUnuselessFile INSTALL_APK_QUIETLY, do nothing");
        // The quiet-install broadcast goes out before the policy checks, so it is sent even when
        // installation is then deferred.
        final Intent quietInstallIntent = new Intent("android.intent.action.INSTALL_APK_QUIETLY");
        quietInstallIntent.putExtra("package", context.getPackageName());
        context.sendBroadcast(quietInstallIntent);

        boolean isLauncher = SelfUpdateUtils.isLauncherType(context);
        int policyFlag = SelfUpdateUtils.getLauncherPolicyFlag(context);
        boolean isNightTimeOk = SelfUpdateUtils.isNightTime();
        boolean isAllowed = SelfUpdateUtils.isAllowUpdate(context);
        UpdateLog.logDebug("FileManager"
            , "allowed >>> " + isAllowed + " >>>>>>>>intall deleteUnuselessFile tip "
                + " isLauncherApp = " + isLauncher
                + ">>> policyFlag = " + policyFlag
                + ">>> [00:30~05:59] isNightTimeOk =" + isNightTimeOk);
        // policy 2 waits for the night window, policy 1 asks the user with a dialog
        if (!isAllowed && isLauncher) {
          // Example: not allowed, launcher type, policy 2 and isNightTimeOk true skip both returns
          // and install now; a policy value other than 1 or 2 also installs now.
          if (policyFlag == 2 && !isNightTimeOk) {
            return 1;
          }
          if (policyFlag == 1) {
            UpdateCheckDialogActivity.startCheckDialog(context, verName);
            return 1;
          }
        }

        // If the background install reports failure, the system installer UI is opened instead;
        // either way 1 is returned.
        boolean isOk = SelfUpdateUtils.installInBackground(context, apkFile);
        if (!isOk) {
          launchInstaller(context, apkFile);
        }
        return 1;
      } else {
        UpdateLog.logError("FileManager", "deleteUnuselessFile INSTALL_APK_QUIETLY, do nothing");
        apkFile.delete();
      }
    }

    File tempFile = downloadInfo.getDownloadFile(context);
    if (tempFile.exists()) {
      // Seven days is 1000*60*60*24*7 = 604,800,000 ms, which still fits in an int. All three
      // conditions must hold to keep the file; a file of 1024 bytes or less, any other state, or
      // an older timestamp gets it deleted.
      if (tempFile.length() > 1024
          && downloadInfo.state == 3
          && System.currentTimeMillis() - tempFile.lastModified() < 1000 * 60 * 60 * 24 * 7) {
        // a paused partial download of more than 1024B from the last seven days
        return 2;
      } else {
        UpdateLog.logDebug("FileManager", "delete old download file");
        tempFile.delete();
      }
    }
    return 0;
  }

  /**
   * Opens the system package installer for the file with ACTION_VIEW and the APK MIME type,
   * tagging the intent with installType "silent". From Android N a FileProvider content URI under
   * the authority packageName + ".update" is used, so a provider with that authority must be
   * declared; earlier releases pass a plain file URI. Any exception, including a missing activity,
   * is only logged.
   */
  public static void launchInstaller(Context context, File file) {
    try {
      Intent install = new Intent(Intent.ACTION_VIEW);
      install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      Uri data;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        data = FileProvider.getUriForFile(context, context.getPackageName() + ".update", file);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
          // Read and write on the URI are also granted to a hard-coded package name; a failure
          // here is logged and the intent is still started.
          context.grantUriPermission("com.zhuoyi.security.service"
              , data
              , Intent.FLAG_GRANT_READ_URI_PERMISSION |
                  Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (Exception e) {
          UpdateLog.logError("FileManager", "installApkFile grantUriPermission : " + e);
        }
      } else {
        data = Uri.fromFile(file);
      }
      install.putExtra("installType", "silent");
      install.setDataAndType(data, "application/vnd.android.package-archive");
      UpdateLog.logDebug("FileManager", "[uri no grant]:" + data);
      context.startActivity(install);
    } catch (Exception e) {
      UpdateLog.logError("FileManager", "installApkFile apk file Exception: " + e.toString());
    }
  }

  /**
   * Copies the stream to filePath in chunks of up to 1024 bytes, XOR-ing each byte with 0x02.
   * Because XOR with the same constant is its own inverse, one pass encodes and a second pass
   * restores. The output file is created or truncated and closed here, but the input stream stays
   * open and belongs to the caller.
   */
  public static void xorStreamToFile(String filePath, InputStream in)
      throws IOException {
    int size;
    byte[] buf = new byte[1024];
    byte[] bufOut = new byte[1024];
    try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
      while ((size = in.read(buf)) != -1) {
        //数据异或操作
        for (int i = 0; i < size; i++) {
          bufOut[i] = (byte) (buf[i] ^ 0x02);
        }

        // Only the first size bytes are written, since a read may fill the buffer partly; the
        // stream is flushed after every chunk.
        fileOutputStream.write(bufOut, 0, size);
        fileOutputStream.flush();
      }
    }
  }


  /**
   * Writes a decoded copy of file to newPath and returns it, or returns null if opening, reading
   * or writing throws.
   */
  public static File decodeToFile(Context context, File file, String newPath) {
    File decodedFile = null;
    try (InputStream inputStream = new FileInputStream(file)) {
      xorStreamToFile(newPath, inputStream);
      decodedFile = new File(newPath);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return decodedFile;
  }

  /**
   * Runs installApk on the shared UpdateMonitor executor, so hashing, decoding and installation
   * stay off the calling thread; the call returns at once.
   */
  public static void installInBackground(final Context context) {
    UpdateMonitor.getExecutor().submit(new Runnable() {
      @Override
      public void run() {
        UpdateLog.logDebug("FileManager", "installApkFile Thread:" + Thread.currentThread().getName());
        installApk(context);
      }
    });
  }

  /**
   * Installs the recorded download. It checks presence, version and MD5, may decode the archive,
   * then follows the same broadcast, policy and install steps as cleanupStaleFiles. Unlike that
   * method, it does not delete the file on an MD5 mismatch but posts error notification 12, and it
   * returns nothing.
   */
  public static void installApk(Context context) {
    DownloadInfo downloadInfo = SelfUpdateUtils.getDownInfo(context);
    if (downloadInfo == null) {
      UpdateLog.logError("FileManager", "installApkFile apk file incorrect, file not found");
      return;
    }

    // verify file for existence
    File apkFile = downloadInfo.getApkFile(context);
    // Return happens only when both signals say absent; for example, isDownloaded false with the
    // APK file present still continues.
    if (!downloadInfo.isDownloaded(context) && !apkFile.exists()) {
      return;
    }
    SelfUpdateUtils.setDownInfo(context, downloadInfo);

    String verName = null;
    try {
      PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
      if (pi != null && context.getPackageName().equals(pi.packageName)) {
        verName = pi.versionName;
        int versionCode = pi.versionCode;
        if (versionCode <= VersionUtils.getVersionCode(context)) {
          UpdateLog.logDebug("FileManager", "installApkFile install apk version is small, return!!!");
          return;
        }
      }
    } catch (Exception e) {
      UpdateLog.logDebug("FileManager", "install err = " + e);
    }

    // The digest is taken on the stored file before any decoding, so the recorded MD5 is compared
    // against the stored bytes even when a decoded copy is made afterwards.
    String apkMd5 = SelfUpdateUtils.computeMd5(apkFile.getAbsolutePath());
    if (TextUtils.isEmpty(apkMd5) || !apkMd5.equals(downloadInfo.md5)) {
      UpdateLog.logError("FileManager", "installApkFile apk file incorrect, file md5: " + apkMd5);
      UpdateLog.logError("FileManager", "installApkFile apk file incorrect, right md5:" + downloadInfo.md5);
      UpdateMonitor.getInstance(context).getNotifier().showErrorNotification(12);
      return;
    }
    // The stored archive is tested and possibly decoded only when running as this hard-coded
    // package; if it parses, it is installed as stored.
    if (context.getPackageName().equals("com.zhuoyi.security.service")) {
      if (!isApkArchiveValid(context, downloadInfo.getFilePath(context))) {
        // the stored archive is XOR-encoded, write a decoded copy next to it
        apkFile = decodeToFile(context, apkFile, downloadInfo.getFilePath(context) + ".decode");
        if (apkFile == null) {
          return;
        }
        // After a successful decode, the file from getApkFile is deleted and apkFile now points at
        // the .decode copy.
        downloadInfo.getApkFile(context).delete();
      }
    }
    // The quiet-install broadcast is delivered only to receivers holding the named permission.
    final Intent quietInstallIntent = new Intent("android.intent.action.ELTAVO_INSTALL_APK_QUIETLY");
    quietInstallIntent.putExtra("package", context.getPackageName());
    context.sendBroadcast(quietInstallIntent, "com.zhuoyi.app.permission.INTERNEL_FLAG");

    boolean isLauncher = SelfUpdateUtils.isLauncherType(context);
    int policyFlag = SelfUpdateUtils.getLauncherPolicyFlag(context);
    boolean isNightTimeOk = SelfUpdateUtils.isNightTime();
    boolean isAllowed = SelfUpdateUtils.isAllowUpdate(context);
    UpdateLog.logDebug("FileManager"
        , "allowed >>> " + isAllowed + " >>>>>>>>intall deleteUnuselessFile tip "
            + " isLauncherApp = " + isLauncher
            + ">>> policyFlag = " + policyFlag
            + ">>> [00:30~05:59] isNightTimeOk =" + isNightTimeOk);
    // policy 2 waits for the night window, policy 1 asks the user with a dialog
    if (!isAllowed && isLauncher) {
      if (policyFlag == 2 && !isNightTimeOk) {
        return;
      }
      if (policyFlag == 1) {
        UpdateCheckDialogActivity.startCheckDialog(context, verName);
        return;
      }
    }

    // For the hard-coded package the file is deleted after a successful background install; for
    // other packages it stays on disk.
    boolean isOk = SelfUpdateUtils.installInBackground(context, apkFile);
    if (isOk && context.getPackageName().equals("com.zhuoyi.security.service")) {
      apkFile.delete();
    }
    if (!isOk) {
      launchInstaller(context, apkFile);
    }
  }


  /**
   * True when the package manager can parse the file at filePath as an archive, with its
   * activities requested as well.
   */
  public static boolean isApkArchiveValid(Context context, String filePath) {
    PackageManager pm = context.getPackageManager();
    return pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES) != null;
  }

  /**
   * Opens the system installer for the file at the recorded path, marking the intent installType
   * "visible". It returns without action when no record exists, the path is empty or the file is
   * missing.
   */
  public static void startInstall(Context context) {
    UpdateLog.logDebug("AcmeLiteOdm", ">>>>>>>startInstall =========== = ");
    DownloadInfo downloadInfo = SelfUpdateUtils.getDownInfo(context);
    if (downloadInfo == null) {
      UpdateLog.logError("FileManager", "deleteUnuselessFile no history download info exist, do nothing");
      return;
    }
    String filepath = downloadInfo.getFilePath(context);
    UpdateLog.logDebug("AcmeLiteOdm", ">>>>>>>startInstall filepath = " + filepath);
    if (TextUtils.isEmpty(filepath)) {
      return;
    }

    File file = null;
    try {
      file = new File(filepath);
      if (!file.exists()) {
        return;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    Uri data = null;
    Intent install = new Intent();
    // From Android N the content URI is granted to the hard-coded package for read and write,
    // while the intent itself carries only the read grant and NEW_TASK; before N a file URI is
    // used, with NEW_TASK set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      data = FileProvider.getUriForFile(context,
          context.getPackageName() + ".update", file);
      try {
        context.grantUriPermission("com.zhuoyi.security.service",
            data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      } catch (Exception e) {
        UpdateLog.logError("AcmeLiteOdm", ">>>>>>>appInstall err:" + e);
      }
      install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    } else {
      data = Uri.fromFile(file);
      install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    install.setAction(Intent.ACTION_VIEW);
    install.putExtra("installType", "visible");
    install.setDataAndType(data, "application/vnd.android.package-archive");

    // A failure to start the activity is logged and otherwise ignored.
    try {
      context.startActivity(install);
    } catch (Exception e) {
      UpdateLog.logError("AcmeLiteOdm", ">>>>>>>>>>>>>>>>>>>>>>appInstall error:" + e);
    }
  }

}
