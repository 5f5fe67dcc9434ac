/*
 * Lazily opens the private VPNUtil preferences through MyApplication.context and caches one editor
 * that all callers share.
 */
package com.brisator.vpn.util

import android.content.Context
import android.content.SharedPreferences

import com.brisator.vpn.MyApplication

object VPNSPUtil {
    val sp: SharedPreferences by lazy {
        MyApplication.context.getSharedPreferences(
            "VPNUtil",
            Context.MODE_PRIVATE
        )
    }
    val editor by lazy {
        sp.edit() }
}
