/*
 * Bootstraps the app's SDKs when each process starts. onCreate stores the singleton and resolves
 * this package's AppConfig into NOWPACKAGE_OB. It then pre-inits Umeng, launches initAppAsync on a
 * background coroutine and runs initSdks synchronously, so the two can overlap. initSdks sets up
 * the WebView directory in every process, but ad setup runs only in the main process.
 * initAppAsync, also main-process only, starts WelvoMex and then the lifecycle, ad, update, Umeng
 * and feedback setup on the IO dispatcher.
 */
package com.eltavo.video

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import app.ads.AdConfigManager
import app.ads.SdkInitializer
import app.core.AppConfig
import app.core.PackageNames
import app.download.UpdateMonitor
import app.draw.DrawSdk
import app.draw.TTAdInitializer
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welvomex.WelvoMexControl
import lifecycle.LifecycleRegistrar

open class VideoApplication : Application() {
    /**
     * No dispatcher is given, so launched work runs on Dispatchers.Default, and SupervisorJob
     * keeps one failing child from cancelling the rest.
     */
    val scope = CoroutineScope(SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        // Set first so instance() works for everything that runs later in this process.
        INSTANCE = this
        val pkg = packageName
        // Must run before the launch below, because initWelvoMex and initUmeng read NOWPACKAGE_OB
        // and an unset lateinit throws.
        NOWPACKAGE_OB = PackageNames.configFor(pkg)
        UMConfigure.setLogEnabled(true)
        // 预初始化友盟
        UMConfigure.preInit(this, NOWPACKAGE_OB.umKey, pkg)
        // Runs on a Default thread while initSdks continues on the calling thread, so no order
        // between their steps is guaranteed.
        scope.launch { initAppAsync() }
        initSdks()
    }

    fun initSdks() {
        // Runs in every process, and before SdkInitializer, because the WebView suffix cannot be
        // set once WebView is used in the process.
        setWebViewDataDirectorySuffix(this)
        if (!UpdateMonitor.isMainProcess(this)) return
        SdkInitializer.init(this)
        AdConfigManager.instance.refreshIfDue(this)
        AdConfigManager.instance.registerNetworkReceiver(this)
    }

    suspend fun initAppAsync() {
        if (!UpdateMonitor.isMainProcess(this)) return
        // MMKV is initialized here, before the IO block, so every step inside that block runs
        // after it.
        initWelvoMex()
        withContext(Dispatchers.IO) {
            LifecycleRegistrar.register(this@VideoApplication, lifecycleCallbacks())
            startAdInit()
            initUpdateMonitor()
            initUmeng()
            initFeedback()
        }
    }

    /**
     * Empty by default; subclasses return callbacks to hand to LifecycleRegistrar.
     */
    open fun lifecycleCallbacks(): List<Application.ActivityLifecycleCallbacks> = emptyList()

    open fun configureDrawSdk() {
        DrawSdk.configure(this)
    }

    fun startAdInit() {
        configureDrawSdk()
        // DrawSdk.initSdk waits until the TT initializer reports completion through this listener.
        TTAdInitializer().start(this, object : TTAdInitializer.InitFinishListener {
            override fun onFinish() {
                DrawSdk.initSdk()
            }
        })
    }

    fun initFeedback() {
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET")
        FeedbackAPI.setBackIcon(com.qujie.video.live.R.drawable.ic_left_back)
        FeedbackAPI.setTranslucent(false)
    }

    fun initWelvoMex() {
        MMKV.initialize(this)
        val config = NOWPACKAGE_OB
        WelvoMexControl
            .baseUrl(config.teenBaseUrl)
            .appName(resources.getString(com.qujie.video.live.R.string.app_name))
            .proUrl(config.teenProUrl)
            .appId(config.teenAppId)
            .appKey(config.teenAppKey)
            .build()
    }

    fun initUmeng() {
        UMConfigure.init(this, NOWPACKAGE_OB.umKey, umengChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    fun initUpdateMonitor() {
        val builder = UpdateMonitor.Builder.create(this)
        builder.setApplication(this)
        builder.setNetworkOnly(false)
        builder.set3rdAppType(true)
        builder.setCustomerId(umengChannel())
        builder.setChannelId(umengChannel())
        builder.setIcon(com.qujie.video.live.R.mipmap.ic_launcher)
        builder.build()
    }

    /**
     * The same fixed value serves as the Umeng channel and as the update monitor's customer and
     * channel ids.
     */
    fun umengChannel(): String = "common"

    // Recreates the lock file when it was deleted
    fun ensureFile(file: File, deleteResult: Boolean) {
        try {
            // Nothing happens when deleteResult is false, so a file that could not be deleted is
            // left as it is.
            if (deleteResult && !file.exists()) file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setWebViewDataDirectorySuffix(context: Context) {
        // Both getProcessName and setDataDirectorySuffix need API 28, so older devices skip the
        // suffix and the lock cleanup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        try {
            var suffix = ""
            val processName = Application.getProcessName()
            // For example, the main process named like the package keeps suffix empty and checks
            // app_webview, while a process named "pkg:remote" gets suffix "_pkg:remote" and the
            // directory app_webview_pkg:remote.
            if (!TextUtils.equals(context.packageName, processName)) {
                val dataSuffix = if (TextUtils.isEmpty(processName)) context.packageName else processName
                WebView.setDataDirectorySuffix(dataSuffix)
                suffix = "_$dataSuffix"
            }
            cleanWebViewLock(context, suffix)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    fun cleanWebViewLock(context: Context, suffix: String) {
        val path = "${context.dataDir.absolutePath}/app_webview$suffix/webview_data.lock"
        val lockFile = File(path)
        if (!lockFile.exists()) return
        var raf: RandomAccessFile? = null
        try {
            raf = RandomAccessFile(lockFile, "rw")
            // A null result means another process holds the lock, so the file is deleted and
            // recreated; a granted lock is released at once and the file is kept.
            val lock = raf.channel.tryLock()
            if (lock != null) {
                lock.close()
            } else {
                ensureFile(lockFile, lockFile.delete())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // After any failure, the file is deleted if it exists and recreated only when that
            // deletion succeeded.
            ensureFile(lockFile, if (lockFile.exists()) lockFile.delete() else false)
        } finally {
            // Closing the file also closes its channel, so this runs on every path.
            raf?.close()
        }
    }

    // The DP, AppLog and TT settings of this package's AppConfig.
    fun drawContentType(): Int = NOWPACKAGE_OB.slotType
    fun drawChannelType(): Int = NOWPACKAGE_OB.adPosition
    fun dpConfigFileName(): String = NOWPACKAGE_OB.jsonFileName
    fun appLogAppId(): String = NOWPACKAGE_OB.appId
    fun appLogChannel(): String = NOWPACKAGE_OB.applogName
    fun adAppId(): String = NOWPACKAGE_OB.ttadAppId

    companion object {
        lateinit var NOWPACKAGE_OB: AppConfig
        private lateinit var INSTANCE: VideoApplication
        /**
         * Throws if called before onCreate has assigned INSTANCE.
         */
        fun instance(): VideoApplication = INSTANCE
    }
}
