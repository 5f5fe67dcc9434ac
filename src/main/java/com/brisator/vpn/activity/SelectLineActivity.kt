/*
 * Shows the proxy nodes the user can pick from and applies the one they tap. A load gets nodes
 * from ClashManager for a saved path and passes them through filterProxyLists, then dealNodeInfo,
 * then dealDelay. It then refills proxyLists in place and hands the same list to the adapter and
 * the search field. Constants.isSelectVipNode is read by the first two steps, so it must be set
 * before a load starts. A tap stores the choice in SpUtils and Constants and patches the selector
 * through Bridge. If the screen was opened while connected, it also restarts the service.
 */
package com.brisator.vpn.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravorix.utils.utils.MyLog
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.common.constants.Intents
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.ellerix.vpncore.service.ClashManager
import com.ellerix.vpncore.service.util.sendBroadcastSelf
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.adapter.NodeAdapter
import com.brisator.vpn.bean.MapBean
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.ActivitySelectLineBinding
import com.brisator.vpn.model.ProxyModel
import androidx.lifecycle.lifecycleScope
import com.brisator.vpn.util.startClashService
import com.brisator.vpn.view.MyDecoration
import com.brisator.vpn.viewmodel.MainViewModel
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.util.Collections
import kotlin.math.roundToInt

class SelectLineActivity : BasicActivity<ActivitySelectLineBinding>() {
    /**
     * Built on first access, so the observer registered in initView is what creates it.
     */
    internal val vm: MainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    /**
     * Created lazily, on the first load coroutine that calls loadProxies.
     */
    private val clashManager by lazy {
        ClashManager(this)
    }

    override fun initView() {
        showLoading()
        // Constants.loadOtherNode alone decides whether the VIP and ordinary tabs and their
        // divider appear.
        if (Constants.loadOtherNode) {
            mBinding.tvVip.visibility = View.VISIBLE
            mBinding.tvOrdinary.visibility = View.VISIBLE
            mBinding.vLine.visibility = View.VISIBLE
        } else {
            mBinding.tvVip.visibility = View.GONE
            mBinding.tvOrdinary.visibility = View.GONE
            mBinding.vLine.visibility = View.GONE
        }

        vm.isCanLoadNodeLD.observe(this, CanLoadNodeObserver(this))

        mBinding.rvNode.layoutManager = LinearLayoutManager(this)
        mBinding.rvNode.addItemDecoration(
            MyDecoration(px = resources.getDimensionPixelSize(R.dimen.dp_12))
        )
        // The adapter is given proxyLists itself, not a copy. Each load clears and refills that
        // list, then calls notifyDataSetChanged.
        listSelectAdapter = NodeAdapter(this, proxyLists)
        mBinding.rvNode.adapter = listSelectAdapter

        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivDelete.setOnClickListener {
            mBinding.etSearch.text?.clear()
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The clear icon stays visible only while the search field holds text.
                if (s.isNotEmpty()) {
                    mBinding.ivDelete.visibility = View.VISIBLE
                } else {
                    mBinding.ivDelete.visibility = View.GONE
                }
            }
        })

        // Taps in the main list pass isSearch = false. Taps in the search list below pass true, so
        // the main list highlight is synced there.
        this.listSelectAdapter.setClick(object : ItemClick {
            override fun click(data: ProxyModel): Boolean {
                return onItemClick(data, false)
            }
        })

        //The common class SearchEditText binds SubNodeAdapter
        mBinding.etSearch.onBindSearchListView(mBinding.rvForecast,
                proxyLists,
                object : ItemClick {
                    override fun click(data: ProxyModel): Boolean {
                        return onItemClick(data, true)
                    }
                })

        mBinding.ivRefresh.setOnClickListener(RefreshClickListener(this))

        mBinding.tvOrdinary.setOnClickListener(OrdinaryTabClickListener(this))

        mBinding.tvVip.setOnClickListener(VipTabClickListener(this))
        // Forces the first load to take the self-node path in filterProxyLists and leaves isVip
        // untouched in dealNodeInfo.
        Constants.isSelectVipNode = false
        // Last, as the load may end at once: it fills the list adapter set up above, for the
        // flag just reset.
        loadSelfNodeByCache()
    }

    private fun loadSelfNodeByCache() {
        lifecycleScope.launch {
            // The order matters: filtering and region ordering run on raw delays, and only then
            // are delays scaled for display.
            val nodes = dealDelay(dealNodeInfo(filterProxyLists(
                clashManager.loadProxies(Constants.SAVE_INFO_PATH_SELF, null)
            )))
            proxyLists.clear()
            proxyLists.addAll(nodes)
            listSelectAdapter.notifyDataSetChanged()
            mBinding.etSearch.datas = proxyLists
            // Ends the loading state that initView started.
            hideLoading()
        }
    }

    internal fun myLoad(url: String, isSelf: Boolean) {
        MyLog.d(TAG, "加载节点信息,url = $url")
        // isSelf chooses which saved file loadProxies reads; the url is passed along unchanged.
        val path = if (isSelf) Constants.SAVE_INFO_PATH_SELF else Constants.SAVE_INFO_PATH_VIP
        lifecycleScope.launch {
            val nodes = dealDelay(dealNodeInfo(filterProxyLists(clashManager.loadProxies(path, url))))
            proxyLists.clear()
            proxyLists.addAll(nodes)
            listSelectAdapter.notifyDataSetChanged()
            mBinding.etSearch.datas = proxyLists
            hideLoading()
        }
    }

    /**
     * Drops service entries and, for the self nodes, puts the known regions first in a fixed order
     */
    internal fun filterProxyLists(list: List<ProxyModel>): List<ProxyModel> {
        // Either way the result is a new list, and the input is not modified.
        val targetList = ArrayList<ProxyModel>()
        MyLog.d(TAG, "origin = $list")
        // Matches on title, while the region ordering below matches on name.
        val filtered = list.filter {
            !it.title.contains("故障转移")
                    && !it.title.contains("剩余流量")
                    && !it.title.contains("套餐到期")
                    && !it.title.contains("自动选择")
                    && !it.title.contains("直接连接")
        }
        // VIP nodes keep their loaded order. Self nodes are rebuilt as region blocks in this fixed
        // order, and whatever is left is appended after them in its original order.
        if (Constants.isSelectVipNode) {
            Log.d(TAG, "filterProxyLists: isSelectVipNode")
            targetList.addAll(filtered)
        } else {
            Log.d(TAG, "filterProxyLists: self node")
            val remaining = ArrayList(filtered)
            // USA takes up to ten numbered entries, and each later region takes up to five.
            buildListForEach(targetList, remaining, "USA", 10)
            buildListForEach(targetList, remaining, "JP", 5)
            buildListForEach(targetList, remaining, "UK", 5)
            buildListForEach(targetList, remaining, "CA", 5)
            buildListForEach(targetList, remaining, "France", 5)
            buildListForEach(targetList, remaining, "Australia", 5)
            buildListForEach(targetList, remaining, "Germany", 5)
            buildListForEach(targetList, remaining, "India", 5)
            buildListForEach(targetList, remaining, "Brazil", 5)
            buildListForEach(targetList, remaining, "Singapore", 5)
            buildListForEach(targetList, remaining, "Indonesia", 5)
            Log.d(TAG, "buildList: targetList = $targetList")
            targetList.addAll(remaining)
        }
        MyLog.d(TAG, "targetList = $targetList")
        return targetList
    }

    /**
     * Sets the display name, flag and VIP mark of each node and numbers repeated display names
     */
    internal fun dealNodeInfo(list: List<ProxyModel>): List<ProxyModel> {
        // The models are changed in place, and the same objects are returned in a new list.
        val tempList = ArrayList<ProxyModel>()
        for (model in list) {
            val name = model.name
            // Takes the first key where either string contains the other, so the result depends on
            // the key order of nameToBean.
            val key = Constant.nameToBean.keys.find { name.contains(it) || it.contains(name) }
            // With no matching key, the node keeps its raw name and gets the fallback flag. A null
            // bean can only come from a null value stored in the map.
            val bean = if (key == null) MapBean(name, R.drawable.flag_ihk) else Constant.nameToBean[key]
            if (bean != null) {
                // isVip is only ever set to true here. Normal loads leave the existing value as it
                // is.
                if (Constants.isSelectVipNode) {
                    MyLog.d(TAG, "current is vip node")
                    model.isVip = true
                } else {
                    MyLog.d(TAG, "current is normal node")
                }
                model.showName = bean.name
                model.image = bean.image
            }
            Log.d(TAG, "dealNodeInfo: proxyModel = $model")
            tempList.add(model)
        }
        // The second pass walks the same objects, so its renames show up in tempList. The first
        // holder of a display name keeps it, and later ones get a count: three "A" become "A", "A
        // 2" and "A 3". The count is keyed by the name before renaming.
        val showNames = mutableSetOf<String?>()
        val nameCount = mutableMapOf<String?, Int>()
        for (model in list) {
            if (!showNames.contains(model.showName)) {
                showNames.add(model.showName)
                nameCount[model.showName] = 1
            } else {
                nameCount[model.showName] = (nameCount[model.showName] ?: 1) + 1
                model.showName = "${model.showName} ${nameCount[model.showName]}"
            }
            Log.d(TAG, "dealNodeInfo: proxyModel name = ${model.showName}")
        }
        MyLog.d(TAG, "tempList = $tempList")
        return tempList
    }

    /**
     * Scales the measured delay of each node down to the value shown in the list
     */
    internal fun dealDelay(list: List<ProxyModel>): List<ProxyModel> {
        // delay is overwritten in place, so a model passed through here twice would be scaled
        // twice.
        val tempList = ArrayList<ProxyModel>()
        for (model in list) {
            MyLog.d(TAG, "before update element = $model")
            val delay = model.delay.toDouble()
            MyLog.d(TAG, "original speed = ${model.delay}")
            // Coarser divisors apply as the delay grows. For example, 120 gives 8, 300 gives 10,
            // 800 gives 16, 1200 gives 12 and 4000 gives 5. The result is rounded to the nearest
            // integer.
            val tempSpeed = when {
                delay <= 150.0 -> (delay / 15).roundToInt()
                delay <= 500.0 -> (delay / 30).roundToInt()
                delay <= 1000.0 -> (delay / 50).roundToInt()
                delay <= 1500.0 -> (delay / 100).roundToInt()
                delay < 655535.0 -> (delay / 800).roundToInt()
                else -> (delay / 1000).roundToInt()
            }
            model.delay = tempSpeed
            MyLog.d(TAG, "tempSpeed = $tempSpeed")
            MyLog.d(TAG, "after update element = $model")
            MyLog.d(TAG, "element = $model")
            tempList.add(model)
        }
        return tempList
    }

    fun buildListForEach(
        targetList: MutableList<ProxyModel>, proxies: MutableList<ProxyModel>, prefix: String, maxNumber: Int
    ) {
        // Looks up exact names prefix1..prefix<maxNumber>, so "JP" with 5 takes JP1 to JP5. Missing
        // numbers are skipped, and names past maxNumber stay in proxies.
        var count = 1
        val resultList = mutableListOf<ProxyModel>()
        while (count <= maxNumber) {
            val name = "${prefix}${count}"
            // Only an exact name match counts, and only the first match per name is taken.
            // Removing it keeps it out of the leftovers that filterProxyLists appends.
            val foundModel = proxies.find { it.name == name }
            foundModel?.let { proxies.remove(it) }
            foundModel?.let { resultList.add(it) }
            count++
        }

        if (resultList.size>1) {
            // Ascending by raw delay, because dealDelay has not run yet. sortBy is stable, so
            // equal delays keep their number order.
            resultList.sortBy { it.delay }
        }
        Log.d(TAG, "buildListForEach: l = $resultList")
        targetList.addAll(resultList)
    }

    /**
     * Assigned in initView before any load starts. The load coroutines and onItemClick use it, and
     * reading it before assignment throws.
     */
    lateinit var listSelectAdapter: NodeAdapter

    /**
     * @param data The clicked node
     */
    interface ItemClick {
        /**
         * Returns false when the tap was refused or could not be applied, and true when the node
         * was selected.
         */
        fun click(data: ProxyModel): Boolean
    }

    /**
     * @param data:    Selected data
     * @param isSearch Whether it is a search result of Listview
     */
    @SuppressLint("NotifyDataSetChanged")
    fun onItemClick(data: ProxyModel, isSearch: Boolean): Boolean {
        //VIP nodes require a VIP account
        if (data.isVip && !UserManager.isVip()) {
            // The purchase screen opens instead, and nothing is saved.
            startActivity(Intent(this, BuyProductActivity::class.java))
            return false
        }
        MyLog.d(TAG, "data = $data")
        //Save the name and picture used on the front page
        SpUtils.setParam("save_name", data.showName)
        // An image value of 0 is replaced by the fallback flag, so the front page always gets a
        // drawable.
        SpUtils.setParam(
            "save_image", if (data.image == 0) R.drawable.flag_ihk else data.image
        )
        // The result is parsed as a JSON array, and only its first group name is used.
        val selector = Bridge.nativeQueryGroupNames(true)
        MyLog.d(TAG, "selector = $selector")
        val groupNames = JSONArray(selector)
        // By this point the name and image have already been saved, but no selector is patched or
        // stored.
        if (groupNames.length() == 0) {
            MyLog.d(TAG, "selector is empty")
            return false
        }
        val selectedGroup = groupNames.getString(0)
        MyLog.d(TAG, "selector1 = $selectedGroup")
        // Read from the Intent that launched this screen; it is false when the extra is absent.
        val isStartVpn = intent.getBooleanExtra("IS_CONNECT", false)
        MyLog.d(TAG, "isStartVpn = $isStartVpn")
        SpUtils.setParam("SAVE_INFO_SELECTOR", selectedGroup)
        SpUtils.setParam("SAVE_INFO_SELECTOR_NAME", data.name)
        MyLog.d(TAG, "selector1 = $selectedGroup,name = ${data.name}")

        // If it is a search result, update the selection in the main list
        if (isSearch) {
            // Brings the main list highlight in line with a choice made from the search results.
            listSelectAdapter.name = data.showName
            listSelectAdapter.notifyDataSetChanged()
        }

        // The native side is patched first, then Constants mirrors the same group and node name.
        Bridge.nativePatchSelector(selectedGroup, data.name)
        Constants.selector = selectedGroup
        Constants.name = data.name

        // When connected, the service is asked to stop, and after a 500 ms pause it is started
        // again. The screen closes only after that, so the loading state covers the switch.
        if (isStartVpn) {
            MyLog.d(TAG, "当前已经连接，直接切换节点")
            lifecycleScope.launch {
                showLoading()
                val map = Collections.singletonMap<String, Any?>("node name", data.showName)
                Log.v("umeng", "添加事件:connect_location   map:$map")
                MobclickAgent.onEventObject(this@SelectLineActivity, "connect_location", map)
                //Ask the running service to stop
                sendBroadcastSelf(Intent(Intents.ACTION_CLASH_REQUEST_STOP))
                delay(500)
                this@SelectLineActivity.startClashService()
                Log.d(TAG, "click: 开始执行连接方法")
                hideLoading()
                finish()
            }
        } else {
            // When not connected, the choice is only stored and takes effect on the next start.
            finish()
        }
        return true
    }

    /**
     * Hides the forecast list when the touch falls outside it
     */
    override fun whenEditLoseFocus(event: MotionEvent) {
        // Builds the list's bounds from its position in the window plus its size.
        val location = intArrayOf(0, 0)
        mBinding.rvForecast.getLocationInWindow(location)
        val bottom = location[1] + mBinding.rvForecast.height
        val right = location[0] + mBinding.rvForecast.width
        // The comparisons are strict, so a touch exactly on an edge counts as outside.
        val isTouchOutside = !(event.x > location[0] && event.x < right && event.y > location[1] && event.y < bottom)
        Log.d("gong", "isTouchView:" + isTouchOutside)
        // Only hides the list; something else must show it again.
        if (isTouchOutside) {
            mBinding.rvForecast.visibility = View.GONE
        }
    }

    override fun getViewBinding() = ActivitySelectLineBinding.inflate(layoutInflater)

    /**
     * List of nodes displayed on the page
     */
    var proxyLists = arrayListOf<ProxyModel>()

    /**
     * Hong Kong, Taiwan and Macao region names
     */
    private val filterName = hashSetOf<String>("Hong Kong", "Taiwan", "Macao")

    companion object {
        private const val TAG = "SelectLineActivity"
    }
}
