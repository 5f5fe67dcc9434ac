/*
 * Holds the Application for code without a Context, and an IO-dispatcher scope whose SupervisorJob
 * keeps one failed child from cancelling the others.
 */
package com.ellerix.vpncore.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The running Application, set by the app in attachBaseContext, and a process-wide coroutine
 * scope that the app cancels when it goes.
 */
object Global : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    lateinit var application_: Application

    val application: Application
        get() = application_
}
