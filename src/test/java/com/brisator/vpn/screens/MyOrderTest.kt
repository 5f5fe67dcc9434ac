/*
 * Checks the orders screen against the stub backend after a sign-in through the sign-in screen.
 * When one order has been created through the API, the list shows a single row with the plan name
 * and a pending state. When there are no orders, the empty layout shows in place of the list. Both
 * tests rely on ScreenTest starting a fresh backend and clearing the stores before each test.
 */
package com.brisator.vpn.screens

import android.widget.TextView
import com.brisator.vpn.R
import com.brisator.vpn.activity.MyOrderActivity
import com.brisator.vpn.vip.VipApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The orders list and its empty state. */
@RunWith(RobolectricTestRunner::class)
class MyOrderTest : ScreenTest() {

    @Test
    fun anOrderIsListedWithItsPlanAndState() {
        signIn("ann@example.com")
        // The order is created before the screen opens, so the screen's first load already finds
        // it.
        runBlocking {
            Api.with<VipApi>().createOrder(
                "https://api.service.example/icart/payment/create", "google", "ann@example.com",
                "US", "USD", "EN", "vpn_month", "android", ""
            )
        }
        val orders = open(MyOrderActivity::class.java)
        val vb = orders.get().mBinding
        // The backend answers off the main thread, so the list is shown only after waitFor has run
        // the main looper enough times.
        waitFor("the orders") { vb.recycleView.isShown }
        assertFalse(vb.layEmpty.isShown)
        assertEquals(1, vb.recycleView.adapter!!.itemCount)
        // The adapter count is known at once, but the row view exists only after layout, so a
        // second wait is needed before reading it.
        waitFor("the row") { vb.recycleView.childCount == 1 }
        val row = vb.recycleView.getChildAt(0)
        assertEquals("1 Month", row.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals(text(R.string.order_pending), row.findViewById<TextView>(R.id.tv_status)!!.text.toString())
    }

    @Test
    fun noOrdersShowsTheEmptyState() {
        signIn("ann@example.com")
        val orders = open(MyOrderActivity::class.java)
        val vb = orders.get().mBinding
        // An empty answer gives nothing to poll for, so the looper runs for a fixed second before
        // the checks.
        settle()
        assertTrue(vb.layEmpty.isShown)
        assertFalse(vb.recycleView.isShown)
    }
}
