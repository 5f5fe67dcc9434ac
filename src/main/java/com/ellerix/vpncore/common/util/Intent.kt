package com.ellerix.vpncore.common.util

import android.content.Intent
import com.ellerix.vpncore.common.Global
import kotlin.reflect.KClass

/** An explicit intent for this component class of the app. */
val KClass<*>.intent: Intent
    get() = Intent(Global.application, this.java)
