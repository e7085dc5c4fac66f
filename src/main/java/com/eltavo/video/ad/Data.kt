package com.eltavo.video.ad

import java.io.Serializable

/**
 * One item of an ad-config response: its key and its value, a JSON text (for example of ConfigData).
 */
data class Data(
    val key: String,
    val value: String
) : Serializable
