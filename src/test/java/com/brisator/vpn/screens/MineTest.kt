/*
 * Tests MineFragment, reached through MainActivity's Mine tab. mineTab opens the main screen, taps
 * the tab and waits until a visible MineFragment exists. The tests cover the signed-out view, the
 * signed-in view with trial time and orders, a VIP whose order is created and confirmed directly
 * through VipApi before the screen opens, and the PC download, which mails the signed-in user
 * through the backend.
 */
package com.brisator.vpn.screens

import android.view.View
import com.brisator.vpn.R
import com.brisator.vpn.activity.MainActivity
import com.brisator.vpn.activity.MyOrderActivity
import com.brisator.vpn.fragment.MineFragment
import com.brisator.vpn.vip.VipApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Mine tab, signed out and signed in. */
@RunWith(RobolectricTestRunner::class)
class MineTest : ScreenTest() {

    private fun mineTab(): MineFragment {
        val main = open(MainActivity::class.java)
        main.get().findViewById<View>(R.id.navigation_mine)!!.performClick()
        waitFor("the tab") { main.get().supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
        // single fails if the tab ever holds two MineFragment instances.
        return main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    @Test
    fun signedOutItOffersSignInAndHidesOrders() {
        val mine = mineTab()
        assertTrue(mine.vb.tvInfo.text.contains(text(R.string.sign_in)))
        assertFalse(mine.vb.tvOrder.isShown)
        assertFalse(mine.vb.tvMember.isShown)
        // Signed out, the PC entry opens a web page instead of sending mail.
        mine.vb.tvPc.performClick()
        assertEquals("https://www.product-site.example/ip-changer/",
            shadowOf(app).nextStartedActivity.getStringExtra("WebActivityParamKey"))
    }

    @Test
    fun signedInItShowsTheUserTheTrialTimeAndOrders() {
        signIn("ann@example.com")
        val mine = mineTab()
        // The name arrives from the backend after the tab opens, so it is waited for.
        waitFor("the user info") { mine.vb.tvInfo.text.toString() == "Ann Lee" }
        assertEquals(text(R.string.upgrade), mine.vb.tvMember.text.toString())
        assertTrue(mine.vb.tvTimeDesc.isShown)
        assertTrue(mine.vb.tvOrder.isShown)
        mine.vb.tvOrder.performClick()
        assertEquals(MyOrderActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aVipSeesTheExpiryInsteadOfTheTrialTime() {
        signIn("ann@example.com")
        runBlocking {
            val api = Api.with<VipApi>()
            // createOrder returns the order number that confirmOrder needs, so the two calls must
            // run in this order.
            val order = api.createOrder(
                "https://api.service.example/icart/payment/create", "google", "ann@example.com",
                "US", "USD", "EN", "vpn_month", "android", ""
            ).data!!.order_no
            // The store's purchase, as the billing client would confirm it once paid.
            api.confirmOrder(
                "https://api.service.example/icart/payment/confirm", order, "ann@example.com",
                "google", "com.brisator.vpn", "purchase-token", "", "vpn_month"
            )
        }
        val mine = mineTab()
        // The member button switching to the remaining-time text shows that the backend now
        // reports VIP.
        waitFor("the VIP card") { mine.vb.tvMember.text.toString() == text(R.string.check_remain_time) }
        assertTrue(mine.vb.tvTimeDesc.isShown)
        // The will_expire template gets a date pattern in place of its format argument, so any
        // yyyy-MM-dd expiry date fits, and the whole text must match rather than merely contain
        // it.
        val expires = text(R.string.will_expire).format("(\\d{4}-\\d{2}-\\d{2})")
        assertTrue(mine.vb.tvTimeDesc.text.toString(), Regex(expires).matches(mine.vb.tvTimeDesc.text))
    }

    @Test
    fun pcDownloadMailsTheSignedInUser() {
        signIn("ann@example.com")
        val mine = mineTab()
        mine.vb.tvPc.performClick()
        waitFor("the mail") { backend.mails.any { it.to == "ann@example.com" } }
        // The mail is checked at the backend first, then the success toast on screen.
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == text(R.string.send_email_cus_service_successfully) }
    }
}
