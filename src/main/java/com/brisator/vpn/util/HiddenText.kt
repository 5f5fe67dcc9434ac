/*
 * Turns a byte array into text by decoding it as UTF-8. @JvmStatic lets Java call it directly on
 * HiddenText.
 */
package com.brisator.vpn.util

/** Where the code keeps a string as bytes, this gives the bytes back as text. */
object HiddenText {
    @JvmStatic
    fun e(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
}
