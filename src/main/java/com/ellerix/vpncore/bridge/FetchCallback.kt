/*
 * Callback receiving JSON status reports and a completion call with a nullable error string.
 */
package com.ellerix.vpncore.bridge

import androidx.annotation.Keep

@Keep
interface FetchCallback {
    fun report(statusJson: String?)

    fun complete(error: String?)
}
