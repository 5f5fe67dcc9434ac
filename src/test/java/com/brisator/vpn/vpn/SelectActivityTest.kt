/*
 * Loads the stub self config into the core while no servers are up. It then opens SelectActivity
 * with a group sent in reverse order with zero delays, starts the backend and taps the speed test.
 * The list must then be replaced by the core's group, read again with measured delays, so that
 * names and delays match the core in order and value.
 */
package com.brisator.vpn.vpn

import android.content.Intent
import backend.Backend
import com.brisator.vpn.activity.SelectActivity
import com.brisator.vpn.model.SelectorModel
import com.ellerix.vpncore.Clash
import com.ellerix.vpncore.bridge.Bridge
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

/** SelectActivity lists the group it is sent and reloads it from the core on a speed test. */
@RunWith(RobolectricTestRunner::class)
class SelectActivityTest {
    @Test
    fun theSpeedTestReloadsTheGroupByDelay() {
        val dir = Files.createTempDirectory("config").toFile()
        File("stubs/backend/files/self.yaml").copyTo(File(dir, "config.yaml"))
        // await makes the load finish before the activity or the core is queried.
        runBlocking { Clash.load(dir).await() }
        // The group as an older query gave it: in reverse order, with no delays yet.
        val sent = """{"now":"Germany","type":"Selector","proxies":[""" +
            listOf("Australia", "France", "Germany").joinToString(",") {
                """{"name":"$it","title":"$it","subtitle":"Shadowsocks","type":"Shadowsocks","delay":0}"""
            } + "]}"
        val intent = Intent(Host.app, SelectActivity::class.java).putExtra("NODE_LIST", sent)
        val activity = Robolectric.buildActivity(SelectActivity::class.java, intent).setup().get()
        // All three sent nodes are listed before any speed test runs.
        assertEquals(3, activity.mBinding.rvList.adapter!!.itemCount)

        // The config was loaded with no server up, so every delay test failed; now the servers answer.
        val backend = Backend().start()
        try {
            activity.mBinding.btnSpeed.performClick()
            // A delay of 0 means not tested yet. The wait ends when every entry lies in the range
            // 1 until 65535.
            Host.waitFor("the measured delays") { activity.dataLists.all { it.delay in 1 until 65535 } }
        } finally {
            // The backend is stopped even when the wait times out.
            backend.stop()
        }
        val group = Gson().fromJson(Bridge.nativeQueryGroup("Proxy", "Delay"), SelectorModel::class.java)
        // Comparing the name and delay pairs in order checks both the new order and the measured
        // values.
        assertEquals(group.proxies.map { it.name to it.delay }, activity.dataLists.map { it.name to it.delay })
    }
}
