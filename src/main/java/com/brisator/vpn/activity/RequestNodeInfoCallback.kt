/*
 * Handles the self node response: a non-null address is saved under SAVE_Self_URL_KEY and, unless
 * a VIP node is selected, passed to myLoad.
 */
package com.brisator.vpn.activity

import android.util.Log
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.brisator.vpn.bean.GetConfigBean

internal class RequestNodeInfoCallback(private val activity: SelectLineActivity) :
    (GetConfigBean?) -> Unit {

    override fun invoke(it: GetConfigBean?) {
        Log.d("SelectLineActivity", "request self NodeInfo: it = $it")
        // A null bean or a null address does nothing.
        it?.address?.let { url ->
            SpUtils.setParam(Constants.SAVE_Self_URL_KEY, url)
            if (!Constants.isSelectVipNode) {
                activity.myLoad(url, true)
            }
        }
    }
}
