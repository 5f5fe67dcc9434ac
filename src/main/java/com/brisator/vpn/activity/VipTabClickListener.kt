/*
 * Switches the screen to the VIP node set in the same way as the ordinary tab. The VIP config.yaml
 * is copied over the active config, loaded into Clash and followed by setCanLoadNode, with loading
 * hidden on any exception. Meanwhile the tab colours swap, Constants.isSelectVipNode becomes true,
 * and the indicator line animates to an offset computed from both tabs' on-screen positions.
 */
package com.brisator.vpn.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.ellerix.vpncore.Clash
import com.ellerix.vpncore.config.Constants
import com.brisator.vpn.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File

class VipTabClickListener(private val activity: SelectLineActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showLoading()
        activity.lifecycleScope.launch {
            try {
                val file = File(Constants.SAVE_INFO_PATH_VIP + "config.yaml")
                Log.d("SelectLineActivity", "complete: file.exists =" + file.exists())
                // The file is not checked before copying. A missing source throws, and the catch
                // hides loading.
                file.copyTo(File(Constants.SAVE_INFO_PATH + "config.yaml"), true)
                Clash.load(File(Constants.SAVE_INFO_PATH_VIP)).await()
                activity.vm.setCanLoadNode()
            } catch (e: Exception) {
                e.printStackTrace()
                activity.hideLoading()
            }
        }
        activity.mBinding.tvVip.setTextColor(activity.getColor(R.color.white))
        activity.mBinding.tvOrdinary.setTextColor(activity.getColor(R.color.color_8e8e93))
        var vLineX = 0F
        // getLocationOnScreen fills index 0 with x and index 1 with y, and only x is used.
        val vipLocation = IntArray(2)
        activity.mBinding.tvVip.getLocationOnScreen(vipLocation)
        val ordinaryLocation = IntArray(2)
        activity.mBinding.tvOrdinary.getLocationOnScreen(ordinaryLocation)
        // Move the tab indicator under the VIP tab, depending on layout direction
        if (TextUtils.getLayoutDirectionFromLocale(activity.resources.configuration.locale) == View.LAYOUT_DIRECTION_RTL) {
            // In RTL the offset is the distance between the two tab centres. For example, VIP at
            // x=100 and ordinary at x=400, both 200 wide, give 200 - 500 = -300.
            vLineX = ((vipLocation[0] + activity.mBinding.tvVip.width / 2) -
                    (ordinaryLocation[0] + activity.mBinding.tvOrdinary.width / 2)).toFloat()
        } else {
            vLineX = ((vipLocation[0] + activity.mBinding.tvOrdinary.width) / 2 - (activity.mBinding.vLine.width / 2)).toFloat()
        }
        activity.mBinding.vLine.animate().translationX(vLineX).start()
        Constants.isSelectVipNode = true
    }
}
