/*
 * Reacts to a true value from an observed Boolean by waiting 500 ms on the activity's lifecycle
 * scope, hiding the loading indicator and reading group names from the native bridge. It takes the
 * first group name, queries that group's proxies sorted by delay, parses them with Gson, and
 * passes them through the activity's dealNodeInfo, filterProxyLists and dealDelay before replacing
 * proxyLists and notifying the adapter.
 */
package com.brisator.vpn.activity

import android.util.Log
import androidx.lifecycle.Observer
import com.dravorix.utils.utils.MyLog
import com.google.gson.Gson
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.model.ProxySort
import com.brisator.vpn.model.SelectorModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray

class CanLoadNodeObserver(private val activity: SelectLineActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            MyLog.d(
                "SelectLineActivity",
                "isCanLoadNode"
            )
            activity.lifecycleScope.launch {
                delay(500)
                // Hidden in the same turn of the main thread that fills the list below.
                activity.hideLoading()
                val selector = Bridge.nativeQueryGroupNames(true)
                MyLog.d(
                    "SelectLineActivity",
                    "selector = $selector"
                )
                // A result of three characters or fewer is skipped, leaving the current list and
                // adapter unchanged.
                if (selector.length <= 3) {
                    return@launch
                }
                // Exceptions from the native query, the JSON array or Gson parsing are printed and
                // swallowed, and they happen before proxyLists is cleared.
                try {
                    val listStr = Bridge.nativeQueryGroup(
                        JSONArray(selector).getString(
                            0
                        ), ProxySort.Delay.name
                    )
                    Log.d(
                        "SelectLineActivity",
                        "loadNodeInfo: listStr = $listStr"
                    )
                    val list = Gson().fromJson(
                        listStr, SelectorModel::class.java
                    ).proxies
                    activity.proxyLists.clear()
                    // The raw proxies go through dealNodeInfo first, then filterProxyLists, then
                    // dealDelay, and only the final result is added.
                    activity.proxyLists.addAll(
                        activity.dealDelay(
                            activity.filterProxyLists(
                                activity.dealNodeInfo(list)
                            ),

                            )
                    )
                    MyLog.d(
                        "SelectLineActivity",
                        "list = $list"
                    )
                    activity.listSelectAdapter.notifyDataSetChanged()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
