/*
 * Receives native fetch events. A status mentioning Verifying stores SAVE_INFO_PATH with SpUtils.
 * Completion passes the error, or null on success, to MyLoadCompleteAction.
 */
package com.brisator.vpn.activity

import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.bridge.FetchCallback
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import androidx.lifecycle.lifecycleScope
import kotlin.text.contains
import kotlinx.coroutines.launch

internal class MyLoadFetchCallback(
    private val activity: SelectLineActivity, private val savePath: String
) : FetchCallback {
    override fun report(statusJson: String?) {
        YLog.e("statusJson = $statusJson")
        // A null status fails the == true check, so nothing is saved.
        if (statusJson?.contains("Verifying") == true) {
            SpUtils.setParam("SAVE_INFO_PATH_NAME", Constants.SAVE_INFO_PATH)
        }
    }

    override fun complete(error: String?) {
        // The follow-up runs in the activity's lifecycleScope, so it is tied to the activity's
        // lifecycle.
        activity.lifecycleScope.launch {
            MyLoadCompleteAction(error, activity, savePath).invoke()
        }
    }
}
