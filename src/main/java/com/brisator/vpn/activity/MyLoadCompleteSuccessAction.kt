/*
 * Callback for the local fallback after a failed fetch, with the same steps as
 * LoadSelfConfigAction. False shows the failure toast and hides loading. True copies the config
 * into SAVE_INFO_PATH, loads it into Clash and enables node loading.
 */
package com.brisator.vpn.activity

import android.util.Log
import com.ellerix.vpncore.Clash
import com.ellerix.vpncore.config.Constants
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch

internal class MyLoadCompleteSuccessAction(
    private val savePath: String, private val activity: SelectLineActivity
) {

    suspend operator fun invoke(autoLoad: Boolean) {

        if (!autoLoad) {
            activity.lifecycleScope.launch {
                ShowToastAction(activity).invoke()
            }

            activity.hideLoading()
            return
        }

        val file = File("$savePath/config.yaml")
        Log.d("SelectLineActivity", "complete: file.exists =" + file.exists())
        // Unlike MyLoadCompleteAction, this copy and load are not wrapped in a try, so failures
        // reach the caller.
        file.copyTo(File("${Constants.SAVE_INFO_PATH}config.yaml"), true)
        Clash.load(File(savePath)).await()
        activity.vm.setCanLoadNode()
    }
}
