/*
 * Shares the VPN service's state across the process through mutable static fields, which JvmField
 * exposes to Java as plain fields.
 */
package com.ellerix.vpncore.common.config

import android.app.Service
import com.ellerix.vpncore.service.able.IVpnStateListenter

object Vpn {
    /** Broadcast by the VPN service when it starts and stops, with the extra "vpnState". */
    const val ACTION_VPN_STATE = "com.ellerix.vpncore.intent.action.VPN_STATE"

    /** Told of the VPN service's state; set by the screen that shows it. */
    @JvmField
    var iVpnStateListenter: IVpnStateListenter? = null

    /** The VPN service while it runs, else null. */
    @JvmField
    var service: Service? = null
}
