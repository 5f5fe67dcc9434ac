/*
 * Turns a logout request into a userLogoutClose module event. run first clears old signals, then
 * emits the event at once if the app is neither the ad version nor logged in. Otherwise it polls
 * the shared companion queue until sendLogOutMessage adds 0.
 */
package com.ellerix.vpncore.service.clash.module

import android.app.Service
import android.util.Log

import com.dravorix.utils.utils.MyLog
import com.ellerix.vpncore.util.UserManager

import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.delay

class UserModule(service: Service) : Module<UserModule.userLogoutClose>(service){
    object userLogoutClose

    override suspend fun run() {
        // Old logout signals are dropped so that they cannot close a new run right away.
        queue.clear()
        MyLog.d("UserModule","user module thread name is ${Thread.currentThread().name}")
        if (!UserManager.isADVersion() && !UserManager.isLogin()){
            MyLog.d("UserModule","UserModule isLogin == false")
            enqueueEvent(userLogoutClose)
            return
        }

        // Poll for a logout signal, waiting 100 ms whenever the queue is empty
        while (true){
            val tick = queue.poll()
            if (tick == null){
                delay(100L)
                continue
            }
            MyLog.d("UserModule","queue = $queue")
            // Only 0 ends the loop; any other value is taken off the queue and ignored.
            if (tick == 0){
                enqueueEvent(userLogoutClose)
                break
            }
        }
    }

    companion object {
        @JvmField
        val queue = LinkedBlockingQueue<Int>()

        fun sendLogOutMessage(){
            // Element 1 of the stack trace is the caller of sendLogOutMessage, so the log shows
            // who asked for the logout.
            Log.d("UserModule","sendLogOutMessage: stack = ${RuntimeException().stackTrace[1]}")
            queue.add(0)
        }
    }
}
