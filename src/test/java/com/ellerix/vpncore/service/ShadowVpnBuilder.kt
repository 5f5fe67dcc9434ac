/*
 * Each recording call returns the real Builder, so chained builder calls go on working. The lists
 * live in the companion, so a test can read them after the service has run. Robolectric calls the
 * Resetter between tests, so the lists start empty each time.
 */
package com.ellerix.vpncore.service

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import java.io.File

/**
 * Robolectric plays no VPN: this shadow of VpnService.Builder records the apps the service gives it
 * and establishes a plain file in place of the interface.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    lateinit var real: VpnService.Builder

    @Implementation
    fun addAllowedApplication(packageName: String): VpnService.Builder {
        allowed += packageName
        return real
    }

    @Implementation
    fun addDisallowedApplication(packageName: String): VpnService.Builder {
        disallowed += packageName
        return real
    }

    @Implementation
    fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)

    companion object {
        val allowed = mutableListOf<String>()
        val disallowed = mutableListOf<String>()

        @Resetter
        @JvmStatic
        fun reset() {
            allowed.clear()
            disallowed.clear()
        }
    }
}
