/*
 * Drives connect and disconnect on the Home tab with a stub backend, with ShadowVpnBuilder
 * standing in for the VPN builder and VPN consent already granted. connect signs in, sets the
 * trial seconds and taps the connect icon. It then starts by hand the service the app asked
 * Android for, because Robolectric only records start requests. To disconnect, the test confirms a
 * dialog and waits for the service to stop itself. A five-second trial ends the VPN on its own and
 * shows TrialEndedDialog. A separate test checks that two result requests launched together each
 * receive their own result.
 */
package com.brisator.vpn.vpn

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import backend.Backend
import com.brisator.vpn.R
import com.brisator.vpn.dialog.CommonDialog
import com.brisator.vpn.dialog.TrialEndedDialog
import com.brisator.vpn.fragment.HomePageFragment
import com.ellerix.vpncore.common.config.Vpn
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.service.ShadowVpnBuilder
import com.ellerix.vpncore.service.TunService
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

/** Through the Home tab: connect, disconnect, and the trial time running out. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class ConnectTest {
    /**
     * A new Backend for each test instance, started in setUp and stopped in tearDown.
     */
    private val backend = Backend()

    @Before
    fun setUp() {
        backend.start()
        // The user gave the VPN consent before.
        ShadowVpnService.setPrepareResult(null)
    }

    @After
    fun tearDown() = backend.stop()

    /** A signed-in user with [seconds] of trial time taps connect on Home; the host starts the service asked for. */
    private fun connect(seconds: Int): Pair<HomePageFragment, Service> {
        Host.signIn()
        // TIME_KEY holds the trial time left in seconds. With 5 the trial runs out within the
        // wait, while 600 outlasts the test.
        SpUtils.setParam("TIME_KEY", seconds)
        val home = Host.home(Host.startMain().get())
        home.vb.ivConnectState.performClick()
        // The tap only asks Android to start the service. Peeking leaves the request in place for
        // startRequestedService to take.
        Host.waitFor("the start request") { shadowOf(Host.app).peekNextStartedService() != null }
        return home to Host.startRequestedService()
    }

    @Test
    fun connectThenDisconnect() {
        val (home, started) = connect(600)
        val service = started as TunService
        // A connectStateLD value of 2 goes with the protection label and 0 with unprotected, as
        // the checks after each step show.
        Host.waitFor("the connected state") { home.vm.connectStateLD.value == 2 }
        assertEquals(home.getString(R.string.protection), home.vb.tvConnectState.text.toString())
        assertEquals("B/s", home.vb.tvUploadUnit.text.toString())

        // Tapping while connected first asks for confirmation through a CommonDialog.
        home.vb.ivConnectState.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        dialog.vb.tvConfirm.performClick()
        Host.waitFor("the VPN to stop") { shadowOf(service).isStoppedBySelf }
        // Vpn.service is cleared once the service has stopped.
        assertNull(Vpn.service)
        assertEquals(0, home.vm.connectStateLD.value)
        assertEquals(home.getString(R.string.unprotected), home.vb.tvConnectState.text.toString())
    }

    @Test
    fun twoResultRequestsEachResumeWithTheirOwnResult() {
        val main = Host.startMain().get()
        val results = HashMap<String, Int>()
        listOf("first", "second").forEach { action ->
            main.lifecycleScope.launch {
                // Each coroutine suspends in startActivityForResult, so both requests are in
                // flight before any result arrives.
                results[action] = main.startActivityForResult(StartActivityForResult(), Intent(action)).resultCode
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Each result is matched to the intent it answers, and the two codes differ, so a swap
        // would show in the map.
        shadowOf(main).receiveResult(Intent("first"), Activity.RESULT_OK, null)
        shadowOf(main).receiveResult(Intent("second"), Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("first" to Activity.RESULT_OK, "second" to Activity.RESULT_CANCELED), results)
    }

    @Test
    fun theTrialRunningOutEndsTheVpnAndOpensTheDialog() {
        val (home, service) = connect(5)

        Host.waitFor("the trial to end") { shadowOf(service).isStoppedBySelf }
        // The count saved under TIME_KEY ends at 0. It is neither left at its start value nor
        // falls back to the default of -1.
        assertEquals(0, SpUtils.getParam("TIME_KEY", -1))
        Host.waitFor("the disconnected state") { home.vm.connectStateLD.value == 0 }
        assertTrue(ShadowDialog.getLatestDialog() is TrialEndedDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
