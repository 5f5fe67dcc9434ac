/*
 * Handles the result of reading the saved self config. When the Boolean is false, it shows a
 * failure toast and hides loading. When it is true, it copies the config into SAVE_INFO_PATH,
 * loads it into Clash and enables node loading.
 */
package com.brisator.vpn.activity

import android.util.Log
import com.ellerix.vpncore.Clash
import com.ellerix.vpncore.config.Constants
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlin.io.copyTo
import kotlinx.coroutines.launch

internal class LoadSelfConfigAction(
    private val savePath: String, private val activity: SelectLineActivity
) {

    /**
     * Copy or load failures are not caught here, so they reach the caller.
     */
    suspend operator fun invoke(autoLoad: Boolean) {
        if (!autoLoad) {
            // Launched rather than awaited, so hideLoading runs right away.
            activity.lifecycleScope.launch {
                ShowToastAction(activity).invoke()
            }

            activity.hideLoading()
            return
        }

        val file = File("$savePath/config.yaml")
        Log.d("SelectLineActivity", "complete: file.exists =" + file.exists())
        // The self config is copied into SAVE_INFO_PATH, over any config already there.
        file.copyTo(File("${Constants.SAVE_INFO_PATH}config.yaml"), true)
        Clash.load(File(savePath)).await()
        activity.vm.setCanLoadNode()
    }
}
