/*
 * Checks how Home loads nodes from the stub backend. When the network callback reports a network,
 * Home fetches the self config, and the core selects the node with the lowest delay. That node's
 * localized name is saved under save_name and shown on Home. A second test deletes self.yaml from
 * a copy of the backend files, so the download fails and Home falls back to a local config. A
 * third test checks that Home's network callback is unregistered when the activity is destroyed.
 */
package com.brisator.vpn.vpn

import android.content.Context
import android.net.ConnectivityManager
import backend.Backend
import com.brisator.vpn.R
import com.brisator.vpn.model.SelectorModel
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.common.util.SpUtils
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** The Home tab loads the self nodes and shows the fastest one. */
@RunWith(RobolectricTestRunner::class)
class HomeNodesTest {
    /**
     * Nullable because the callback test starts no backend; tearDown stops one only if it was
     * started.
     */
    private var backend: Backend? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    /**
     * save_name holds the display name of the node Home shows, and it stays empty until a node is
     * chosen.
     */
    private fun shownName(): String? = SpUtils.getParam("save_name", "") as String

    @Test
    fun nodesLoadAndTheLowestDelayOneIsShown() {
        backend = Backend().start()
        val main = Host.startMain().get()
        // The load is set off by the network becoming available, so the registered callbacks are
        // told by hand.
        Host.networkAvailable()
        Host.waitFor("a node on Home") { shownName() != "" }

        // The group is read back from the core with its measured delays; now is the node the core
        // has selected.
        val group = Gson().fromJson(Bridge.nativeQueryGroup("Proxy", "Delay"), SelectorModel::class.java)
        val fastest = group.proxies.minBy { it.delay }
        assertEquals(fastest.name, group.now)
        // The map turns the node name into the string resource Home displays for it. A name
        // missing from the map fails on the !! check.
        val shown = main.getString(mapOf("Germany" to R.string.Germany, "France" to R.string.France, "Australia" to R.string.Australia)[fastest.name]!!)
        assertEquals(shown, shownName())
        assertEquals(shown, Host.home(main).vb.tvCountry.text.toString())
    }

    @Test
    fun homeStopsListeningToTheNetworkWhenItIsDestroyed() {
        val cm = Host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val main = Host.startMain()
        // Starting Home registers exactly one callback, and destroying it leaves none.
        assertEquals(1, shadowOf(cm).networkCallbacks.size)
        main.pause().stop().destroy()
        assertEquals(0, shadowOf(cm).networkCallbacks.size)
    }

    @Test
    fun theLocalConfigIsUsedWhenTheRequestFails() {
        // A backend without the self config: its download fails.
        val dir = Files.createTempDirectory("backend").toFile()
        // The stub files are copied to a temporary directory, so deleting one of them leaves the
        // shared copy unchanged.
        File("stubs/backend").copyRecursively(dir)
        File(dir, "files/self.yaml").delete()
        backend = Backend(dir).start()
        val main = Host.startMain().get()
        Host.networkAvailable()
        Host.waitFor("a node on Home") { shownName() != "" }

        // file.a's nodes all fail their delay test, so its first node is the one shown.
        assertEquals(main.getString(R.string.United_State), shownName())
    }
}
