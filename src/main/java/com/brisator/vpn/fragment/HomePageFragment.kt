/*
 * Drives the VPN client's home screen. It loads the proxy node list into the core and picks the
 * lowest-delay node. Taps on the connect button go through a login check or a trial-time check,
 * then a VPN permission request, before the service starts. Connection state lives in the shared
 * MainViewModel as 0 (disconnected), 1 (connecting) and 2 (connected), and the observers set up in
 * setObserve redraw the screen from it. The core's state listener, EventBus messages and the
 * per-second trial countdown all push changes back through that same view model. Banner and
 * rewarded ads are loaded at start-up, and their views are shown only to non-VIP users of the ad
 * version.
 */
package com.brisator.vpn.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.alibaba.fastjson.JSON
import com.dravorix.utils.utils.MyLog
import com.dravorix.utils.utils.getInt
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.Gson
import com.ellerix.kidsguard.net.Api
import com.ellerix.vpncore.Clash
import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.bean.MessageBean
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.common.config.Vpn
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.ellerix.vpncore.model.ProxySort
import com.ellerix.vpncore.service.able.IVpnStateListenter
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.activity.BuyProductActivity
import com.brisator.vpn.activity.LoginActivity
import com.brisator.vpn.activity.MainActivity
import com.brisator.vpn.activity.SelectLineActivity
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.FragmentHomePageBinding
import com.brisator.vpn.dialog.CommonDialog
import com.brisator.vpn.model.ProxyModel
import com.brisator.vpn.model.SelectorModel
import com.brisator.vpn.util.DateUtil
import com.brisator.vpn.util.startClashService
import com.brisator.vpn.viewmodel.MainViewModel
import com.brisator.vpn.vip.VipApi
import com.umeng.analytics.MobclickAgent
import com.ut.publics.ads.AdsManager
import java.io.File
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

/**
 * Every screen change flows from MainViewModel LiveData, so code that changes the connection or
 * node state should go through vm rather than touching the views directly.
 */
class HomePageFragment : CPBaseFragment<FragmentHomePageBinding>() {
    /**
     * Scoped to the hosting activity, so the connection state and load flags are shared with the
     * activity and any other fragment that asks for the same view model.
     */
    internal val vm: MainViewModel by activityViewModels()
    /**
     * Built on first use, which only happens when the user taps the button while connected, so
     * requireContext is called only after the fragment is attached.
     */
    private val disConnectDialog by lazy {
        CommonDialog(requireContext(), R.string.disconnect_tip, DisConnectCallBackListener(this@HomePageFragment))
    }
    /**
     * The load callback writes this field, and it is read from the click handler and from the
     * ConnectivityManager callback, which runs off the main thread; volatile keeps those reads
     * current.
     */
    @Volatile
    internal var mRewardedAd: RewardedAd? = null
    /**
     * requireActivity is called first, so the first access throws if the fragment is not attached,
     * before any AdsManager is created.
     */
    private val manager by lazy {
        requireActivity()
        AdsManager()
    }
    /**
     * Holds the once-a-second countdown started in connectSuccessState; disConnectState,
     * connectingState and connectSuccessState cancel it so that only one countdown runs at a time.
     */
    var updateRemainingTimeUIJob: Job? = null
    /**
     * Kept so onDestroy can unregister the same callback object that addNetworkListener
     * registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * On API 26 and above, node info is not requested here; it comes from the network callback's
     * onAvailable, and only while isCanLoadNodeLD holds false. showAddTime runs before getAddTime,
     * so the stored or default minutes show at once and are replaced if the server sends a
     * non-zero value. EventBus registration is paired with the unregister in onDestroy.
     */
    override fun initView() {
        if (Build.VERSION.SDK_INT < 26) {
            requestNodeInfo()
        }
        loadBannerAds()
        loadNextRewardedAd()
        setObserve()
        initListener()
        showLoading()
        showAddTime()
        getAddTime()
        addNetworkListener()
        EventBus.getDefault().register(this)
    }

    /**
     * Undoes the EventBus registration and the network callback from initView, before the base
     * class tears the fragment down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        networkCallback?.let {
            (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
        super.onDestroy()
    }

    /**
     * Ad views and the remaining-time text are shown only when the user is not VIP and the build
     * is the ad version. Every other case hides both ad views.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if ((!UserManager.isVip()) && UserManager.isADVersion()) {
            MyLog.d(TAG, "展示广告")
            showADUI()
            lifecycleScope.launch {
                showRemainTimeUi()
            }
        } else {
            MyLog.d(TAG, "隐藏广告ui")
            hideADUI()
        }
    }

    /**
     * Restores the node label and flag from the values that loadNode saves, falling back to the
     * Auto string and the default server image. The casts throw if a different type was stored
     * under either key.
     */
    override fun onResume() {
        super.onResume()
        val countryName = SpUtils.getParam("save_name", getString(R.string.Auto))
        Log.d(TAG, "onResume: countryName = $countryName")
        vb.tvCountry.text = countryName as String
        val countryImg  = SpUtils.getParam("save_image", R.drawable.ic_config_make_server_auto_default)
        vb.ivCountry.setImageDrawable(ContextCompat.getDrawable(requireContext(),countryImg as Int))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(msg: MessageBean) {
        MyLog.d(TAG, "HomePageFragment subscribe msg = $msg")
        // vpnServiceEnd forces the disconnected state, and userLogout requests a user info refresh.
        // Other types are ignored here.
        when (msg.type) {
            MessageBean.vpnServiceEnd -> {
                vm.setConnectState(0)
            }
            MessageBean.userLogout ->{
                MyLog.d("MainViewModel","setCanRefreshUserInfo")
                vm.refreshUserInfo.value = true
            }
        }
    }

    /**
     * Works only for a logged-in user. A VIP connects directly, any other user first passes the
     * remaining-time check, and a logged-out user is sent to LoginActivity with isSignInKey set to
     * true.
     */
    private fun normalVersionStartVpn() {
        lifecycleScope.launch {
            if (UserManager.isLogin()) { //登录了
                if (UserManager.isVip()) {
                    MyLog.d(TAG, "user is vip")
                    startConnectVpn()
                } else {
                    judgeTimeToConnect()
                }
            } else { //未登录
                requireContext().run {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("isSignInKey", true)
                    this@HomePageFragment.startActivity(intent)
                }
            }
        }
    }

    /**
     * The fetch runs on the fragment's lifecycle scope. Parse errors are caught, so a bad response
     * leaves the stored values unchanged.
     */
    private fun getAddTime() {
        lifecycleScope.launch {
            val response = Api.withString<VipApi>().getAddTime()
            MyLog.d(TAG, "get add time response = $response")
            try {
                val jb = JSON.parseObject(response)
                // A missing add_time reads as 0 and a missing daily_time reads as -1. Either
                // default leaves its setting untouched, so only values the server actually sends
                // are applied.
                val addTime = getInt(jb, arrayOf("add_time"), 0)
                val dailyTime = getInt(jb, arrayOf("daily_time"), -1)
                if (dailyTime != -1) {
                    MyLog.d(TAG, "update dailyTime = $dailyTime")
                    Constants.TRIAL_USE_TIME = dailyTime
                }
                MyLog.d(TAG, "addTime = $addTime")

                if (addTime != 0) {
                    // Stored in seconds, because showAddTime divides it by 60 before showing it.
                    SpUtils.setParam("NEED_ADD_TIME_KEY", addTime)
                    showAddTime()
                }
            } catch (ec: Exception) {
                ec.printStackTrace()
            }
        }
    }

    /**
     * Unlike the normal version, this path needs no login: a VIP connects at once and anyone else
     * goes through judgeTimeToConnect.
     */
    private fun adVersionStartVpn() {
        if (UserManager.isVip()) {
            lifecycleScope.launch {
                startConnectVpn()
            }
        } else {
            judgeTimeToConnect()
        }
    }

    /**
     * Drops every proxy whose name contains any of the four listed substrings. The rest keep their
     * order in a new list, so the caller's list is never changed.
     */
    private fun filterProxyLists(proxyLists: List<ProxyModel>) : List<ProxyModel> {
        val filterLists = ArrayList<ProxyModel>()
        val list = proxyLists.filterNot {
            (it.name.contains("故障转移") || it.name.contains("剩余流量") || it.name.contains("套餐到期")
                    || it.name.contains("自动选择"))
        }
        filterLists.addAll(list)
        MyLog.d(TAG, "targetList = $filterLists")
        return filterLists
    }

    /**
     * Reads the groups from the native core and takes the first one. It sorts that group's
     * filtered proxies by delay, selects the fastest, and saves and shows its name and flag. Any
     * exception from the native query or from JSON parsing is caught and printed, which leaves the
     * earlier selection on screen.
     */
    private fun loadNode() {
        val groupNames = Bridge.nativeQueryGroupNames(true)
        MyLog.d(TAG, "groupName = $groupNames")
        if (groupNames.length > 3) { //无数据加载的情况下是[]
            try {
                val proxyLists = ArrayList<ProxyModel>()
                val listName = JSONArray(groupNames).getString(0)
                MyLog.d(TAG, "list name = $listName")
                // The group is requested with ProxySort.Delay, and the list is still re-sorted
                // locally after filtering.
                val listStr = Bridge.nativeQueryGroup(listName,ProxySort.Delay.name)
                MyLog.d(TAG, "listStr = $listStr")
                val selectorModel = Gson().fromJson(listStr, SelectorModel::class.java)
                proxyLists.addAll(filterProxyLists(selectorModel.proxies))

                // sortBy is ascending and stable. For example, delays of 120, 45 and 300 give 45
                // first, so the 45 ms proxy becomes the selection.
                if (proxyLists.size > 1) {
                    proxyLists.sortBy { it.delay }
                }

                // If every proxy was filtered out, the name is an empty string and that value is
                // still written to Constants and patched into the selector.
                val listFirstName = proxyLists.getOrNull(0)?.name ?: ""
                MyLog.d(TAG, "listName = $listName, proxyLists[0].name = $listFirstName")
                Constants.selector = listName
                Constants.name = listFirstName
                val flag = Bridge.nativePatchSelector(listName, listFirstName)
                MyLog.d(TAG, "nativePatchSelector flag = $flag")
                // A name with no entry in Constant.nameToBean ends the method here, so the saved
                // name and image and the on-screen label keep their previous values.
                val bean = Constant.nameToBean[listFirstName] ?: return
                MyLog.d(TAG, "bean = $bean")
                // A bean image of 0 falls back to the default server drawable, so onResume always
                // reads back a valid resource id.
                val image = if (bean.image == 0) R.drawable.ic_config_make_server_auto_default else bean.image
                SpUtils.setParam("save_name", bean.name)
                SpUtils.setParam("save_image", image)
                vb.tvCountry.text = bean.name
                vb.ivCountry.setImageDrawable(ContextCompat.getDrawable(requireContext(), image))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only a self node is copied and loaded here. In both cases setCanLoadNode is still called
     * afterwards, and this happens even when the copy or load threw and was caught.
     */
    internal suspend fun loadNodeByPath(savePath: String, isSelfNode: Boolean) {
        if (isSelfNode) {
            try {
                val file = File("$savePath/config.yaml")
                Log.d(TAG, "complete: file.exists =${file.exists()}")
                // Overwrites any existing config.yaml at the shared info path before the core
                // loads the self-node folder.
                file.copyTo(File(Constants.SAVE_INFO_PATH + "config.yaml"), true)
                Clash.load(File(savePath)).await()
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
            }
        }
        Log.d(TAG, "complete: Clash.load finish")
        vm.setCanLoadNode()
    }

    /**
     * The fetch runs on the fragment's lifecycle scope, so it is cancelled if the fragment is
     * destroyed before it finishes.
     */
    internal fun myLoad(url: String, isSelfNode: Boolean = false) {
        MyLog.d(TAG, "加载节点信息")
        val savePath = if (isSelfNode) Constants.SAVE_INFO_PATH_SELF
        else Constants.SAVE_INFO_PATH_VIP
        lifecycleScope.launch {
            // The config is fetched into savePath and loaded from there once it has arrived; a
            // failed fetch loads the local config instead.
            myLoadFetch(savePath, url, this@HomePageFragment, isSelfNode)
        }
    }

    /**
     * The observers use the fragment itself as the lifecycle owner, so they stay active until the
     * fragment is destroyed, not just while its view exists.
     */
    private fun setObserve() {
        //加载配置
        vm.isCanLoadNodeLD.observe(this) {
            // Only a true value loads the node and clears the loading overlay; false or null
            // leaves the screen waiting.
            if (it == true) {
                loadNode()
                hideLoading()
            }
        }
        vm.connectStateLD.observe(this) {
            // Values other than 0, 1 and 2 are ignored and leave the current screen unchanged.
            when (it) {
                2 -> {
                    connectSuccessState()
                }
                1 -> {
                    connectingState()
                }
                0 -> {
                    disConnectState()
                }
            }
        }

        // The view model value only signals a refresh; the subscription details are read from
        // UserManager.userInfo.
        vm.userInfoLD.observe(this) {
            val permission = UserManager.userInfo.permission
            MyLog.d(TAG, "permission = $permission")
            if (it == true) {
                if (UserManager.isVip() && permission != null) {
                    // A VIP whose composite status is anything other than "1" sees the expiry
                    // date, and status "1" clears the text. A non-VIP user, or a VIP with no
                    // permission object, gets the trial remaining time instead.
                    if (permission.permission_composite_status != "1") {
                        vb.tvTime.text = String.format(
                            getString(R.string.Subscription_expires_on),
                            permission.failure_time_text
                        )
                    } else {
                        vb.tvTime.text = ""
                    }
                } else { //试用版更新剩余时间
                    lifecycleScope.launch {
                        showRemainTimeUi()
                    }
                }
            }
        }
    }


    /**
     * The banner loads for every user; onHiddenChanged decides whether it is visible.
     */
    private fun loadBannerAds() {
        vb.adView.loadAd(AdRequest.Builder().build())
        manager.addBannerListener(vb.adView, BannerAdsCallBack())
    }

    /**
     * Stops the trial countdown and re-enables the connect button, which connectingState disabled.
     */
    private fun disConnectState() {
        updateRemainingTimeUIJob?.cancel()
        vb.ivConnectState.isEnabled = true
        vb.lySpeed.visibility = View.GONE
        vb.tvInfo.visibility = View.VISIBLE
        vb.tvInfo.text = resources.getString(R.string.clikc_to_protect)
        vb.ivConnectState2.visibility = View.VISIBLE
        vb.tvConnectState2.visibility = View.VISIBLE
        vb.ivSmallConnectState.visibility = View.VISIBLE
        vb.ivSmallConnectState.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_cp_small_dis_connect_state))
        vb.tvConnectState.text = resources.getString(R.string.unprotected)
        vb.ivConnectState2.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_cp_connect_state))
        vb.tvConnectState2.text = getString(R.string.UNPROTECTED)
        vb.tvConnectState2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_3059E3))
        vb.ivConnectState.setAnimation("anim/dis_connect.json")
        vb.ivConnectState.playAnimation()
    }

    private fun connectingState() {
        updateRemainingTimeUIJob?.cancel()
        // Disabling the button makes taps do nothing while a connection attempt is underway.
        vb.ivConnectState.isEnabled = false
        vb.lySpeed.visibility = View.GONE
        vb.tvInfo.visibility = View.GONE
        vb.ivConnectState2.visibility = View.GONE
        vb.tvConnectState2.visibility = View.GONE
        vb.ivSmallConnectState.visibility = View.GONE
        Log.d(TAG, "setObserve: 开始动画")
        vb.tvConnectState.text = resources.getString(R.string.connecting)
        vb.ivConnectState.setAnimation("anim/connecting.json")
        vb.ivConnectState.playAnimation()
    }

    /**
     * Shows the saved node name as the connected location and loops the success animation without
     * end.
     */
    private fun connectSuccessState() {
        vb.ivConnectState.isEnabled = true
        val info = SpUtils.getParam("save_name", getString(R.string.Auto)) as String
        vb.tvInfo.text = info
        vb.tvInfo.visibility = View.VISIBLE
        vb.lySpeed.visibility = View.VISIBLE
        vb.ivConnectState2.visibility = View.VISIBLE
        vb.tvConnectState2.visibility = View.VISIBLE
        vb.ivSmallConnectState.visibility = View.VISIBLE
        vb.ivConnectState2.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_cp_connect_state_successful))
        vb.tvConnectState2.text = resources.getString(R.string.already_protected)
        vb.tvConnectState2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_209137))
        vb.ivSmallConnectState.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_cp_smal_connect_state))
        vb.tvConnectState.text = resources.getString(R.string.protection)
        vb.ivConnectState.setAnimation("anim/connect_successful.json")
        vb.ivConnectState.repeatCount = LottieDrawable.INFINITE
        vb.ivConnectState.playAnimation()

        // Any earlier countdown is cancelled before a new one starts, so repeated connected states
        // do not stack loops.
        updateRemainingTimeUIJob?.let {
            it.cancel()
            updateRemainingTimeUIJob = null
        }

        if (!UserManager.isVip()) {
            MyLog.d(TAG, "不是vip")
            // Redraws the remaining time every second and keeps going while it is above zero. For
            // example, a remaining time of 2 is shown, then 1 is shown, and once 0 is returned the
            // loop ends. At that point setConnectState(0) moves the screen to disconnected. VIP
            // users get no countdown.
            updateRemainingTimeUIJob = lifecycleScope.launch {
                // 每秒刷新剩余时间，用完后断开
                var loop: Int
                do {
                    loop = showRemainTimeUi()
                    delay(1000)
                } while (loop > 0)
                vm.setConnectState(0)
            }
        }

    }

    /**
     * Sets state 1, so the connecting UI shows, and then suspends the caller for two seconds
     * before it continues.
     */
    internal suspend fun toConnectingState() {
        vm.setConnectState(1)
        delay(2_000)
    }

    /**
     * Resets the state only from connected (2). A connecting (1) or disconnected state is left as
     * it is.
     */
    internal fun stopVpn() {
        YLog.e("normalDisconnection")
            vm.connectStateLD.value?.run {
                if (this == 2) {
                    vm.setConnectState(0)
                }
            }
    }

    /**
     * registerDefaultNetworkCallback tracks the system default network, and onAvailable fires when
     * one becomes usable, including on later reconnects.
     */
    private fun addNetworkListener() {
        val cm : ConnectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                MyLog.d(TAG, "network = $network")
                // A null value does not count as false, so node info is refetched only after the
                // flag has been explicitly set to false.
                if (vm.isCanLoadNodeLD.value == false) {
                    requestNodeInfo()
                }
                // Only retries the rewarded ad while none is held and the fragment is still
                // attached, since loadNextRewardedAd needs a context.
                if (mRewardedAd == null && isAdded) {
                    lifecycleScope.launch {
                        loadNextRewardedAd()
                    }
                }
            }

            override fun onLost(network: Network) {

            }

        }.also { networkCallback = it })
    }
    /**
     * Each async is awaited before the next step, so the free-node fetch always finishes before
     * loadOtherNode is read and the VIP-node fetch can start.
     */
    private fun requestNodeInfo() {
        lifecycleScope.launch {
            async {
                fetchFreeNode(this@HomePageFragment)
            }.await()
            if (Constants.loadOtherNode) {
                async {
                    fetchVipNode(this@HomePageFragment)
                }.await()
            }
        }
    }

    private fun initListener() {
        vb.ivBuy.setOnClickListener {
            val map = Collections.singletonMap<String, Any>("clicks_source", "home_page")
            Log.v("umeng", "添加事件:sku_page   map:$map")
            MobclickAgent.onEventObject(requireContext(), "sku_page", map)
            startActivity(Intent(requireContext(), BuyProductActivity::class.java))
        }

        // A connected tap opens the disconnect dialog. Any other state first checks the network,
        // then chooses the ad or normal start flow for the build.
        vb.ivConnectState.setOnClickListener {
            //未处于已连接状态时发起连接
            if (vm.connectStateLD.value != 2) {
                //没有网络弹出提示
                val cm: ConnectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null activeNetworkInfo means there is no active network. Either case posts
                // MessageBean.networkErrorDialog.
                val networkInfo = cm.activeNetworkInfo
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
                    EventBus.getDefault().post(MessageBean(MessageBean.networkErrorDialog))
                } else {
                    Log.v("umeng", "添加事件:connect_clicks   map:null")
                    MobclickAgent.onEvent(requireContext(), "connect_clicks")
                    if (UserManager.isADVersion()) {
                        adVersionStartVpn()
                    } else {
                        normalVersionStartVpn()
                    }
                }
            } else {
                if (vm.connectStateLD.value == 2) {
                    MyLog.d(TAG, "[现在是连接状态，应该展示断开连接弹窗]")
                    disConnectDialog.show()
                } else {
                    EventBus.getDefault().post(MessageBean(MessageBean.networkErrorDialog))
                }

            }
        }
        // Assigning this listener replaces any listener that was set on Vpn before. Each callback
        // launches its handler on the fragment's lifecycle scope, so the work runs on the main
        // thread and is dropped once the fragment is destroyed.
        Vpn.iVpnStateListenter = object : IVpnStateListenter {
            override fun start() {
                // A start event is acted on only in the ad version or for a logged-in user.
                if (UserManager.isADVersion() || UserManager.isLogin()) {
                   lifecycleScope.launch {
                       startConnection()
                   }
                }
            }

            override fun dns(address: String?) {
                lifecycleScope.launch {
                    checkSavedDns(address)
                }
            }

            override fun running(uploading: String?, downloading: String?, uploaded: String?, downloaded: String?) {
                lifecycleScope.launch {
                    showSpeed(uploading, downloading)
                }
            }

            override fun stop() {
                lifecycleScope.launch {
                    stopVpnFromListener()
                }
            }


        }
        vb.lyChooseNode.setOnClickListener {
            Log.v("umeng", "添加事件:Servers_enter   map:null")
            MobclickAgent.onEvent(requireContext(), "Servers_enter")
            val intent = Intent(requireContext(), SelectLineActivity::class.java)
            // Tells the node list whether a connection is active, which is true only in state 2.
            intent.putExtra("IS_CONNECT", vm.connectStateLD.value == 2)
            startActivity(intent)
        }
        vb.lyAddTime.setOnClickListener {
            MyLog.d(TAG, "ad = $mRewardedAd")
            // The full-screen callback is attached just before showing the ad. The reward runs
            // addWatchAdTimeAndShow on the lifecycle scope, and with no ad loaded a toast is shown
            // instead.
            mRewardedAd?.run {
                fullScreenContentCallback = HomePageFragmentAdCallback(this@HomePageFragment)
                show(requireActivity()) { rewardItem ->
                    MyLog.d(TAG, "rewardItem = $rewardItem")
                    lifecycleScope.launch {
                        addWatchAdTimeAndShow()
                    }
                }
            } ?: kotlin.run {
                Toast.makeText(requireContext(), getString(R.string.add_free_time_tip), Toast.LENGTH_SHORT).show()
            }
        }
    }



    private fun hideADUI() {
        vb.adView.visibility = View.GONE
        vb.lyAddTime.visibility = View.GONE
    }

    private fun showADUI() {
        vb.adView.visibility = View.VISIBLE
        vb.lyAddTime.visibility = View.VISIBLE
    }

    /**
     * The stored seconds are turned into whole minutes with integer division. The default 900
     * shows as 15Min, and 90 would show as 1Min.
     */
    private fun showAddTime() {
        vb.tvTip2.text = "${(SpUtils.getParam("NEED_ADD_TIME_KEY", 60 * 15) as Int) / 60}Min"
    }

    /**
     * Starts an asynchronous load and returns at once. The callback either stores the ad or clears
     * the field, so a failed load lets the network callback try again.
     */
    internal fun loadNextRewardedAd() {
        MyLog.d(TAG, "loadNextRewardedAd")
        AdRequest.Builder().build().run {
            RewardedAd.load(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", this, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    MyLog.d(TAG, "reward ad load failed")
                    mRewardedAd = null
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    super.onAdLoaded(ad)
                    MyLog.d(TAG, "rewardedAd was load ad = $ad")
                    mRewardedAd = ad
                }
            })
        }
    }

    /**
     * Does nothing when the host activity is not a MainActivity.
     */
    internal fun hideLoading() {
        (requireActivity() as? MainActivity)?.run {
            hideLoading()
        }
    }
    /**
     * Does nothing when the host activity is not a MainActivity; the overlay is cleared by
     * hideLoading once isCanLoadNodeLD turns true or a self-node load fails.
     */
    private fun showLoading() {
        (requireActivity() as? MainActivity)?.run {
            showLoading()
        }
    }
    private fun judgeTimeToConnect() {
        lifecycleScope.launch {
            val time = UserManager.getRemainTime()
            MyLog.d(TAG, "剩余时间 = $time")
            // Remaining time of zero or less posts MessageBean.showTrialDialog instead of connecting.
            if (time > 0) {
                startConnectVpn()
            } else {
                EventBus.getDefault().post(MessageBean(MessageBean.showTrialDialog))
            }
        }
    }


    /**
     * Returns the raw remaining time so that the countdown loop in connectSuccessState can decide
     * whether to keep going.
     */
    internal suspend fun showRemainTimeUi(): Int {
        val time = UserManager.getRemainTime()
        val timeStr = DateUtil.getFormatDuration2(time)
        MyLog.d(TAG, "timeStr = $timeStr")
        vb.tvTime.text = String.format(getString(R.string.remaining_time_free_version),timeStr)
        return  time
    }

    /**
     * Logs the saved node name to analytics and asks startClashService for a permission request. A
     * null request ends the method here.
     */
    private suspend fun startConnectVpn() {
        val map = Collections.singletonMap<String, Any>("node name", SpUtils.getParam("save_name", "") as String)
        Log.v("umeng", "添加事件:connect_location   map:$map")
        MobclickAgent.onEventObject(requireContext(), "connect_location", map)
        val request = requireContext().startClashService()
        Log.d(TAG, "startVpn: vpnRequest = $request")
        if (request == null) {
            return
        }

        try {

            // Suspends until the system permission screen returns. Accepting calls
            // startClashService again, and cancelling only logs.
            val result = (requireActivity() as MainActivity).startActivityForResult(
                ActivityResultContracts.StartActivityForResult(), request
            )
            Log.d(TAG, "startVpn: result = $result")
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    MyLog.d(TAG, "startVpn: 开始vpn服务,第一次同意")
                    requireContext().startClashService()
                }
                Activity.RESULT_CANCELED -> {
                    Log.d(TAG, "startConnectVpn: 用户取消vpn授权")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(),"启动失败！原因：${e.message}", Toast.LENGTH_SHORT).show()

        }

    }

    companion object {
        private const val TAG = "HomePageFragment"
    }
}
