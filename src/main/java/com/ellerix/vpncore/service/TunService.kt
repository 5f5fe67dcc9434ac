/*
 * Builds and holds the VPN interface that feeds the native core. onStartCommand goes foreground,
 * then builds a tun with a fixed /30 address, a default IPv4 route and one DNS server, limits it
 * to the stored packages, and passes the descriptor to Bridge before starting the runtime with the
 * DNS address. The lambda given to ServiceRuntime stops the native side first, then closes and
 * forgets the descriptor, so a later start can build a new one. onRevoke and onDestroy both go
 * through runtime.stop.
 */
package com.ellerix.vpncore.service

import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.ParcelFileDescriptor
import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.service.store.ServiceStore
import java.net.InetAddress

/** Runs the core behind a VPN interface that carries the apps of ServiceStore.accessControlPackages. */
class TunService : VpnService() {
    private var tun: ParcelFileDescriptor? = null
    private val runtime = ServiceRuntime(this) {
        Bridge.nativeStopTun()
        tun?.close()
        tun = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        runtime.foreground()
        // A second start while an interface is open only renews the foreground state; no second
        // tun is built.
        if (tun != null) return START_NOT_STICKY
        val builder = Builder()
            .setSession(applicationInfo.loadLabel(packageManager).toString())
            .setMtu(MTU)
            .addAddress(InetAddress.getByName(ADDRESS), 30)
            .addRoute(InetAddress.getByName("0.0.0.0"), 0)
            .addDnsServer(InetAddress.getByName(DNS))
        val packages = ServiceStore(this).accessControlPackages
        // With no choice made every app goes through the VPN but this one, whose own requests go out
        // directly.
        if (packages.isEmpty()) {
            builder.addDisallowedApplication(packageName)
        }
        for (name in packages) {
            // A name that is not installed is logged and skipped, so the other packages are still
            // routed.
            try {
                builder.addAllowedApplication(name)
            } catch (e: PackageManager.NameNotFoundException) {
                YLog.e("not installed: $name")
            }
        }
        val established = builder.establish()
        if (established == null) {
            // No VPN consent (or it was revoked): nothing can run.
            YLog.e("establish failed")
            stopSelf()
            return START_NOT_STICKY
        }
        tun = established
        // Only the raw fd number is handed over; tun keeps the ParcelFileDescriptor, which the
        // runtime lambda closes after nativeStopTun.
        Bridge.nativeStartTun(established.fd)
        runtime.start(DNS)
        return START_NOT_STICKY
    }

    override fun onRevoke() {
        runtime.stop()
    }

    override fun onDestroy() {
        runtime.stop()
        super.onDestroy()
    }

    companion object {
        /**
         * The /30 prefix gives a block of four addresses that holds both ADDRESS and DNS, the DNS
         * server being the next host after the interface address.
         */
        private const val MTU = 9000
        private const val ADDRESS = "172.19.0.1"
        private const val DNS = "172.19.0.2"
    }
}
