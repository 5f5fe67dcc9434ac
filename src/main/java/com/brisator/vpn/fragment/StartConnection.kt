/*
 * Moves the home page into the connecting state and reapplies any saved node selector to the core.
 * It then marks the view model as connected.
 */
package com.brisator.vpn.fragment

import android.util.Log
import com.dravorix.utils.utils.MyLog
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants

suspend fun HomePageFragment.startConnection() {
    toConnectingState()
    val selector = SpUtils.getParam("SAVE_INFO_SELECTOR", "") as String
    val name = SpUtils.getParam("SAVE_INFO_SELECTOR_NAME", "") as String
    MyLog.d("HomePageFragment", "selector = $selector, name = $name")
    // Restore the cached node selection
    if (selector != "" && name != "") {
        // Both saved values must be non-empty. They are then stored in Constants and patched into
        // the native bridge.
        Constants.selector = selector
        Constants.name = name
        Bridge.nativePatchSelector(selector, name)
    }

    Log.d("HomePageFragment", "start: 已经连接成功")
    // The connected state is set once the selector step finishes, with no connection result
    // checked in this function.
    vm.setConnectState(2)
}
