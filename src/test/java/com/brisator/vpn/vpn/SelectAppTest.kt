/*
 * Installs a fake app package, waits for its row in SelectAppActivity and toggles its switch. It
 * then starts the VPN service as the host would, and ShadowVpnBuilder records which packages are
 * allowed, which must be just the chosen one. The choice therefore has to be kept where the
 * service reads it after the activity has finished.
 */
package com.brisator.vpn.vpn

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.brisator.vpn.activity.SelectAppActivity
import com.brisator.vpn.adapter.SelectAppAdapter
import com.brisator.vpn.util.startClashService
import com.ellerix.vpncore.service.ShadowVpnBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** The apps checked in SelectAppActivity are the ones the VPN is built for. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class SelectAppTest {
    @Test
    fun perAppChoicesReachTheVpnBuilder() {
        shadowOf(Host.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.chat"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.chat"; name = "Chat" }
        })
        val activity = Robolectric.buildActivity(SelectAppActivity::class.java).setup().get()
        var row: SelectAppAdapter.ListHolder? = null
        Host.waitFor("the app list") {
            // While the adapter is unset, the position is -1, so findViewHolderForAdapterPosition
            // returns null and the wait goes on. indexOfFirst also gives -1 until the app is
            // listed.
            val position = if (activity.mBinding.rvList.adapter == null) -1
            else activity.appInfoModels.indexOfFirst { it.packgeName == "com.example.chat" }
            row = activity.mBinding.rvList.findViewHolderForAdapterPosition(position) as SelectAppAdapter.ListHolder?
            row != null
        }
        row!!.sw.performClick()
        activity.finish()

        // No consent intent is needed, so startClashService asks Android for the service directly.
        ShadowVpnService.setPrepareResult(null)
        Host.app.startClashService()
        // Starting the service by hand makes it build the VPN, which is when ShadowVpnBuilder
        // records the allowed packages.
        Host.startRequestedService()
        assertEquals(listOf("com.example.chat"), ShadowVpnBuilder.allowed)
    }
}
