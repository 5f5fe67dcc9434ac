/*
 * Each test starts the backend, resets PlayStandIn and the stored user, then signs up a fresh user
 * through LoginViewModel and waits until that user counts as logged in. openPlans builds
 * BuyProductActivity and waits for three items in its product list. The tests then tap buy and
 * check the outcome both on screen and through the VIP type the backend reports, read by vipType.
 * until idles the main looper between checks, because results posted to the main thread only run
 * when the looper is idled.
 */
package com.brisator.vpn.purchase

import android.os.Looper
import backend.Backend
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStandIn
import com.android.billingclient.api.ProxyBillingActivity
import com.brisator.vpn.R
import com.brisator.vpn.activity.BuyProductActivity
import com.brisator.vpn.activity.PaySuccessActivity
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.util.EncryptUtils
import com.brisator.vpn.viewmodel.LoginViewModel
import com.brisator.vpn.vip.VipApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.vpncore.util.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A signed-in user buys a plan on BuyProductActivity, against the stub backend and the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class BuyProductTest {
    private val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signUp() {
        backend.start()
        // The activities the app starts must be declared, as on a device.
        shadowOf(app).checkActivities(true)
        PlayStandIn.clear()
        // commit writes synchronously, so the cleared state is stored before sign-up begins.
        UserManager.userInfoStore.edit().editor.clear().commit()
        LoginViewModel().onSignUp("ann@example.com", "secret1", "Ann", "Lee")
        until { UserManager.isLogin() }
    }

    @After
    fun tearDown() = backend.stop()

    /** Opens the screen and waits for the plans from getSkus. */
    private fun openPlans(): BuyProductActivity {
        val activity = Robolectric.buildActivity(BuyProductActivity::class.java).setup().get()
        until { activity.mBinding.rvProduct.adapter!!.itemCount == 3 }
        return activity
    }

    @Test
    fun aTryWithoutAPurchaseEndsUnpaid() {
        val activity = openPlans()

        // No product or purchase was set up, so the tap ends in the pay_failed toast and the
        // account stays at VIP type 1.
        activity.mBinding.tvBuy.performClick()

        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.pay_failed) }
        assertEquals("1", vipType())
    }

    @Test
    fun aPurchaseTheStoreReportsIsConfirmedAndShown() {
        // The product and a purchase with its token are set up before the screen opens.
        PlayStandIn.addProduct("vpn_lifetime", BillingClient.SkuType.INAPP)
        PlayStandIn.addPurchase("vpn_lifetime", "play-token-1")
        val activity = openPlans()

        activity.mBinding.tvBuy.performClick()

        // The host opens the store's purchase screen the app asked for (a moment later, as on a
        // device: the app waits for its outcome only once the launch has returned), then the success page.
        val store = until { shadowOf(activity).nextStartedActivity }
        Thread.sleep(500)
        Robolectric.buildActivity(ProxyBillingActivity::class.java, store).setup()
        val success = until { shadowOf(activity).nextStartedActivity }
        assertEquals(PaySuccessActivity::class.java.name, success.component!!.className)
        val page = Robolectric.buildActivity(PaySuccessActivity::class.java, success).setup().get()
        // vpn_lifetime shows as Lifetime on the success page, and the backend then reports VIP
        // type 2.
        assertEquals("Lifetime", page.mBinding.tvSku.text.toString())
        assertEquals("2", vipType())
    }

    /** The account's VIP type as the backend reports it: "2" once an order is confirmed. */
    private fun vipType(): String? = runBlocking {
        val time = System.currentTimeMillis().toString()
        // The sign is computed from the same millisecond string that is sent, so time is read once
        // and used for both.
        Api.with<VipApi>().getUserInfo(UserManager.getToken(), "100273", Constant.language, time, EncryptUtils.getSign(time), "")
            .data?.vip_type
    }

    /** Lets the main looper run until [value] gives a non-null, non-false answer. */
    private fun <T> until(value: () -> T?): T {
        // Checks run about every 10 ms for up to 20 s. A false Boolean counts like null, so until
        // serves both conditions and values.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = value()
            if (v != null && v != false) return v
            Thread.sleep(10)
        }
        // Reaching the deadline fails the test instead of hanging it.
        throw AssertionError("timed out")
    }
}
