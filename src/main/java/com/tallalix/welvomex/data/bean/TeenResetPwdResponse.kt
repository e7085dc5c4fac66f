/*
 * Same shape as TeenPwdResponse: code, message and now value with toString.
 */
package com.tallalix.welvomex.data.bean

class TeenResetPwdResponse(
    val code : Int,
    val msg : String,
    val now : Int
) {
    override fun toString(): String {
        return "TeenResetPwdResponse(code=$code, msg='$msg', now=$now)"
    }
}
