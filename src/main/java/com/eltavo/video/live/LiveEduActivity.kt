/*
 * When the education screen closes, logs the current shared status, starts LiveMainActivity with a
 * "statue" extra of 1, and finishes itself.
 */
package com.eltavo.video.live

import android.content.Intent
import app.utils.Logger
import welvomex.control.WelvoMexState
import com.eltavo.video.teen.EduActivity

class LiveEduActivity : EduActivity() {
    override fun onEducationClosed() {
        Logger.log("EduActivity", ">>>>>LiveEduActivity closeSuccess ======" + WelvoMexState.statusLiveData().value)
        startActivity(Intent(this, LiveMainActivity::class.java).putExtra("statue", 1))
        finish()
    }
}
