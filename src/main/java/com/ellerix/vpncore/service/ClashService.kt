/*
 * A started, unbound service that hands its whole life to ServiceRuntime, with an empty stopCore
 * callback.
 */
package com.ellerix.vpncore.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Runs the core without a VPN interface. */
class ClashService : Service() {
    private val runtime = ServiceRuntime(this) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        runtime.foreground()
        runtime.start(null)
        // Not sticky, so the system does not restart it after killing the process.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        runtime.stop()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
