package app.draw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import welvomex.control.WelvoMexState

/**
 * Whether teen mode is on (status 1, education page, or 2, teen tabs), as the DP SDK's privacy
 * controller reads it.
 */
fun welvoMexState(): LiveData<Boolean> =
    MutableLiveData(WelvoMexState.statusLiveData().value.let { it == 1 || it == 2 })
