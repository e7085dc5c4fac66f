/*
 * Serializable request holding device identifiers, optional Tags and a list of keys.
 */
package com.eltavo.video.ad

import java.io.Serializable

class AdConfigRequest : Serializable {
    var deviceId: String = ""
    var imei: String = ""
    var imsi: String = ""
    var tags: Tags? = null
    var keys: List<String> = emptyList()
}
