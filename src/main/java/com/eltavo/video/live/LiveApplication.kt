package com.eltavo.video.live

import com.eltavo.video.VideoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The manifest's application: the live app's VideoApplication, with the two steps that the main
 * screen asks for after the privacy prompt and on an init retry.
 */
class LiveApplication : VideoApplication() {

    /** Umeng's full init is the step that waits for consent (its pre-init runs in onCreate). */
    suspend fun initAfterPrivacyAgreed() {
        withContext(Dispatchers.IO) { initUmeng() }
    }

    /** Reruns the ad and DP SDK chain when DrawSdk was never configured. */
    fun initDrawSdk() {
        startAdInit()
    }
}
