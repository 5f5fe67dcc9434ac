/*
 * Reads screen settings from the private "ui" SharedPreferences file. enableVpn is read again on
 * every access and is true when no value is stored.
 */
package com.brisator.vpn.util

import android.content.Context

/** Settings of the app's screens. */
class UiStore(context: Context) {
    private val preferences = context.getSharedPreferences("ui", Context.MODE_PRIVATE)

    /** True runs the VPN (TunService); false runs the core alone (ClashService). */
    val enableVpn: Boolean
        get() = preferences.getBoolean("enable_vpn", true)
}
