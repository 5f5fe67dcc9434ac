/*
 * Tests AboutActivity, GuideActivity and WebActivity through ScreenTest's open and waitFor helpers
 * against the backend. The update tests depend on the installed version name. With the version the
 * test environment reports by default, the backend offers a newer version. With 1.0.1 written into
 * the package info, the check ends in the already-latest toast.
 */
package com.brisator.vpn.screens

import com.brisator.vpn.R
import com.brisator.vpn.activity.AboutActivity
import com.brisator.vpn.activity.GuideActivity
import com.brisator.vpn.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** About's update check, and a web page opening its address. */
@RunWith(RobolectricTestRunner::class)
class AboutTest : ScreenTest() {

    @Test
    fun checkUpdateOffersTheNewerVersion() {
        val about = open(AboutActivity::class.java)
        val vb = about.get().mBinding
        assertTrue(vb.tvVersion.text.contains("1.0.0"))
        vb.btnCheckUpdate.performClick()
        // The check answers later, so the test waits for the update button before asserting.
        waitFor("the newest version") { vb.btnUpdate.isShown }
        assertFalse(vb.btnCheckUpdate.isShown)
        assertEquals("Faster node list and bug fixes.", vb.tvNews.text.toString())
        vb.btnUpdate.performClick()
        // The update button starts a market-scheme view for the app's own package.
        assertEquals("market://details?id=com.brisator.vpn", shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun theInstalledVersionIsTheLatest() {
        // versionName is changed in the shadow package manager before open, so the screen reads
        // 1.0.1 as the installed version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.1"
        val vb = open(AboutActivity::class.java).get().mBinding
        vb.btnCheckUpdate.performClick()
        waitFor("the latest version") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(text(R.string.it_is_already_the_latest_version), ShadowToast.getTextOfLatestToast())
        assertFalse(vb.btnUpdate.isShown)
    }

    @Test
    fun aWebPageLoadsTheAddressItIsGiven() {
        val guide = open(GuideActivity::class.java)
        guide.get().mBinding.tvPrivacyPolicy.performClick()
        // The intent that the Guide screen started is passed to open, so WebActivity receives the
        // same extras.
        val web = open(WebActivity::class.java, shadowOf(app).nextStartedActivity)
        val vb = web.get().mBinding
        assertEquals("https://www.vendor.example/company/privacy-policy/", shadowOf(vb.webView).lastLoadedUrl)
    }
}
