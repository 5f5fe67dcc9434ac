/*
 * Broadcast actions that the VPN core's components send and receive.
 */
package com.ellerix.vpncore.common.constants

object Intents {
    const val ACTION_CLASH_REQUEST_STOP = "com.ellerix.vpncore.intent.action.CLASH_REQUEST_STOP"
    const val ACTION_SERVICE_RECREATED = "com.ellerix.vpncore.intent.action.SERVICE_RECREATED"
}
