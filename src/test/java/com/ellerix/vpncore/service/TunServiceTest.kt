/*
 * Starts TunService under Robolectric with VpnService.Builder shadowed. Before that, setUp points
 * the app's static contexts at the test application and stores a signed-in user. State callbacks
 * are gathered through Vpn.iVpnStateListenter, and MessageBean types through an EventBus
 * subscriber. tearDown detaches both, so later tests do not add to old lists. Each test idles or
 * advances the main looper so that the service's posted work runs before the checks.
 */
package com.ellerix.vpncore.service

import com.ellerix.vpncore.bean.MessageBean
import com.ellerix.vpncore.common.Global
import com.ellerix.vpncore.common.config.Vpn
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.ServiceApplication
import com.ellerix.vpncore.service.able.IVpnStateListenter
import com.ellerix.vpncore.service.clash.module.UserModule
import com.ellerix.vpncore.util.UserManager
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The service side: a VIP user's trial time, the logout message and the state broadcast that
 * MyReceiver logs (the trial running out is in ConnectTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServiceApplication::class, shadows = [ShadowVpnBuilder::class])
class TunServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val states = mutableListOf<String>()
    private val messages = mutableListOf<Int>()

    /**
     * EventBus finds on through its Subscribe annotation, and on adds each message's type to the
     * list it was given.
     */
    class Messages(private val into: MutableList<Int>) {
        @Subscribe
        fun on(msg: MessageBean) {
            into += msg.type
        }
    }

    private val subscriber = Messages(messages)

    @Before
    fun setUp() {
        Global.application_ = app
        SpUtils.mContext = app
        ServiceApplication.context = app
        // commit writes at once, so the store is empty before the login flag below is added.
        UserManager.userInfoStore.edit().editor.clear().commit()
        UserManager.userInfoStore.edit().apply { editor.putBoolean("login", true); async() }
        Vpn.iVpnStateListenter = object : IVpnStateListenter {
            override fun start() { states += "start" }
            override fun dns(address: String?) { states += "dns $address" }
            override fun running(uploading: String?, downloading: String?, uploaded: String?, downloaded: String?) {
                states += "running $uploading $downloading"
            }
            override fun stop() { states += "stop" }
        }
        EventBus.getDefault().register(subscriber)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(subscriber)
        Vpn.iVpnStateListenter = null
    }

    private fun startTun(): TunService {
        // Flags 0 and start id 1, passed to onStartCommand after onCreate.
        val service = Robolectric.buildService(TunService::class.java).create().startCommand(0, 1).get()
        // Runs what creating and starting the service posted to the main thread.
        ShadowLooper.idleMainLooper()
        return service
    }

    /**
     * getRemainTime suspends, so it runs inside runBlocking.
     */
    private fun remainTime() = runBlocking { UserManager.getRemainTime() }

    @Test
    fun vipTimeIsUntouched() {
        // With the login flag set in setUp, a vip_type_of_product of 2 makes the user a VIP.
        UserManager.userInfoStore.edit().apply { editor.putString("vip_type_of_product", "2"); async() }
        SpUtils.setParam("TIME_KEY", 2)
        val service = startTun()

        // Five seconds of looper time is more than the 2 stored seconds, yet the time must stay
        // unchanged for a VIP.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(2, remainTime())
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun logoutMessageEndsTheVpn() {
        SpUtils.setParam("TIME_KEY", 60)
        val service = startTun()

        // After the logout message, the service has 200 ms of looper time to stop itself, report
        // stop to the listener and post vpnServiceEnd.
        UserModule.sendLogOutMessage()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals("stop", states.last())
        assertEquals(MessageBean.vpnServiceEnd, messages.last())
    }

    @Test
    fun myReceiverLogsTheStateTheServiceBroadcasts() {
        SpUtils.setParam("TIME_KEY", 60)
        startTun()
        ShadowLooper.idleMainLooper()
        // The check looks for the start state in what was logged under the ClashForAndroid tag.
        assertTrue(ShadowLog.getLogsForTag("ClashForAndroid").any { it.msg == "start" })
    }
}
