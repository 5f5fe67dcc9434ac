/*
 * Callback that receives each log payload as a nullable JSON string.
 */
package com.ellerix.vpncore.bridge

import androidx.annotation.Keep

@Keep
interface LogcatInterface {
    fun received(jsonPayload: String?)
}
