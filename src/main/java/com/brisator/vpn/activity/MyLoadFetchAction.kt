/*
 * Starts the native fetch and validation of url into savePath, with MyLoadFetchCallback receiving
 * the status reports and the completion.
 */
package com.brisator.vpn.activity

import com.ellerix.vpncore.bridge.Bridge

internal class MyLoadFetchAction(
    private val savePath: String, private val url: String, private val activity: SelectLineActivity
) {
    suspend operator fun invoke() {
        Bridge.nativeFetchAndValid(
            MyLoadFetchCallback(activity, savePath), savePath, url, true
        )
    }
}
