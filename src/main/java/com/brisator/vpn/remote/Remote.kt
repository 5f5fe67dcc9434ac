/*
 * Listens in the main process for ACTION_SERVICE_RECREATED and turns each broadcast into a
 * vpnServiceEnd MessageBean posted on the default EventBus. Nothing is received until launch
 * registers the receiver with the application context, and nothing here unregisters it.
 */
package com.brisator.vpn.remote

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.bean.MessageBean
import com.ellerix.vpncore.common.Global
import com.ellerix.vpncore.common.constants.Intents
import org.greenrobot.eventbus.EventBus

/**
 * The main process's side of the VPN service. A service process that was recreated has lost the
 * connection it ran, so the screens are told that the VPN ended.
 */
object Remote {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            YLog.e("service recreated")
            // onReceive runs on the main thread, so EventBus subscribers with the default posting
            // mode get the message on that thread.
            EventBus.getDefault().post(MessageBean(MessageBean.vpnServiceEnd))
        }
    }

    fun launch() {
        val filter = IntentFilter(Intents.ACTION_SERVICE_RECREATED)
        // From TIRAMISU the export flag is passed. RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Global.application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            Global.application.registerReceiver(receiver, filter)
        }
    }
}
