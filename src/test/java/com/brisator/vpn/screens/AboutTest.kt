package com.brisator.vpn.screens

import com.brisator.vpn.activity.AboutActivity
import com.brisator.vpn.activity.GuideActivity
import com.brisator.vpn.activity.WebActivity
import com.brisator.vpn.databinding.ActivityGuideBinding
import com.brisator.vpn.databinding.ActivityWebBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: About's update check, and a web page opening its address. */
@RunWith(RobolectricTestRunner::class)
class AboutTest : ScreenTest() {

    @Test
    fun checkUpdateOffersTheNewerVersion() {
        val about = open(AboutActivity::class.java)
        val vb = about.get().mBinding
        assertTrue(vb.tvVersion.text.contains("1.0.0"))
        vb.btnCheckUpdate.performClick()
        waitFor("the newest version") { vb.btnUpdate.isShown }
        assertFalse(vb.btnCheckUpdate.isShown)
        assertEquals("Faster node list and bug fixes.", vb.tvNews.text.toString())
        vb.btnUpdate.performClick()
        assertEquals("market://details?id=com.brisator.vpn", shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun aWebPageLoadsTheAddressItIsGiven() {
        val guide = open(GuideActivity::class.java)
        (guide.get().mBinding as ActivityGuideBinding).tvPrivacyPolicy.performClick()
        val web = open(WebActivity::class.java, shadowOf(app).nextStartedActivity)
        val vb = web.get().mBinding as ActivityWebBinding
        assertEquals("https://www.vendor.example/company/privacy-policy/", shadowOf(vb.webView).lastLoadedUrl)
    }
}
