/*
 * Runs after a remote fetch completes, and switches node loading off first. On an error, it falls
 * back to the config saved at the same path through MyLoadCompleteSuccessAction. On success, it
 * copies the fetched config into SAVE_INFO_PATH and loads it into Clash.
 */
package com.brisator.vpn.activity

import android.util.Log
import com.ellerix.vpncore.Clash
import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.config.Constants
import com.brisator.vpn.util.LocalConfigUtil
import java.io.File
import kotlin.io.copyTo

internal class MyLoadCompleteAction(
    private val error: String?, private val activity: SelectLineActivity, private val savePath: String
) {

    suspend operator fun invoke() {
        YLog.e("error = $error")
        // Node loading stays disabled until setCanLoadNode runs after a successful load.
        activity.vm.isCanLoadNodeMLD.postValue(false)

        // Fetching failed: fall back to the locally saved config
        if (error != null) {
            LocalConfigUtil.loadLocalConfig(
                activity, savePath, MyLoadCompleteSuccessAction(savePath, activity)::invoke
            )
            return
        }

        try {
            val file = File("$savePath/config.yaml")
            Log.d("SelectLineActivity", "complete: file.exists =" + file.exists())
            // SAVE_INFO_PATH must end with a separator; a config already there is replaced.
            file.copyTo(File("${Constants.SAVE_INFO_PATH}config.yaml"), true)
            Clash.load(File(savePath)).await()
            activity.vm.setCanLoadNode()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.hideLoading()
        }
    }
}
