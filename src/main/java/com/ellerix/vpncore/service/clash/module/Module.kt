/*
 * Events go into an unlimited channel, so enqueueEvent neither blocks nor drops while the channel
 * is open, and receiveEvent suspends until one arrives, giving them back in the order they were
 * enqueued.
 */
package com.ellerix.vpncore.service.clash.module

import android.app.Service
import kotlinx.coroutines.channels.Channel

/**
 * A piece of work the VPN service runs beside the core. [run] does the work; the events it enqueues
 * are taken by the service through [receiveEvent].
 */
abstract class Module<E>(val service: Service) {
    private val events = Channel<E>(Channel.UNLIMITED)

    abstract suspend fun run()

    protected fun enqueueEvent(event: E) {
        events.trySend(event)
    }

    suspend fun receiveEvent(): E = events.receive()
}
