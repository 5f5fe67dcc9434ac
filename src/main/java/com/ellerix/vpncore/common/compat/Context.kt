/*
 * Two API-level shims: one names the current process, the other starts a service that will go to
 * the foreground.
 */
package com.ellerix.vpncore.common.compat

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process

fun getCurrentProcessName(context: Context): String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()?.let { return it }
    }
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Before API 28, the running processes are searched for this pid; if none matches, the package
    // name is returned.
    return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        ?: context.packageName
}

fun Context.startForegroundServiceCompat(intent: Intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        startForegroundService(intent)
    } else {
        startService(intent)
    }
}
