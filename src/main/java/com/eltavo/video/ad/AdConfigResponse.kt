/*
 * Serializable response with status code, message, success flag, version and Data list.
 */
package com.eltavo.video.ad

import java.io.Serializable

data class AdConfigResponse(
    val code: Int,
    val data: List<Data>,
    val message: String,
    val success: Boolean,
    val version: Int
) : Serializable
