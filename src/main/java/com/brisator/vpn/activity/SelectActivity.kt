/*
 * Lists proxy nodes parsed from the JSON "NODE_LIST" extra and lets the user re-sort them by
 * measured delay. The speed button takes the first group name from the bridge and runs a health
 * check on it. It then re-reads that group sorted by delay and refills `dataLists` in place before
 * notifying the adapter. `proxyLists` is kept as a copy that mirrors `dataLists` after each load.
 */
package com.brisator.vpn.activity

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.model.ProxySort
import com.brisator.vpn.adapter.NodeAdapter
import com.brisator.vpn.databinding.ActivitySelectBinding
import com.brisator.vpn.model.ProxyModel
import com.brisator.vpn.model.SelectorModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.json.JSONArray

class SelectActivity : BasicActivity<ActivitySelectBinding>() {

    var proxyLists = ArrayList<ProxyModel>()
    lateinit var dataLists: ArrayList<ProxyModel>

    override fun getViewBinding(): ActivitySelectBinding {
          return ActivitySelectBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Without the extra, `initView` returns before `dataLists` is assigned or the button is
        // wired.
        val data = intent.getStringExtra("NODE_LIST") ?: return
        val bean = Gson().fromJson(data, SelectorModel::class.java)
        dataLists = bean.proxies
        proxyLists.addAll(dataLists)
        Log.d("SelectActivity", "initView: dataLists = $proxyLists")
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        // The adapter receives `dataLists` itself, which is why the reload below clears and
        // refills that list instead of assigning a new one.
        val adapter = NodeAdapter(this, dataLists)
        mBinding.rvList.adapter = adapter

        mBinding.btnSpeed.setOnClickListener {
            lifecycleScope.launch {
                val result = Bridge.nativeQueryGroupNames(true)
                val jsonArray = JSONArray(result)
                // Only the first group name is used; an empty array makes `getString(0)` throw a
                // `JSONException`.
                val selectedGroup = jsonArray.getString(0)
                YLog.e("healthCheck: $selectedGroup ")
                // The reload waits until the delays have been measured.
                CompletableDeferred<Unit>().also { Bridge.nativeHealthCheck(it, selectedGroup) }.await()
                // Reload the group with its proxies sorted by delay
                val proxyDataRaw = Bridge.nativeQueryGroup(selectedGroup, ProxySort.Delay.name)
                val groupDataJson = Gson().fromJson(proxyDataRaw, SelectorModel::class.java)
                val list = groupDataJson.proxies
                // `dataLists` is refilled first, then `proxyLists` is copied from it, so both end
                // with the delay-sorted entries.
                dataLists.clear()
                dataLists.addAll(list)
                proxyLists.clear()
                proxyLists.addAll(dataLists)
                adapter.notifyDataSetChanged()
            }

        }
    }
}
