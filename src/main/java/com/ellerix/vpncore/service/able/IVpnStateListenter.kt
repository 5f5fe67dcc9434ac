/*
 * Declares the callbacks only; every text passed to dns and running is nullable, so an
 * implementation must accept null for each.
 */
package com.ellerix.vpncore.service.able

/**
 * What the VPN service tells the screen: started, the DNS server it uses, the speeds and totals once
 * a second while running ("1.50 MB/s"), and stopped.
 */
interface IVpnStateListenter {
    fun start()

    fun dns(address: String?)

    fun running(uploading: String?, downloading: String?, uploaded: String?, downloaded: String?)

    fun stop()
}
