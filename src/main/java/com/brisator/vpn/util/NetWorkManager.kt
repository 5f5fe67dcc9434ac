/*
 * Reports whether the device has a usable connection by checking the active network type. Mobile
 * counts as connected. Wi-Fi counts only if the radio is enabled and the Wi-Fi network reports
 * connected. Anything else counts as disconnected, including having no active network. A lazily
 * created shared instance is exposed through the companion.
 */
package com.brisator.vpn.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.brisator.vpn.MyApplication

class NetWorkManager {

    init {
        val cm = MyApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo != null) {
            cm.activeNetworkInfo?.type
        }
    }

    companion object {
        /**
         * PUBLICATION mode lets concurrent first callers each run the constructor, but only one
         * result is stored and handed to all of them.
         */
        val instance: NetWorkManager by lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
            NetWorkManager()
        }

        /**
         * 检测网络是否连接
         */
        fun isNetworkConnectedSystem(): Boolean {
            val context = MyApplication.context
            //获取手机所有连接管理对象
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            Log.d("NetWorkManager", "cm.activeNetworkInfo?.type = ${cm.activeNetworkInfo?.type}")
            val networkType = cm.activeNetworkInfo?.type
            // A null type means there is no active network, so it falls to the else branch and
            // yields false.
            return when (networkType) {
                ConnectivityManager.TYPE_MOBILE -> {
                    true
                }
                ConnectivityManager.TYPE_WIFI -> {

                    // 如果网络是连接的，且是wifi，还要判断wifi是否正常连通
                    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    // For example, when Wi-Fi is the active type but the radio is still enabling
                    // or disabling, this check fails and the method returns false.
                    if (wifiManager == null || wifiManager.wifiState != WifiManager.WIFI_STATE_ENABLED) {
                        // 如果wifi也关闭了的话，就认定为网络断开了
                        return false
                    }

                    // wifi 是开的，但是还要根据连接状态判断一下，是否是断开连接的
                    val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
                    val wifiNetworkInfo: NetworkInfo? = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

                    // A null NetworkInfo counts as not connected.
                    wifiNetworkInfo?.isConnected ?: false
                }
                else -> {
                    // touches the shared instance so it gets initialized
                    instance
                    false
                }

            }

        }


    }
}
