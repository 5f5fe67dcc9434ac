/*
 * Loads the config stored under SAVE_INFO_PATH_SELF, passing a LoadSelfConfigAction for the same
 * path as the Boolean callback of LocalConfigUtil.loadLocalConfig.
 */
package com.brisator.vpn.activity

import com.ellerix.vpncore.config.Constants
import com.brisator.vpn.util.LocalConfigUtil

internal class LoadSelfConfigCoroutine(
    private val activity: SelectLineActivity
) {
    suspend operator fun invoke() {
        val savePath = Constants.SAVE_INFO_PATH_SELF
        LocalConfigUtil.loadLocalConfig(
            activity, savePath, LoadSelfConfigAction(savePath, activity)::invoke
        )
    }
}
