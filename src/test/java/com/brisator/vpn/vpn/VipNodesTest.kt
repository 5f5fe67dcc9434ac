/*
 * Points the system property remoteConfig at a stub properties file for the whole class, set
 * before all tests and cleared after them. With it in place, Home also fetches the VIP config to
 * its save path, and the server list's VIP tab then lists that config's three nodes. The second
 * test opens the list with no saved config. It checks that switching to the ordinary tab leaves no
 * loading dialog showing.
 */
package com.brisator.vpn.vpn

import android.content.Intent
import backend.Backend
import com.brisator.vpn.activity.SelectLineActivity
import com.ellerix.vpncore.config.Constants
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** With the remote config's load_other_node on: Home also loads the VIP config, and the server list's VIP tab shows it. */
@RunWith(RobolectricTestRunner::class)
class VipNodesTest {
    companion object {
        // The Remote Config stand-in reads the file when the Application starts, before each test.
        @JvmStatic
        @BeforeClass
        fun remoteConfigOn() {
            // Set in BeforeClass so it is in place before the application for the first test is
            // created.
            System.setProperty("remoteConfig", "stubs/remote-config.properties")
        }

        @JvmStatic
        @AfterClass
        fun remoteConfigOff() {
            // Cleared so that later test classes in the same process start without it.
            System.clearProperty("remoteConfig")
        }
    }

    @Test
    fun theVipTabShowsTheVipNodesHomeLoaded() {
        val backend = Backend().start()
        try {
            Host.startMain()
            Host.networkAvailable()
            // Home writes the VIP config to this path once it has been fetched, so the file's
            // existence marks the end of that load.
            val vipConfig = File(Constants.SAVE_INFO_PATH_VIP + "config.yaml")
            Host.waitFor("the VIP config") { vipConfig.exists() }

            val intent = Intent(Host.app, SelectLineActivity::class.java).putExtra("IS_CONNECT", false)
            val activity = Robolectric.buildActivity(SelectLineActivity::class.java, intent).setup().get()
            assertTrue(activity.mBinding.tvVip.isShown)
            activity.mBinding.tvVip.performClick()
            // Comparing sets ignores the order in which the nodes arrive.
            Host.waitFor("the VIP nodes") { activity.proxyLists.map { it.name }.toSet() == setOf("Brazil", "Malaysia", "CA") }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun theOrdinaryTabWithoutASavedConfigEndsItsLoading() {
        val intent = Intent(Host.app, SelectLineActivity::class.java).putExtra("IS_CONNECT", false)
        val activity = Robolectric.buildActivity(SelectLineActivity::class.java, intent).setup().get()
        // Waits until the first load's dialog has closed, or until no dialog was shown at all.
        // With no backend and no saved config, the load must still end.
        Host.waitFor("the first load to end") { ShadowDialog.getLatestDialog()?.isShowing != true }
        activity.mBinding.tvOrdinary.performClick()
        ShadowLooper.idleMainLooper()
        // A dialog must have been shown by this point, because a null here would throw rather than
        // pass.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
