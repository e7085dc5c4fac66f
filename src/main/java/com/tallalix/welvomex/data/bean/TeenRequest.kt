/*
 * Request fields; cid is fixed, while status, pwd, npwd and time have defaults.
 */
package com.tallalix.welvomex.data.bean

data class TeenRequest(
    val cid: String,
    var appid: String,
    var appkey: String,
    var status: Int = 0,
    var pwd : String = "",
    var npwd : String = "",
    var time : Int = 0,
)
