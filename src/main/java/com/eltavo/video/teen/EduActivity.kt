/*
 * Hosts one EduFragment and, when it reports a successful close, logs the current state, runs the
 * onEducationClosed hook, then finishes. The binding is inflated lazily and set as content before
 * the fragment is added.
 */
package com.eltavo.video.teen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.utils.Logger
import com.tallalix.welvomex.EduFragment
import com.qujie.video.live.R
import callback.CloseListener
import welvomex.control.WelvoMexState
import databinding.ActivityEduBinding

/**
 * 青少年模式说明界面，关闭成功后结束
 */
open class EduActivity : AppCompatActivity() {
    /**
     * Uses bind when the content frame already has a child, else inflate; onCreate reads it before
     * any content is set, so inflate runs. It takes no lock, so read it only on the main thread.
     */
    val binding: ActivityEduBinding by lazy(LazyThreadSafetyMode.NONE) {
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

        if (contentView != null) {
            ActivityEduBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView) as ActivityEduBinding
        } else {
            ActivityEduBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(null, layoutInflater) as ActivityEduBinding
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val fragment = EduFragment.newInstance()
        fragment.setCloseListener(object : CloseListener {
            override fun onCloseSuccess() {
                Logger.log("EduActivity", ">>>>>EduActivity closeSuccess ======" + WelvoMexState.statusLiveData().value)
                onEducationClosed()
                finish()
            }
        })
        // Allowing state loss avoids a throw if state is already saved, though the transaction may
        // then be lost.
        supportFragmentManager.beginTransaction().replace(R.id.edu_frame_layout, fragment)
            .commitAllowingStateLoss()

    }

    /**
     * 关闭成功时回调
     */
    open fun onEducationClosed() {

    }

}
