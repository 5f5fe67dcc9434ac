package com.ellerix.vpncore.config

import android.app.Application
import android.content.Context

/**
 * The Application of the VPN core. The app's own Application extends it, sets [context] in
 * onCreate and overrides [dealLogout], which the HTTP layer calls when the backend ends the session.
 */
open class ServiceApplication : Application() {
    companion object {
        lateinit var context: Context
        val ct: Context get() = context
    }

    open fun dealLogout() {
    }
}
