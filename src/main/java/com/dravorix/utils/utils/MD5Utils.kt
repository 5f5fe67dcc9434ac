/*
 * Hashes a string with MD5 and spells the digest in lower-case hex.
 */
package com.dravorix.utils.utils

import java.security.MessageDigest

object MD5Utils {
    val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )

    /** The MD5 of [s]'s UTF-8 bytes as 32 lower-case hex characters. */
    fun md5(s: String): String {
        val hash = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(hash.size * 2)
        for (b in hash) {
            // Masking before the shift keeps negative bytes in 0..15: byte 0xA5 is -91, and (-91
            // and 0xf0) shr 4 is 10, which gives 'a'.
            hex.append(hexDigits[(b.toInt() and 0xf0) shr 4])
            hex.append(hexDigits[b.toInt() and 0xf])
        }
        return hex.toString()
    }
}
