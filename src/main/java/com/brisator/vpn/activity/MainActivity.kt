/*
 * Hosts the app's two bottom tabs, home and mine, in a navigation graph built in code and switched
 * by FixedFragmentNavigator. It restores the last selected tab from saved state and checks for a
 * newer app version at most once every seven days. initView registers observers on MainViewModel's
 * LiveData before calling getConfig, getInvitationCode and getIsChineseMainlandIp. Those results
 * show or hide the share entry, store the invitation code, and show the forbidden dialog. onResume
 * refreshes user info when a user is logged in, and an EventBus MessageBean can switch the share
 * UI to its single-icon form.
 */
package com.brisator.vpn.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import com.dravorix.utils.utils.MyLog
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.vpncore.bean.MessageBean
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.MyApplication
import com.brisator.vpn.R
import com.brisator.vpn.bean.InvitationInfo
import com.brisator.vpn.bean.UpdateVersionBean
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.ActivityMainBinding
import com.brisator.vpn.dialog.ForbiddenDialog
import com.brisator.vpn.dialog.UpdateDialog
import com.brisator.vpn.drawable.CustomNavigationBarBackgroundDrawable
import com.brisator.vpn.util.EncryptUtils
import com.brisator.vpn.util.VPNSPUtil
import com.brisator.vpn.util.greaterThanOrEqual
import com.brisator.vpn.view.FixedFragmentNavigator
import com.brisator.vpn.viewmodel.MainViewModel
import com.brisator.vpn.vip.VipApi
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BasicActivity<ActivityMainBinding>() {
    companion object {
        const val TAG = "MainActivity"
    }

    /**
     * Current tab id, defaulting to home. onCreate restores it, the tab listener updates it,
     * onSaveInstanceState stores it, and shareEvent reads it to tag the analytics event.
     */
    private var mLastDestinationId = R.id.navigation_homepage
    val vm by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    /**
     * Created lazily on first use, either when the mainland-IP result is true or when onDestroy
     * checks isShowing.
     */
    val forbiddenDialog by lazy { ForbiddenDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so 0 means no tab was saved and the home
        // default stays in place.
        savedInstanceState?.let {
            val destinationKey = it.getInt("lastDestinationKey")
            if (destinationKey != 0) {
                mLastDestinationId = destinationKey
            }
        }
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("RestrictedApi")
    override fun initView() {
        // On each remote config update, the fetched values are activated, and load_other_node is
        // read only after activation completes.
        Firebase.remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Log.d(
                    TAG,
                    "Updated keys: " + configUpdate.updatedKeys
                )

                // If MyApplication.remoteConfig is null, nothing is activated and
                // Constants.loadOtherNode keeps its current value.
                MyApplication.remoteConfig?.activate()
                    ?.addOnCompleteListener {
                        MyApplication.remoteConfig?.let {
                            it.getBoolean("load_other_node").let { isEnable ->
                                Log.d(TAG, "load_other_node = $isEnable")
                                // load_other_node is copied into Constants.loadOtherNode once each
                                // remote config update is activated.
                                Constants.loadOtherNode = isEnable
                            }
                        }
                    }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.d(TAG, "Config update error with code: " + error.code, error)
            }
        })
        val navView = mBinding.bnvDashboard
        val navHostFragment = mBinding.navHostFragment
        val fragmentNavigator =
            FixedFragmentNavigator(this, supportFragmentManager, navHostFragment.id)
        // 从容器中取得 NavHostFragment，取不到时退回到第一个 Fragment
        var fragment: Fragment? =
            fragmentNavigator.mFragmentManager.findFragmentById(fragmentNavigator.mContainerId)
        // If the container lookup does not return a NavHostFragment, the first fragment in the
        // manager is tried instead.
        if (fragment !is NavHostFragment && fragmentNavigator.mFragmentManager.fragments.size > 0) {
            fragment = fragmentNavigator.mFragmentManager.fragments[0]
        }
        if (fragment !is NavHostFragment) {
            throw RuntimeException("获取不到NavHostFragment，后面的NavHostFragment.findNavController(container)会报错（无法从container获取到NavController）")
        }
        val navController = NavHostFragment.findNavController(fragment)
        // The custom navigator has to be registered before the graph below is built, so that its
        // Destination objects resolve to it.
        navController.navigatorProvider.addNavigator(fragmentNavigator)
        // NavigationUI also adds a destination listener that keeps the checked menu item in step
        // with the current destination. Its item-selected listener is replaced by the one set
        // further down.
        NavigationUI.setupWithNavController(navView, navController)

        // 在代码中构建导航图，目的地由 FixedFragmentNavigator 负责切换
        val navGraph = NavGraph(NavGraphNavigator(navController.navigatorProvider))
        val homePageDestination = FixedFragmentNavigator.Destination(fragmentNavigator)
        homePageDestination.id = R.id.navigation_homepage
        homePageDestination.mClassName = "com.brisator.vpn.fragment.HomePageFragment"
        navGraph.addDestination(homePageDestination)
        val mineDestination = FixedFragmentNavigator.Destination(fragmentNavigator)
        mineDestination.id = R.id.navigation_mine
        mineDestination.mClassName = "com.brisator.vpn.fragment.MineFragment"
        navGraph.addDestination(mineDestination)
        // The graph starts on the restored tab, so an activity recreated while on the mine tab
        // opens on mine instead of home.
        navGraph.startDestination = mLastDestinationId
        navController.setGraph(navGraph, null)

        // Tapping the tab that is already current returns true and does not navigate again. Any
        // other tab records its id and navigates there; it returns false, so the checked state
        // comes from the destination change.
        navView.setOnItemSelectedListener { item ->
            if (item.itemId == mLastDestinationId) {
                return@setOnItemSelectedListener true
            } else {
                mLastDestinationId = item.itemId
                navController.navigate(mLastDestinationId, null)
                return@setOnItemSelectedListener false
            }
        }
        mBinding.bnvDashboard.background = CustomNavigationBarBackgroundDrawable()
        Log.v("umeng", "添加事件:Program_startup   map:null")
        MobclickAgent.onEvent(this, "Program_startup")
        val menu = navView.menu

        // This share entry and the ivShare entry below both log the share analytics events and
        // then open ShareActivity.
        mBinding.vShareBg.setOnClickListener {
            shareEvent()
            startActivity(
                Intent(
                    this,
                    ShareActivity::class.java
                )
            )
        }
        mBinding.tvTipEnter.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    EnterShareIdActivity::class.java
                )
            )
        }
        mBinding.ivShare.setOnClickListener {
            shareEvent()
            startActivity(
                Intent(
                    this,
                    ShareActivity::class.java
                )
            )
        }

        // Each bottom-menu icon is bounded to a square of dp_24 pixels.
        for (i in 0 until menu.size()) {
            val itemMenu = menu.getItem(i)
            val iconDrawable = itemMenu.icon
            val iconSize = this@MainActivity.resources.getDimensionPixelSize(R.dimen.dp_24)
            iconDrawable?.setBounds(
                0,
                0,
                iconSize,
                iconSize
            )
            itemMenu.setIcon(iconDrawable)

        }

        // 每7天检查一次是否有版本更新
        val lastUpdateTime = VPNSPUtil.sp.getLong("KEY_LAST_UPDATE_TIME", 0L)
        // 1000*60*60*24*7 = 604,800,000 ms, which is seven days and fits in an Int. The stored
        // default of 0 makes the first launch always check.
        if (System.currentTimeMillis() - lastUpdateTime > 1000*60*60*24*7) {
            MyLog.d(TAG, "checkUpdate")
            vm.getNewestVersion { response ->
                val updateVersionBean: UpdateVersionBean? = response.data
                updateVersionBean?.let {
                    // Only a response with code 1 and non-null data is considered; a null ver is
                    // compared as an empty string.
                    if (response.code == 1) {
                        if (!greaterThanOrEqual(UpdateDialog.getVersion(this@MainActivity), it.ver ?: "")) {
                            val updateDialog = UpdateDialog(this@MainActivity)
                            // For a forced update, the cancel button and its divider are hidden
                            // and confirm spans the full width, so the dialog offers no dismiss
                            // button.
                            if (updateVersionBean.force_update) {
                                updateDialog.vb.tvCancel.visibility = View.GONE
                                val confirmLP = updateDialog.vb.tvConfirm.layoutParams
                                        as ConstraintLayout.LayoutParams
                                confirmLP.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                                updateDialog.vb.tvConfirm.layoutParams = confirmLP
                                updateDialog.vb.vLine1.visibility = View.GONE
                            }
                            updateDialog.vb.tvInfo.text = updateVersionBean.info
                            updateDialog.vb.tvVersion.text = updateVersionBean.ver
                            updateDialog.show()
                            // The check time is saved only after a non-forced prompt. A forced
                            // update, or a check that finds no newer version, leaves the old time,
                            // so the check runs again on the next initView.
                            if (!updateVersionBean.force_update) {
                                VPNSPUtil.editor.putLong(
                                    "KEY_LAST_UPDATE_TIME",
                                    System.currentTimeMillis()
                                ).commit()
                            }
                        }
                    }
                }
            }
        }

        // true shows the share entry, using the stored KeyCanShowReceiveUI flag (default true) to
        // choose the full layout or the single icon. false hides every share view.
        vm.entranceLD.observe(this) {
            Log.d(TAG, "setObserve: it = $it")
            if (it) {
                val canShow =
                    SpUtils.getParam(Constant.KeyCanShowReceiveUI, true) as Boolean
                MyLog.d(TAG, "canShow is $canShow")
                setShowShareFunUI(true, canShow)
            } else {
                setShowShareFunUI(false, false)
            }
        }
        // Constant.invitationCode changes only when both the response data and its code are
        // non-null; otherwise the previous code stays.
        vm.invitationCodeLD.observe(this) {
            val invitationInfo: InvitationInfo? = it.data
            invitationInfo?.let {
                val code = it.invitationCode
                code?.let {
                    MyLog.d(TAG, "更新 邀请码 code = $it")
                    Constant.invitationCode = it
                }
            }
        }
        // The dialog is shown on true and is never dismissed here on false.
        vm.isChineseMainlandIpLD.observe(this) {
            if (it) {
                forbiddenDialog.show()
            }
        }
        // These requests run after the observers above are registered, so their results reach
        // those observers.
        vm.getConfig()
        vm.getInvitationCode()
        vm.getIsChineseMainlandIp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the forbidden dialog if it is still showing when the activity is destroyed.
        if (forbiddenDialog.isShowing) {
            forbiddenDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while logged in. The current millisecond timestamp is sent as a
        // string together with its EncryptUtils signature, so both values come from the same
        // instant.
        if (UserManager.isLogin()) {
            MyLog.d(TAG, "main activity get user info")
            val timeStamp = System.currentTimeMillis()
            val sign = EncryptUtils.getSign(timeStamp.toString())
            // The request runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed. A thrown exception is only printed.
            lifecycleScope.launch {
                try {
                    val result = Api.with<VipApi>()
                        .getUserInfo(
                            UserManager.getToken(),
                            "100273",
                            Constant.language,
                            timeStamp.toString(),
                            sign,
                            Constant.fromSite
                        )
                    result.success {
                        MyLog.d(TAG, "refresh user info = $it")
                        // On success, the stored user info is replaced and the view model is told
                        // that user info can be refreshed.
                        UserManager.setUserInfo(it)
                        vm.setCanRefreshUserInfo()
                    }
                    result.error { code, s ->
                        MyLog.d(TAG, "s = $s")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    // 保存上一次的Destination id
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onCreate, where a value of 0 is ignored.
        outState.putInt("lastDestinationKey", mLastDestinationId)
    }

    /**
     * 设置分享UI的显示逻辑
     * @param isCanShow 入口是否可以显示
     */
    fun setShowShareFunUI(isCanShow: Boolean, isMoreChannels: Boolean) {
        // (true, true) shows the whole lyShareAndEnter layout and leaves ivShare and tvShareTip2
        // as they are. (true, false) hides the layout and shows the single share icon with its
        // tip. Any call with isCanShow false hides all three views.
        if (isCanShow && isMoreChannels) {
            mBinding.lyShareAndEnter.visibility = View.VISIBLE
        } else {
            if (!isMoreChannels && isCanShow) {
                mBinding.lyShareAndEnter.visibility = View.GONE
                mBinding.ivShare.visibility = View.VISIBLE
                mBinding.tvShareTip2.visibility = View.VISIBLE
            } else {
                mBinding.lyShareAndEnter.visibility = View.GONE
                mBinding.ivShare.visibility = View.GONE
                mBinding.tvShareTip2.visibility = View.GONE
            }
        }
    }

    fun shareEvent() {

        // The Share_page value depends on the current tab. Any other id skips this event and sends
        // only Share_click.
        when (mLastDestinationId) {
            R.id.navigation_homepage -> {
                Log.d(TAG, "shareEvent: navigation_homepage")
                val map = Collections.singletonMap<String, Any>("Share_page", "from_home")
                Log.v(
                    "umeng",
                    "添加事件:Share_page_from   map:$map"
                )
                MobclickAgent.onEventObject(this, "Share_page_from", map)
            }
            R.id.navigation_mine -> {
                Log.d(TAG, "shareEvent: navigation_mine")
                val map = Collections.singletonMap<String, Any>("Share_page", "from_personal")
                Log.v(
                    "umeng",
                    "添加事件:Share_page_from   map:$map"
                )
                MobclickAgent.onEventObject(this, "Share_page_from", map)
            }
            else -> {}
        }

        Log.v("umeng", "添加事件:Share_click   map:null")
        MobclickAgent.onEvent(this, "Share_click")

    }

    // This method will be called when a MessageBean is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(msg: MessageBean) {
        // disableEnterPage switches to single-icon mode whatever the stored KeyCanShowReceiveUI
        // value is.
        if (msg.type == MessageBean.disableEnterPage) {
            setShowShareFunUI(true, false)
        }
    }

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the whole task to the background instead of finishing the activity. Every
        // other key returns false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return false
    }

}
