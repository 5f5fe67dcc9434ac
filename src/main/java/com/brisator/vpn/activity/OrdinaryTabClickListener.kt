/*
 * Switches the line screen to the ordinary node set. It shows loading, then on the lifecycle scope
 * copies the cached self config.yaml over the one at SAVE_INFO_PATH, loads the self directory into
 * Clash and calls setCanLoadNode on the view model. Tab colours, the indicator and
 * Constants.isSelectVipNode change at once, before the coroutine finishes.
 */
package com.brisator.vpn.activity

import android.util.Log
import android.view.View
import com.ellerix.vpncore.Clash
import com.ellerix.vpncore.config.Constants
import com.brisator.vpn.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File

class OrdinaryTabClickListener(private val activity: SelectLineActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showLoading()
        activity.lifecycleScope.launch {
            val file = File(Constants.SAVE_INFO_PATH_SELF + "config.yaml")
            Log.d("SelectLineActivity", "complete: file.exists =" + file.exists())
            // Without a cached self config nothing is loaded and loading is hidden, but the tab
            // still switches below.
            if (!file.exists()) {
                Log.d("SelectLineActivity", "loadSelfNodeByCache: file not exist")
                activity.hideLoading()
                return@launch
            }
            try {
                // Any failure here hides the loading indicator. On success, loading stays until the
                // node list is loaded.
                file.copyTo(File(Constants.SAVE_INFO_PATH + "config.yaml"), true)
                Clash.load(File(Constants.SAVE_INFO_PATH_SELF)).await()
                activity.vm.setCanLoadNode()
            } catch (e: Exception) {
                e.printStackTrace()
                activity.hideLoading()
            }
        }
        activity.mBinding.tvVip.setTextColor(activity.getColor(R.color.color_8e8e93))
        activity.mBinding.tvOrdinary.setTextColor(activity.getColor(R.color.white))
        // A translation of 0 puts the indicator back at its laid-out position.
        activity.mBinding.vLine.animate().translationX(0f).start()
        Constants.isSelectVipNode = false
    }
}
