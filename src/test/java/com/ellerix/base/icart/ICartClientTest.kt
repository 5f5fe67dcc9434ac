/*
 * Tests the purchase layer under Robolectric in two ways. It checks how GoogleBillingClient turns
 * Play billing response codes into the library's numbers. It also makes a full payment through
 * ICartClient, with PlayStandIn as the store. The payment test connects first and then requests
 * the payment; each call runs off the main thread while the test keeps the main looper moving.
 */
package com.ellerix.base.icart

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.PlayStandIn
import com.ellerix.base.icart.base.SkuInfo
import com.ellerix.base.icart.google.GoogleBillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ICartClientTest {

    /**
     * Runs before each test, so nothing an earlier test left in PlayStandIn carries over.
     */
    @Before
    fun forgetStore() = PlayStandIn.clear()

    @Test
    fun playCodesMapToTheLibrarysCodes() {
        // The listener ignores both of its arguments, because only the code mapping is exercised
        // here.
        val client = GoogleBillingClient(RuntimeEnvironment.getApplication()) { _, _ -> }
        assertEquals(200, client.getCodeByGoogle(BillingResponseCode.OK))
        assertEquals(501, client.getCodeByGoogle(BillingResponseCode.SERVICE_TIMEOUT))
        // ITEM_UNAVAILABLE and FEATURE_NOT_SUPPORTED both become 503, so a library code cannot
        // always be turned back into one Play code.
        assertEquals(503, client.getCodeByGoogle(BillingResponseCode.ITEM_UNAVAILABLE))
        assertEquals(503, client.getCodeByGoogle(BillingResponseCode.FEATURE_NOT_SUPPORTED))
        assertEquals(504, client.getCodeByGoogle(BillingResponseCode.SERVICE_DISCONNECTED))
        assertEquals(505, client.getCodeByGoogle(BillingResponseCode.USER_CANCELED))
        assertEquals(506, client.getCodeByGoogle(BillingResponseCode.DEVELOPER_ERROR))
        assertEquals(507, client.getCodeByGoogle(BillingResponseCode.ITEM_ALREADY_OWNED))
        // ERROR becomes 500, which differs from every other code checked above.
        assertEquals(500, client.getCodeByGoogle(BillingResponseCode.ERROR))
    }

    /** As BaseICartActivity pays: connect, then request the payment of the chosen plan. */
    @Test
    fun aPaymentEndsUnpaidWhenTheStoreKnowsNoProduct() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // MainScope's context puts the client's work on the main dispatcher, so that work only
        // moves forward while the test idles the main looper.
        val client = ICartClient(activity, MainScope().coroutineContext)

        // Connected first, as BuyProductActivity connects in initView: a payment asked for while
        // the client is still connecting waits out its timeout (504).
        whileMainLooperRuns { client.connection(null) }
        // Runs whatever the connection posted to the main thread after it returned, so the payment
        // starts once the connection has settled.
        shadowOf(Looper.getMainLooper()).idle()
        val response = whileMainLooperRuns {
            // The store was cleared before the test and was never given vip_month, so the payment
            // cannot find the product.
            client.requestPayment(activity, SkuInfo("vip_month", 2), "")
        }

        // The unknown product ends the payment with 502. A null next activity shows that no
        // purchase screen was started.
        assertEquals(502, response?.code)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Runs block off the main thread while the main looper delivers the store's answers. */
    private fun <T> whileMainLooperRuns(block: suspend () -> T): T {
        // The block runs on the IO dispatcher so that this thread stays free to idle the main
        // looper. Run here, the block would wait for answers that only that idling delivers.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // The loop idles the looper every 10 ms and stops when the block completes or after 15
        // seconds of wall-clock time.
        val deadline = System.currentTimeMillis() + 15_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Returns the block's value, or rethrows its exception, through await.
        return runBlocking { result.await() }
    }
}
