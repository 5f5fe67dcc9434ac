/*
 * Bridges config loading to coroutines: the native call is handed the deferred to complete, so
 * callers await that instead of a return value.
 */
package com.ellerix.vpncore

import com.ellerix.vpncore.bridge.Bridge
import kotlinx.coroutines.CompletableDeferred
import java.io.File

object Clash {
    /**
     * Loads [path]/config.yaml into the core. The result completes once it is loaded, or with a
     * ClashException when the config cannot be read.
     */
    fun load(path: File): CompletableDeferred<Unit> {
        val completable = CompletableDeferred<Unit>()
        Bridge.nativeLoad(completable, path.absolutePath)
        return completable
    }
}
