package com.brisator.vpn.util

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope as ownerScope

/** The owner's coroutine scope, cancelled when its lifecycle is destroyed (lifecycle-runtime-ktx). */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = ownerScope
