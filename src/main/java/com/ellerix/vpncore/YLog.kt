/*
 * Logs any value, including null, at error level, and falls back to standard error if Android
 * logging throws.
 */
package com.ellerix.vpncore

import android.util.Log

object YLog {

    @JvmStatic
    fun e(text: Any?) {
        val content = text?.toString() ?: "null"
        try {
            Log.e("ClashForAndroid", content)
        } catch (e: Exception) {
            System.err.println("ClashForAndroid" + ": " + content)
        }
    }

}
