/*
 * Lets the user pick which installed apps go into the VPN's access-control package list, stored
 * through ServiceStore. initView loads the stored set into `selected` and wires up search. It then
 * builds an AppInfoModel for every installed package inside lifecycleScope and hands the list to
 * SelectAppAdapter on the UI thread. `apps` keeps the full list and `appInfoModels` is the list on
 * screen, so searching rebuilds appInfoModels from apps. Checkbox callbacks edit `selected`, and
 * finish() writes it back.
 */
package com.brisator.vpn.activity

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.service.store.ServiceStore
import com.brisator.vpn.adapter.SelectAppAdapter
import com.brisator.vpn.databinding.ActivitySelectAppBinding
import com.brisator.vpn.model.AppInfoModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectAppActivity :
    BasicActivity<ActivitySelectAppBinding>() {

    /**
     * Full, unfiltered app list, filled once after loading; the search filter always starts from
     * it.
     */
    val apps: ArrayList<AppInfoModel> = ArrayList()
    private lateinit var service: ServiceStore
    /**
     * Package names currently ticked; edits stay in memory until finish() saves the whole set.
     */
    lateinit var selected: MutableSet<String>

    override fun getViewBinding(): ActivitySelectAppBinding {
        return ActivitySelectAppBinding.inflate(layoutInflater)
    }

    override fun finish() {
        YLog.e("selected:${selected}")
        // Persist the chosen packages; they only take effect after the VPN restarts
        service.accessControlPackages = selected
        Toast.makeText(this, "配置需要重新启动vpn才生效哦！", Toast.LENGTH_SHORT).show()
        super.finish()
    }

    override fun initView() {
        mBinding.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
        }
        service = ServiceStore(this)
        // toMutableSet gives a separate set, so toggles do not touch the store before finish().
        selected = service.accessControlPackages.toMutableSet()
        mBinding.searview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onQueryTextChange(newText: String): Boolean {
                // The list is changed in place because the adapter was built with this same list
                // object. Matching is a case-insensitive substring test on the label, so "ma"
                // keeps "Maps" and "Gmail", and an empty query brings back every app.
                appInfoModels.clear()
                val list = ArrayList<AppInfoModel>()
                apps.filter { item -> item.name.contains(newText, ignoreCase = true) }.onEach { list.add(it) }
                appInfoModels.addAll(list)
                adapter.notifyDataSetChanged()
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                YLog.e(query)


                return true
            }

        })



        showLoading()
        lifecycleScope.launch {
            val models = arrayListOf<AppInfoModel>()
            // isSelect is set from the stored set, so apps that were chosen before show as ticked.
            packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES).forEach {
                val model = AppInfoModel()
                model.packgeName = it.packageName
                model.name = it.applicationInfo!!.loadLabel(packageManager).toString()
                model.drawable = it.applicationInfo!!.loadIcon(packageManager)
                model.uid = it.applicationInfo!!.uid
                model.isSelect = selected.contains(model.packgeName)
                models.add(model)
            }

            appInfoModels = models



            apps.addAll(appInfoModels)

            // The adapter and RecyclerView are set up on the main thread, and hideLoading closes
            // the showLoading call made before loading began.
            runOnUiThread {
                hideLoading()
                adapter = SelectAppAdapter(this@SelectAppActivity, appInfoModels)
                adapter.setClick(object :Listener {
                    override fun checked(model: AppInfoModel, isChecked: Boolean) {

                        // Because `selected` is a set, adding a package twice or removing one that
                        // is absent changes nothing.
                        if (isChecked) {
                            selected.add(model.packgeName)
                        } else {
                            selected.remove(model.packgeName)
                        }
                    }

                    override fun click() {
                        this@SelectAppActivity.lifecycleScope.launch(Dispatchers.IO) {
                                YLog.e(
                                    "checked:${
                                        selected
                                    }"
                                )
                        }
                    }

                })
                mBinding.rvList.layoutManager = LinearLayoutManager(this@SelectAppActivity)
                mBinding.rvList.adapter = adapter
            }
        }

    }


    lateinit var appInfoModels: ArrayList<AppInfoModel>
    lateinit var adapter: SelectAppAdapter


    /**
     * Callbacks the adapter calls: checked when a row is toggled, and click, which here only logs
     * the current selection.
     */
    interface Listener {
        fun checked(model: AppInfoModel, isChecked: Boolean)
        fun click()
    }


}
