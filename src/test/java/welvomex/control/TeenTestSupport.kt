package welvomex.control

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.core.LiveConfig
import com.tencent.mmkv.MMKV
import standin.StandInServer
import welvomex.WelvoMexControl

/** Test setup shared by the teen-mode tests: server, the app's teen config, a device id of its own. */
object TeenTestSupport {
    private var seq = 0

    /** Does what VideoApplication.initWelvoMex does, against the stand-in server; returns the new device id. */
    fun setUp(app: Application): String {
        StandInServer.start()
        MMKV.initialize(app)
        WelvoMexControl.baseUrl(LiveConfig.teenBaseUrl).appName("测试应用").proUrl(LiveConfig.teenProUrl)
            .appId(LiveConfig.teenAppId).appKey(LiveConfig.teenAppKey).build()
        val cid = "teen-test-${System.nanoTime()}-${seq++}"
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, cid)
        WelvoMexState.statusLiveData().value = null
        WelvoMexObservable.timeOkMutable().value = -1
        return cid
    }

    fun resumedOwner(): LifecycleOwner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
}
