/*
 * Builds a request signature by taking the SHA-1 of the user token, the given md5 and a fixed
 * suffix, returned as uppercase hex.
 */
package com.brisator.vpn.util

import com.ellerix.vpncore.util.UserManager

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object EncryptUtils {

    // $sign=sha1(“{$userToken}”.”{$md5}”.”member_sign”);
    @JvmStatic
    fun getSign(md5: String): String {
        val token = UserManager.token
        val fin = "$token" + md5 + "member_sign"
        var result = ""
        try {
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(fin.toByteArray())
            val messageDigest = digest.digest()
            // Create Hex String
            val hexString = StringBuffer()
            for (b in messageDigest) {
                // Masking with 0xFF maps the signed byte to 0–255. Values below 16 get a leading
                // zero, so each byte is two hex characters and the result is 40 characters in all.
                val shaHex = Integer.toHexString(b.toInt() and 0xFF)
                if (shaHex.length < 2) {
                    hexString.append(0)
                }
                hexString.append(shaHex)
            }
            result = hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return result.uppercase()
    }
}
