/*
 * Wraps the private preferences file named service. The access-control set is copied on read and
 * on write, so callers never hold the set stored inside SharedPreferences.
 */
package com.ellerix.vpncore.service.store

import android.content.Context

/** Settings the VPN service reads when it starts. */
class ServiceStore(context: Context) {
    private val preferences = context.getSharedPreferences("service", Context.MODE_PRIVATE)

    /** Packages routed through the VPN; empty routes every app. */
    var accessControlPackages: Set<String>
        get() = preferences.getStringSet("access_control_packages", null)?.toSet() ?: emptySet()
        set(value) {
            preferences.edit().putStringSet("access_control_packages", value.toSet()).apply()
        }
}
