/*
 * Hashes the UTF-8 bytes of a text with MD5 into lowercase hex, through one lazily created shared
 * instance.
 */
package app.utils

import java.security.MessageDigest

/** 密码摘要：小写十六进制 md5。 */
class Md5Utils private constructor() {

    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    companion object {
        val instance: Md5Utils by lazy { Md5Utils() }
    }
}
