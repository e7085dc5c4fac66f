/*
 * Ties audio focus to a lifecycle: each resume requests focus and each pause abandons it, and the
 * other callbacks only call super. The request is made only if music is already playing. It uses
 * an AudioFocusRequest on Android O and later and the older stream call below that. The manager
 * and, on O and later, the request are stored so the pause path can abandon the same request. The
 * context and focusListener fields must be set before the first resume.
 */
package com.eltavo.video.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 随生命周期申请和释放音频焦点
 */
class AudioObserver : DefaultLifecycleObserver {
    @JvmField
    var audioManager : AudioManager? = null
    @JvmField
    var focusRequest : AudioFocusRequest? = null
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        abandonAudioFocus()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // context must be assigned before the first resume, or the lateinit read throws.
        requestAudioFocus(context)
    }

    lateinit var context : Context
    lateinit var focusListener: AudioManager.OnAudioFocusChangeListener

    fun getAudioManager(): AudioManager? {
        return audioManager
    }

    /**
     * 申请音频焦点
     */
    fun requestAudioFocus(context: Context) {
        // The parameter shadows the context field, so whatever context the caller passes is used
        // here.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // When no music is playing nothing is requested and focusRequest keeps its old value, yet
        // the manager is still stored below.
        if(audioManager.isMusicActive){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val playbackAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                // Delayed gain lets the system grant focus later through focusListener, which runs
                // on the main looper.
                val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(playbackAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(focusListener, Handler(Looper.getMainLooper()))
                    .build()

                audioManager.requestAudioFocus(focusRequest)
                setFocusRequest(focusRequest)
            } else {
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            }
        }

        this.audioManager = audioManager



    }

    fun getFocusRequest(): AudioFocusRequest? {
        return focusRequest
    }

    fun setFocusRequest(focusRequest: AudioFocusRequest?) {
        this.focusRequest = focusRequest
    }

    fun abandonAudioFocus() {
        val audioManager = getAudioManager()
        if(audioManager != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Does nothing on O and later until a request has been stored; below O,
                // focusListener must already be set or the lateinit read throws.
                getFocusRequest()?.let { audioManager.abandonAudioFocusRequest(it) }
            } else {
                audioManager.abandonAudioFocus(focusListener)
            }
        }
    }
}
