/*
 * Places the stub self config where Home's fetch saves it, opens SelectLineActivity with
 * IS_CONNECT false and taps the third node. The choice must reach SpUtils under save_name,
 * SAVE_INFO_SELECTOR and SAVE_INFO_SELECTOR_NAME. It must also reach the core's Proxy group as its
 * now node, and the activity must finish.
 */
package com.brisator.vpn.vpn

import android.content.Intent
import com.brisator.vpn.activity.SelectLineActivity
import com.brisator.vpn.model.SelectorModel
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The server list shows the saved config's nodes, and the node chosen is saved. */
@RunWith(RobolectricTestRunner::class)
class SelectLineTest {
    @Test
    fun choosingAServerSavesIt() {
        // The self config as Home's fetch left it.
        File("stubs/backend/files/self.yaml").copyTo(File(Constants.SAVE_INFO_PATH_SELF + "config.yaml"))
        val intent = Intent(Host.app, SelectLineActivity::class.java).putExtra("IS_CONNECT", false)
        val activity = Robolectric.buildActivity(SelectLineActivity::class.java, intent).setup().get()
        // Waiting for a holder at position 2 makes sure the list holds at least three rows and is
        // laid out before the tap.
        Host.waitFor("the node list") { activity.mBinding.rvNode.findViewHolderForAdapterPosition(2) != null }

        // The model is read before the tap, so the checks compare against what the row showed.
        val chosen = activity.proxyLists[2]
        activity.mBinding.rvNode.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        assertEquals(chosen.showName, SpUtils.getParam("save_name", ""))
        assertEquals("Proxy", SpUtils.getParam("SAVE_INFO_SELECTOR", ""))
        assertEquals(chosen.name, SpUtils.getParam("SAVE_INFO_SELECTOR_NAME", ""))
        // The core's Proxy group must now report the tapped node as selected.
        assertEquals(chosen.name, Gson().fromJson(Bridge.nativeQueryGroup("Proxy", "Delay"), SelectorModel::class.java).now)
        assertTrue(activity.isFinishing)
    }
}
