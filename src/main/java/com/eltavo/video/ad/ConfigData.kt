/*
 * Serializable data class holding five integer values received with ad configuration.
 */
package com.eltavo.video.ad

import java.io.Serializable

data class ConfigData(
    val its_cd_t: Int,
    val its_cl_t: Int,
    val its_sw: Int,
    val its_ty: Int,
    val tt_ty: Int
) : Serializable
