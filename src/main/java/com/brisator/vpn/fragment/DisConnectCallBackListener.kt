/*
 * Handles the confirm button of a disconnect dialog on the home page. It logs and reports an
 * analytics event, broadcasts a stop request within the app, and then moves the view model to the
 * disconnected state.
 */
package com.brisator.vpn.fragment

import android.content.Context
import android.content.Intent
import android.util.Log
import com.ellerix.vpncore.common.constants.Intents
import com.ellerix.vpncore.service.util.sendBroadcastSelf
import com.brisator.vpn.dialog.CommonDialog
import com.umeng.analytics.MobclickAgent

class DisConnectCallBackListener(private val fragment: HomePageFragment) : CommonDialog.CallBackListener {
    override fun clickConfirm() {
        val context: Context = fragment.requireContext()
        Log.v("umeng", "添加事件:disconnect_clicks   map:null")
        MobclickAgent.onEvent(context, "disconnect_clicks")
        // The stop broadcast is sent regardless of the current state.
        fragment.requireContext().sendBroadcastSelf(Intent(Intents.ACTION_CLASH_REQUEST_STOP))
        // 2 = connected, 0 = disconnected
        if (fragment.vm.connectStateLD.value == 2) {
            // Only a connected state is reset here; any other state value is left unchanged.
            fragment.vm.setConnectState(0)
        }
    }
    /**
     * Cancelling does nothing, so the connection keeps running.
     */
    override fun clickCancel() {}
}
