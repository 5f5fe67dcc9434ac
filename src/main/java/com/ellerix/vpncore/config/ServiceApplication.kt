/*
 * A base Application that publishes itself through a static context in onCreate and offers an
 * overridable logout hook, which does nothing by default.
 */
package com.ellerix.vpncore.config

import android.app.Application
import android.content.Context

/**
 * The Application of the VPN core. It keeps itself as [context] once created; the app's own
 * Application extends it and overrides [dealLogout], which the HTTP layer calls when the backend
 * ends the session.
 */
open class ServiceApplication : Application() {
    companion object {
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    open fun dealLogout() {
    }
}
