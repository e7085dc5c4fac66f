package com.eltavo.video.ad

import java.io.Serializable

/**
 * The device tags of an ad-config request.
 */
class Tags : Serializable {
    var channel: String? = null
    var osVersion: String? = null
    var phoneModel: String? = null
    var custom: String? = null
}
