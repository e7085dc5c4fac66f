/*
 * Runs an app's self-update as a message-driven state machine: integer codes posted to one Handler
 * (from handleIntent, from download callbacks in onTick, and from QueryTask) select query,
 * download, install, pause-warning and toast steps. A query runs as an AsyncTask on
 * UpdateMonitor's executor, and mQueryFinished keeps a second one from starting until message 1004
 * schedules the next timer. Download and install decisions read the stored update candidate and
 * DownloadInfo through SelfUpdateUtils, and the candidate's policy picks the path: 4 and 5
 * download in the background without prompts, 1 and 2 use notifications and dialogs. Only the main
 * process creates the singleton.
 */
package app.updater;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.widget.Toast;

import app.download.DownloadManager;
import app.download.UpdateMonitor;

import app.update.ApkInstaller;
import app.update.BatteryChecker;
import app.update.NetworkHelper;
import app.update.NotificationHelper;
import app.update.SelfUpdateUtils;
import app.update.UpdateLog;

import com.tallalix.updateself.R;
import com.tallalix.updateself.activity.UpdateDialogActivity;
import com.tallalix.updateself.download.HttpManager;

import java.io.File;

import lifecycle.LifecycleTracker;
import app.data.DownloadInfo;

public class UpdateSelfManager implements DownloadManager.DownloadObserver {

	/**
	 * Created only in the main process; in any other process getInstance returns null.
	 */
	private static UpdateSelfManager sInstance = null;
	private Context mContext = null;
	private UpdateMonitor mSdk = null;
	private NotificationHelper mNotifier = null;
	private DownloadManager mDownloadManager = null;
	/**
	 * True when no query is in flight: queryUpdate sets it false, and only message 1004 sets it
	 * back to true, and only when mSdk is non-null.
	 */
	private boolean mQueryFinished = true;
	public NetworkHelper mNetworkState = null;
	/**
	 * Set by message 1005. It lets QueryTask run with auto-update switched off and enables the
	 * result toasts. onPostExecute clears it unless a network retry is still pending.
	 */
	private boolean mIsManual = false;
	/**
	 * Handler(Callback) binds to the constructing thread's Looper, so the instance must be built
	 * on a thread that has one. Every step below runs on that thread, so work posted from
	 * QueryTask's background thread comes back here.
	 */
	private final Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			UpdateLog.logDebug("updateSelf","handleMessage msg what is:" + msg.what);

			switch (msg.what) {
				case 1001:
					queryUpdate();
					break;
				// Uses the candidate's timeInterval, or 24 when there is no candidate. This is the
				// only place that reopens queryUpdate.
				case 1004: {// schedule the next query
					HttpManager.UpdateInfo newUpdate = SelfUpdateUtils.getUpdateCandidate(mContext);
					if (mSdk != null) {
						if (newUpdate == null) {
							mSdk.scheduleTimer(24);// default timer
						} else {
							mSdk.scheduleTimer(newUpdate.timeInterval);
						}
						mQueryFinished = true;
						SelfUpdateUtils.saveQueryTimeNow(mContext);
					}
					break;
				}
				case 1002:
					// arg1 is the retry count of the attempt that just failed. The next attempt
					// calls queryRetry directly, bypassing the mQueryFinished gate that is still
					// false.
					int tryCount = msg.arg1;
					queryRetry(tryCount + 1);
					break;
				case 4001:
					// download success
					ApkInstaller.installInBackground(mContext);
					// After installing, posts 5001, which only logs.
					mHandler.removeMessages(5001);
					mHandler.obtainMessage(5001).sendToTarget();
					break;
				case 5001:
						UpdateLog.logError("updateSelf","Who call MSG_STOP_SELF,"+msg.what);
					break;

				case 6001:
					Toast.makeText(mContext, R.string.updateself_no_new, Toast.LENGTH_SHORT).show();
					break;
				case 6002:
					Toast.makeText(mContext, R.string.updateself_network_error, Toast.LENGTH_SHORT).show();
					break;

				case 1005:// user select to manual upgrade
					mIsManual = true;
					// If a query is already running, queryUpdate ignores this call, but mIsManual
					// stays set for the running query's onPostExecute.
					queryUpdate();
					break;

				case 2002:
					resumeDownNewUpdate();
					break;
				case 3006:
					resumeOnReenter();
					break;
				case 2003:
					// Foreground download: it needs Wi-Fi. 2004 runs a background download, which
					// also allows mobile data.
					tryDownload(false);
					break;
				case 2004:
					tryDownload(true);
					break;

				//pause handler
				case 3002:
					pauseAndWarning3G();
					break;
				case 3003:
					pauseAndWarningEmpty();
					break;
				case 3004:
					pauseAndWarningDiscard();
					break;
				case 3005:
					pauseAndWarningBlocked();
					break;
				case 3001:
					// When shouldAutoUpdate is true, nothing is shown.
					if (!shouldAutoUpdate()) {
						UpdateDialogActivity.startAlertActivity(mContext, 5, null);
					}
					break;

				case 2001: {
					HttpManager.UpdateInfo newUpdate = SelfUpdateUtils.getUpdateCandidate(mContext);
					if (newUpdate != null) {
						// policies 4 and 5 download in the background
						boolean demand = false;
						if (newUpdate.policy == 4
								|| newUpdate.policy == 5) {
							demand = true;
						}
						startNewDownload(newUpdate, demand);
					}
					break;
				}

			}
			return false;
		}
	});

	/**
	 * Resets the log tag on every call. The null check is not synchronized.
	 */
	public static UpdateSelfManager getInstance(Context context) {
		UpdateLog.setTag(UpdateMonitor.getProcessName(context));
		if (UpdateMonitor.isMainProcess(context)) {
			if (sInstance == null) {
				UpdateLog.logVerbose("updateSelf","sInstance = null , new it!!");
				sInstance = new UpdateSelfManager(context);
			}
		}

		UpdateLog.logVerbose("updateSelf","sInstance:" + sInstance);

		return sInstance;
	}
	public UpdateSelfManager(Context context) {

		int pid = Process.myPid();
		UpdateLog.logDebug("updateSelf","init from UpdateSelfService pid = " + pid);
		// Holds the application context, so the long-lived singleton keeps no Activity alive.
		mContext = context.getApplicationContext();

		mSdk = UpdateMonitor.getInstance(mContext);
		if (mSdk != null) {
			mNotifier = mSdk.getNotifier();
			mDownloadManager = mSdk.getDownloadManager();
			// resumeOnReenter checks for this same "updateSelf" key.
			mDownloadManager.registerObserver("updateSelf", this);
			mNetworkState = mSdk.getNetworkChecker();

		}
	}

	public synchronized void queryUpdate() {
		if (mSdk == null) {
			return;
		}

		UpdateLog.logDebug("updateSelf","mQueryFinished = " + this.mQueryFinished);

		if (mQueryFinished) {
			mQueryFinished = false;
			queryRetry(0);
		}
	}

	@Override
	public void onTick(int resultCode) {
		UpdateLog.logDebug("updateSelf","result code " + resultCode);

		DownloadInfo downInfo = SelfUpdateUtils.getDownInfo(mContext);
		if (downInfo != null) {
			switch (resultCode) {
				case 0:
				case 4:
					downInfo.markStopped();
					if (downInfo.downloadType != 2) {
						if (mNetworkState.isConnected()) {
							if (mNetworkState.isWifi()) {
								mHandler.removeMessages(2001);
								mHandler.obtainMessage(2001).sendToTarget();
								// This return skips setDownInfo and the 5001 post, so the stopped
								// mark is not stored on this path. Message 2001 writes a fresh
								// DownloadInfo when a candidate exists.
								return;
							} else {
								UpdateLog.logDebug("updateSelf","saveDownInfo.state code " + downInfo.state);
								mNotifier.showPaused(false);
								mHandler.removeMessages(3003);
								mHandler.obtainMessage(3003).sendToTarget();
							}
						} else {
							UpdateLog.logDebug("updateSelf","saveDownInfo.state code " + downInfo.state);
							mNotifier.showPaused(false);
							mHandler.removeMessages(3002);
							mHandler.obtainMessage(3002).sendToTarget();
						}
					}
					break;
				// Marks the download ready, then posts 4001 to install.
				case 1:// download finished

					downInfo.markReady(mContext);
					if (downInfo.downloadType != 2) {
						mNotifier.showDownloadSuccess();
					}
					mHandler.removeMessages(4001);
					mHandler.obtainMessage(4001).sendToTarget();
					break;
				case 2:
				case 3:
					UpdateLog.logDebug("updateSelf","no enough space or sdcard lost" + resultCode);
					downInfo.markStopped();
					if (downInfo.downloadType != 2) {
						// Codes 2 and 3 use error notification 11, and code 5 uses 12.
						mNotifier.showErrorNotification(11);
					}
					break;
				case 5:
					UpdateLog.logDebug("updateSelf","download failed code " + resultCode);
					downInfo.markStopped();
					if (downInfo.downloadType != 2) {
						mNotifier.showErrorNotification(12);
					}
					break;
				// Code 6 leads to pauseAndWarningBlocked through 3005.
				case 6:
					downInfo.markStopped();
					if (downInfo.downloadType != 2) {
						mNotifier.showPaused(false);
						mHandler.removeMessages(3005);
						mHandler.obtainMessage(3005).sendToTarget();

					}
					break;
			}
			SelfUpdateUtils.setDownInfo(mContext, downInfo);
		}
		mHandler.removeMessages(5001);
		mHandler.obtainMessage(5001).sendToTarget();
	}

	@Override
	public void onUpdate(int completeSize, int totalSize) {

	}

	/**
	 * Checks the network first: offline posts 3002, and a foreground request on mobile data posts
	 * 3003. It then either starts the download or, when the file is already there, installs
	 * through 4001.
	 */
	private void tryDownload(boolean isBackground) {
		HttpManager.UpdateInfo updateInfo = SelfUpdateUtils.getUpdateCandidate(mContext);
		if (updateInfo == null) {
			return;
		}
		if (!mNetworkState.isConnected()) {
			UpdateLog.logVerbose("updateSelf","DownloadInfo is network is error");
			mHandler.removeMessages(3002);
			mHandler.obtainMessage(3002).sendToTarget();
			return;
		}

		if (!mNetworkState.isWifi() && !isBackground) {
			UpdateLog.logVerbose("updateSelf","DownloadInfo is network is not wifi ");
			mHandler.removeMessages(3003);
			mHandler.obtainMessage(3003).sendToTarget();
			return;
		}

		// Starts a download when no DownloadInfo is stored, or when the APK is missing and the
		// partial file is missing or its size differs from totalSize. Example: APK absent, partial
		// file present, size equal to totalSize, so it installs instead. Each getDownInfo call
		// reads the stored info again.
		if (SelfUpdateUtils.getDownInfo(this.mContext) == null|| (!SelfUpdateUtils.getDownInfo(this.mContext).getApkFile(this.mContext).exists() && (SelfUpdateUtils.getDownloadSize(this.mContext) != SelfUpdateUtils.getDownInfo(this.mContext).totalSize || !SelfUpdateUtils.getDownInfo(this.mContext).getDownloadFile(this.mContext).exists()))) {
			UpdateLog.logDebug("updateSelf","Start Download !!!");
			mDownloadManager.startDownload();
			// With policy 1, starting a download also posts 3004 (dialog 4 unless auto-update
			// applies).
			if (updateInfo.policy == 1) {
				mHandler.removeMessages(3004);
				mHandler.obtainMessage(3004).sendToTarget();
				return;
			}
			return;
		}
		mHandler.removeMessages(4001);
		mHandler.obtainMessage(4001).sendToTarget();
	}
	/**
	 * Stores a new DownloadInfo with type 2 for background and 1 otherwise, replacing any earlier
	 * one. A stored APK whose MD5 matches is installed at once. isBackground sets only the stored
	 * type: retryDownload picks mobile-data permission from policy 5 alone. So with policy 4 on
	 * mobile data, the result is 3003, which pauseAndWarningEmpty ignores for policy 4.
	 */
	private void startNewDownload(HttpManager.UpdateInfo updateInfo, boolean isBackground) {
		UpdateLog.logDebug("updateSelf","startDownNewUpdate isBg = " + isBackground);

		int type;
		if (isBackground) {
			type = 2;
		} else {
			type = 1;
		}
		DownloadInfo down = new DownloadInfo(
				updateInfo.md5,
				updateInfo.fileUrl,
				type,
				updateInfo.ver,
				updateInfo.totalSize);
		down.policy = updateInfo.policy;
		SelfUpdateUtils.setDownInfo(mContext, down);

		File apkFile = down.getApkFile(mContext);
		if (apkFile.exists()) {
			UpdateLog.logDebug("updateSelf","startDownNewUpdate  apkFile exists");

			if (SelfUpdateUtils.computeMd5(apkFile.getAbsolutePath()).equals(down.md5)) {
				down.markReady(mContext);
				this.mHandler.removeMessages(4001);
				this.mHandler.obtainMessage(4001).sendToTarget();
				return;
			}
			retryDownload();
			return;
		}
		retryDownload();
	}
	/**
	 * Handles 3002 (no network). Policies 4 and 5 stay silent, policy 2 gets only a notification,
	 * and other policies also get dialog 3 when shouldAutoUpdate is false.
	 */
	private void pauseAndWarning3G() {
		HttpManager.UpdateInfo updateInfo = SelfUpdateUtils.getUpdateCandidate(mContext);
		if (updateInfo == null) {
			return;
		}
		if (updateInfo.policy != 4 && updateInfo.policy != 5) {
			if (updateInfo.policy == 2) {
				mNotifier.showPaused(false);
			} else if (!shouldAutoUpdate()) {
				mNotifier.showPaused(false);
				UpdateDialogActivity.startAlertActivity(mContext, 3, null);
			}
		}
	}
	/**
	 * Handles 3003 (mobile data only). Policy 2, or a case where shouldAutoUpdate holds, gets only
	 * a notification. Policy 1 otherwise also gets dialog 2. Any other policy (for example 3) gets
	 * nothing.
	 */
	private void pauseAndWarningEmpty() {
		HttpManager.UpdateInfo updateInfo = SelfUpdateUtils.getUpdateCandidate(mContext);
		if (updateInfo == null) {
			return;
		}
		if (updateInfo.policy != 4 && updateInfo.policy != 5) {
			if (updateInfo.policy == 2) {
				mNotifier.showPaused(true);
			} else if (shouldAutoUpdate()) {
				mNotifier.showPaused(true);
			} else if (updateInfo.policy == 1) {
				mNotifier.showPaused(true);
				UpdateDialogActivity.startAlertActivity(mContext, 2, null);
			}
		}
	}
	private void pauseAndWarningDiscard() {
		if (!shouldAutoUpdate()) {
			UpdateDialogActivity.startAlertActivity(mContext, 4, null);
		}
	}
	/**
	 * Handles 3005, with the same policy rules as pauseAndWarning3G but dialog 6.
	 */
	private void pauseAndWarningBlocked() {
		HttpManager.UpdateInfo updateInfo = SelfUpdateUtils.getUpdateCandidate(mContext);
		if (updateInfo != null) {
			if (updateInfo.policy != 4 && updateInfo.policy != 5) {
				if (updateInfo.policy == 2) {
					mNotifier.showPaused(false);
				} else if (!shouldAutoUpdate()) {
					mNotifier.showPaused(false);
					UpdateDialogActivity.startAlertActivity(mContext, 6, null);
				}
			}
		}
	}

	/**
	 * index is the attempt number, where 0 is the first. An exception from executeOnExecutor is
	 * only logged.
	 */
	private void queryRetry(int index) {
		try {
			new QueryTask(index).executeOnExecutor(UpdateMonitor.getExecutor(), new Void[0]);
		} catch (Exception e) {
			e.printStackTrace();
			UpdateLog.logError("updateSelf","queryRetry ERROR count = " + index + ", " + e.getMessage());
		}
	}

	private class QueryTask extends AsyncTask<Void, Void, Integer> {
		private final int retryCount;

		public QueryTask(int count) {
			retryCount = count;
		}

		@Override
		protected Integer doInBackground(Void... params) {
			UpdateLog.logDebug("updateSelf","doInBackground count = " + retryCount);

			// When neither condition holds, the -1 result makes onPostExecute schedule the next
			// query.
			final boolean canUpdate = SelfUpdateUtils.isAutoUpdate(mContext) || mIsManual;
			int result = -1;
			if (!canUpdate) {
				return result;
			}

			// Step 1 network check
			if (!mNetworkState.isConnected()) {//no network
				// Result 2 drives the retry chain in onPostExecute. Attempts 0 to 5 run back to
				// back with no delay, six in all, before it gives up.
				return 2;
			}
			try {
				// Step 2 frequency limit check
				long now = System.currentTimeMillis();
				// Only the first attempt is throttled. Example: a query 3000 ms after the last one
				// returns -1. abs also covers a clock set backwards.
				if (retryCount == 0 && Math.abs(now - SelfUpdateUtils.getLastQueryTime(mContext)) <= 5000) {
					UpdateLog.logVerbose("updateSelf","***queryUpdate time too short " + (now - SelfUpdateUtils.getLastQueryTime(mContext)));
					return result;
				}
				// The time is saved before the network call, so a call that fails still counts for
				// the 5000 ms limit.
				SelfUpdateUtils.setLastQueryTime(mContext, now);

				result = mDownloadManager.queryUpdateNow();
				UpdateLog.logVerbose("updateSelf","queryUpdate result:" + result);
				if (result == 0) {
					HttpManager.UpdateInfo updateInfo = SelfUpdateUtils.getUpdateCandidate(mContext);
					// A positive result keeps the stored download info, and 2 also resumes the
					// download. A result of 0 or less clears the stored info and applies the
					// candidate's policy. These calls run on the executor thread and reach the UI
					// only through handler messages.
					int resultInt = ApkInstaller.cleanupStaleFiles(mContext, updateInfo);
					UpdateLog.logVerbose("updateSelf","queryUpdate resultInt:" + resultInt);
					if (resultInt > 0) {
						if (resultInt == 2) {
							resumeDownNewUpdate();
						}
						return result;
					} else {
						UpdateLog.logVerbose("updateSelf","queryUpdate clearDownloadInfo.");
						SelfUpdateUtils.clearDownInfo(mContext);

						if (updateInfo != null) {
							if (updateInfo.policy == 1) {
								mHandler.removeMessages(3001);
								mHandler.obtainMessage(3001).sendToTarget();
							} else if (updateInfo.policy == 2) {
								mHandler.removeMessages(3001);
								mHandler.obtainMessage(3001).sendToTarget();
							} else if (updateInfo.policy == 4 || updateInfo.policy == 5) {
								// Background download for policies 4 and 5 also depends on
								// BatteryChecker with 0.2F. Otherwise it is only logged.
								if (BatteryChecker.isBatteryEnough(mContext, 0.2F)) {
									startNewDownload(updateInfo, true);
								} else {
									UpdateLog.logVerbose("updateSelf","Auto(Bg Download), not allowed by battery condition.");
								}
							}
						// Stores type 2 for policies 4 and 5, and 1 otherwise, matching
						// startNewDownload. This runs after any startNewDownload above.
						DownloadInfo info = new DownloadInfo(
								updateInfo.md5,
								updateInfo.fileUrl, updateInfo.policy == 4
								|| updateInfo.policy == 5 ?
								2 : 1,
								updateInfo.ver,
								updateInfo.totalSize);
						info.policy = updateInfo.policy;
						SelfUpdateUtils.setDownInfo(mContext, info);

						if (updateInfo.policy != 4 && updateInfo.policy != 5) {
							mNotifier.showUpdateReady();
						}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = -1;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			UpdateLog.logVerbose("updateSelf","onPostExecute result = " + result + "，is Manaul ? " + mIsManual);
			if (result == 0) {
				mHandler.sendEmptyMessage(1004);// schedule again
				if (!SelfUpdateUtils.isFirstEnter(mContext)) {
					SelfUpdateUtils.setFirstEnter(mContext, true);
				}
				PackageInfo packageInfo = SelfUpdateUtils.getPackageInfoOf(mContext, SelfUpdateUtils.getPackageName(mContext));
				if (packageInfo != null) {
					SelfUpdateUtils.setSaveVersion(mContext, packageInfo.versionCode);
				}
			} else if (result == 2) {// no network
				if (retryCount >= 5) {
					if (mIsManual) {
						mHandler.removeMessages(6002);
						mHandler.sendEmptyMessage(6002);
					}
					mHandler.sendEmptyMessage(1004);// Schedule again
				} else {
					Message msg = mHandler.obtainMessage();
					msg.what = 1002;
					msg.arg1 = retryCount;
					mHandler.sendMessage(msg);
				}
			} else if (result == 1) {// no new version
				if (mIsManual) {
					mHandler.removeMessages(6001);
					mHandler.sendEmptyMessage(6001);
				}
				if (!SelfUpdateUtils.isFirstEnter(mContext)) {
					SelfUpdateUtils.setFirstEnter(mContext, true);
				}
				mHandler.sendEmptyMessage(1004);// Schedule again
			}

			if (result == -1) {
				mHandler.sendEmptyMessage(1004);// Schedule again
			}
			// mIsManual survives only while network retries remain, so those attempts still bypass
			// the auto-update setting.
			if (result != 2 || retryCount >= 5) {
				mIsManual = false;
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

	/**
	 * True when the app-type flag is off, no dialog is visible, and, for launcher type, the app is
	 * in the background, or otherwise the enter state is off. The pause helpers treat true as a
	 * reason to skip their dialogs.
	 */
	private boolean shouldAutoUpdate() {
		UpdateLog.logVerbose("updateSelf","Util.isAppIsServices(mContext):" + SelfUpdateUtils.isAppType(mContext)
				+ "\nUtil.getEnrtyInfo(mContext):" + SelfUpdateUtils.isEnterState(mContext)
				+ "\nUtil.getDialogVisible(mContext):" + SelfUpdateUtils.isDialogVisible(mContext)
				+ "\n (Util.isLauncerType(mContext):" + SelfUpdateUtils.isLauncherType(mContext)
				+"\nMyActivityLifecycleCallbacks.isForeground():"+LifecycleTracker.isForeground());

		boolean okAutoDown = false;
		if (!SelfUpdateUtils.isAppType(mContext)
				&& (SelfUpdateUtils.isLauncherType(mContext)
				? !LifecycleTracker.isForeground()
				: !SelfUpdateUtils.isEnterState(mContext))
				&& !SelfUpdateUtils.isDialogVisible(mContext)) {
			okAutoDown = true;
		}
		return okAutoDown;
	}


	/**
	 * The "startFlag" extra is used directly as a handler message code. A missing extra (-1) is
	 * ignored, any queued copy is dropped so only one waits, and unknown codes do nothing.
	 * Example: startFlag 1005 starts a manual query.
	 */
	public void handleIntent(Intent intent) {
		UpdateLog.logDebug("updateSelf","intent = " + intent);
		if (intent != null) {
			int value = intent.getIntExtra("startFlag", -1);
			UpdateLog.logDebug("updateSelf","startFlag = " + value);
			if (value != -1) {
				if (mHandler.hasMessages(value)) {
					mHandler.removeMessages(value);
				}
				mHandler.sendEmptyMessage(value);
			}
		}
	}

	/**
	 * Skipped while a dialog is visible or the device is offline. Only stored state 2 with policy
	 * 1 leads anywhere: it posts 3004. The observer check only logs.
	 */
	private void resumeOnReenter() {
		if (SelfUpdateUtils.isDialogVisible(mContext)) {
			return;
		}
		if (!mNetworkState.isConnected()) {
			UpdateLog.logVerbose("updateSelf","DownloadInfo is network is error");
			return;
		}
		DownloadInfo downInfo = SelfUpdateUtils.getDownInfo(mContext);
		HttpManager.UpdateInfo updateInfo = SelfUpdateUtils.getUpdateCandidate(mContext);
		if (downInfo != null && updateInfo != null) {
			UpdateLog.logDebug("updateSelf","UpdateService from  re-enter activity!! +" + downInfo.state);
			if (downInfo.state == 2 && updateInfo.policy == 1) {
				if (!mDownloadManager.isObserverRegistered("updateSelf")) {
					UpdateLog.logVerbose("updateSelf","UpdateService download server is dead" + downInfo.state);
				}
				mHandler.removeMessages(3004);
				mHandler.obtainMessage(3004).sendToTarget();
			}
		}
	}

	/**
	 * Installs a stored APK only when its MD5 matches the recorded one. Otherwise it downloads
	 * again.
	 */
	private void resumeDownNewUpdate() {
		DownloadInfo downInfo = SelfUpdateUtils.getDownInfo(mContext);
		if (downInfo == null) {
			UpdateLog.logVerbose("updateSelf","resumeDownNewUpdate downInfo = null");
			return;
		}
		File apkFile = downInfo.getApkFile(mContext);
		if (apkFile.exists()) {
			if (SelfUpdateUtils.computeMd5(apkFile.getAbsolutePath()).equals(downInfo.md5)) {
				downInfo.markReady(mContext);
				mHandler.removeMessages(4001);
				mHandler.obtainMessage(4001).sendToTarget();
			} else {
				retryDownload();
			}
		} else {
			retryDownload();
		}
	}

	private void retryDownload() {
		HttpManager.UpdateInfo updateInfo = SelfUpdateUtils.getUpdateCandidate(mContext);
		// Only policy 5 may download over mobile data.
		tryDownload(updateInfo != null && updateInfo.policy == 5);
	}
}
