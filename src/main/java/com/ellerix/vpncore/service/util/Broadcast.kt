/*
 * Setting the package on the intent limits delivery to this app's receivers; the caller's intent
 * is changed in place.
 */
package com.ellerix.vpncore.service.util

import android.content.Context
import android.content.Intent

/** Sends [intent] as a broadcast that only this app's receivers get. */
fun Context.sendBroadcastSelf(intent: Intent) {
    sendBroadcast(intent.setPackage(packageName))
}
