/*
 * Contract for finding the UID that owns a connection, given protocol and endpoints, and for
 * marking sockets by descriptor.
 */
package com.ellerix.vpncore.bridge

import androidx.annotation.Keep
import java.net.MalformedURLException
import java.net.UnknownHostException

@Keep
interface TunInterface {
    @Throws(MalformedURLException::class, UnknownHostException::class)
    fun querySocketUid(protocol: Int, source: String?, target: String?): Int

    fun markSocket(fd: Int)
}
