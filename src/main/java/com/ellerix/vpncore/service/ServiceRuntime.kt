/*
 * Drives a running core for a service. start registers the stop receiver, announces the start, and
 * launches loops for the user module, traffic figures and trial time. stop undoes this. The
 * running flag turns repeated calls into no-ops, and because stop cancels the scope for good, one
 * runtime serves a single start.
 */
package com.ellerix.vpncore.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.bean.MessageBean
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.common.config.Vpn
import com.ellerix.vpncore.common.constants.Intents
import com.ellerix.vpncore.service.clash.module.UserModule
import com.ellerix.vpncore.service.util.sendBroadcastSelf
import com.ellerix.vpncore.util.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * What ClashService and TunService share once the core runs: the state told to
 * Vpn.iVpnStateListenter, EventBus and the vpnState broadcast, the speeds each second, the trial
 * clock, UserModule, and the stop request (Intents.ACTION_CLASH_REQUEST_STOP).
 */
internal class ServiceRuntime(private val service: Service, private val stopCore: () -> Unit) {
    /**
     * The main dispatcher runs the loops' listener calls on the main thread. SupervisorJob keeps
     * one failed loop from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Makes duplicate calls do nothing, such as a stop request arriving after the trial has
     * already stopped the run.
     */
    private var running = false

    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            YLog.e("stop requested")
            stop()
        }
    }

    /** Keeps the service in the foreground, as a service started with startForegroundService must. */
    fun foreground() {
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; creating one with an existing id again does not
            // duplicate it.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, "VPN", NotificationManager.IMPORTANCE_LOW)
            )
        }
        @Suppress("DEPRECATION")
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(service, CHANNEL) else Notification.Builder(service)
        val notification = builder
            .setSmallIcon(service.applicationInfo.icon)
            .setContentTitle(service.applicationInfo.loadLabel(service.packageManager))
            .setOngoing(true)
            .build()
        service.startForeground(NOTIFICATION_ID, notification)
    }

    fun start(dns: String?) {
        if (running) return
        running = true
        Vpn.service = service
        val filter = IntentFilter(Intents.ACTION_CLASH_REQUEST_STOP)
        // From API 33 a receiver must declare whether it is exported; not exported means only the
        // app itself can request the stop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            service.registerReceiver(stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            service.registerReceiver(stopReceiver, filter)
        }
        Vpn.iVpnStateListenter?.start()
        EventBus.getDefault().post(MessageBean(MessageBean.vpnServiceStart))
        report("start")
        Vpn.iVpnStateListenter?.dns(dns)

        val userModule = UserModule(service)
        scope.launch { userModule.run() }
        scope.launch {
            // When receiveEvent returns, the run stops.
            userModule.receiveEvent()
            YLog.e("user logged out")
            stop()
        }
        scope.launch {
            while (true) {
                // Each query packs two 32-bit figures into one Long, high half passed first: for
                // 0x0000000500000003 the listener gets the scaled 5, then 3.
                val now = Bridge.nativeQueryTrafficNow()
                val total = Bridge.nativeQueryTrafficTotal()
                Vpn.iVpnStateListenter?.running(
                    trafficString(scaleTraffic(now ushr 32)),
                    trafficString(scaleTraffic(now and 0xFFFFFFFFL)),
                    trafficString(scaleTraffic(total ushr 32)),
                    trafficString(scaleTraffic(total and 0xFFFFFFFFL))
                )
                delay(1000)
            }
        }
        // Trial time: a user who is not VIP spends one second of it each second while connected.
        scope.launch {
            while (true) {
                // The delay comes first, so time is charged only after a full second connected.
                delay(1000)
                if (UserManager.isVip()) continue
                // With 3 seconds left, the ticks store 2, 1 and 0, and the third tick stops the
                // run; a stored 0 stops it after the first second.
                val time = UserManager.getRemainTime() - 1
                UserManager.setRemainTime(maxOf(time, 0))
                if (time <= 0) {
                    // stop cancels this scope, but the coroutine runs on until its next
                    // suspension, so the dialog event is still posted.
                    stop()
                    EventBus.getDefault().post(MessageBean(MessageBean.showTrialDialog))
                }
            }
        }
    }

    fun stop() {
        if (!running) return
        running = false
        // Cancelled first so no loop keeps running against a stopped core; a cancelled scope
        // cannot launch again.
        scope.cancel()
        service.unregisterReceiver(stopReceiver)
        stopCore()
        Vpn.service = null
        Vpn.iVpnStateListenter?.stop()
        EventBus.getDefault().post(MessageBean(MessageBean.vpnServiceEnd))
        report("stop")
        // stopForeground(true) also removes the notification. In ClashService, stopSelf leads to
        // onDestroy, whose second stop call is a no-op.
        service.stopForeground(true)
        service.stopSelf()
    }

    private fun report(state: String) {
        service.sendBroadcastSelf(Intent(Vpn.ACTION_VPN_STATE).putExtra("vpnState", state))
    }

    companion object {
        private const val CHANNEL = "vpn"
        private const val NOTIFICATION_ID = 1
    }
}
