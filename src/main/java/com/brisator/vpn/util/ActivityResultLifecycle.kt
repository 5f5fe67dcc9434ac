/*
 * Provides a throwaway LifecycleOwner that lives for exactly one call of use. It is created on
 * entry and resumed when the block invokes the supplied callback. It is destroyed on exit, so
 * anything registered against it lasts only while the block runs.
 */
package com.brisator.vpn.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Used to limit the lifetime of ActivityResultCaller registration.
 *
 */
class ActivityResultLifecycle : LifecycleOwner {
    val lifecycle: LifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycle

    init {
        lifecycle.currentState = Lifecycle.State.INITIALIZED
    }

    suspend fun <T> use(block: suspend (ActivityResultLifecycle, () -> Unit) -> T): T {
        try {
            lifecycle.currentState = Lifecycle.State.CREATED
            return block(this, this::markStarted)
        } finally {
            // NonCancellable lets the DESTROYED transition still run when the block ends through
            // coroutine cancellation.
            withContext(NonCancellable) {
                lifecycle.currentState = Lifecycle.State.DESTROYED
            }
        }
    }

    private fun markStarted() {
        lifecycle.currentState = Lifecycle.State.STARTED
        lifecycle.currentState = Lifecycle.State.RESUMED
    }
}
