/*
 * Tests MainActivity's bottom navigation, its update offer and its block dialog. The nav, tab and
 * tap helpers read the NavController and the single fragment of a given type from the activity's
 * fragment manager. After clicking, tap waits until the fragment manager reports no saved state.
 * Tabs are expected to be shown and hidden rather than replaced, so the same fragment objects
 * survive a switch.
 */
package com.brisator.vpn.screens

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.brisator.vpn.R
import com.brisator.vpn.activity.MainActivity
import com.brisator.vpn.dialog.ForbiddenDialog
import com.brisator.vpn.dialog.UpdateDialog
import com.brisator.vpn.fragment.HomePageFragment
import com.brisator.vpn.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The main screen's tabs, update check and mainland block. */
@RunWith(RobolectricTestRunner::class)
class MainTest : ScreenTest() {

    private val ActivityController<MainActivity>.nav
        get() = NavHostFragment.findNavController(get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!)

    /**
     * single fails the test if a tab's fragment is missing or exists twice.
     */
    private inline fun <reified F> ActivityController<MainActivity>.tab() =
        get().supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun ActivityController<MainActivity>.tap(id: Int) {
        get().findViewById<View>(id)!!.performClick()
        waitFor("the tab") { !get().supportFragmentManager.isStateSaved }
    }

    @Test
    fun tabsSwitchByShowingAndHidingAndReselectStays() {
        val main = open(MainActivity::class.java)
        val home = main.tab<HomePageFragment>()
        assertTrue(home.isVisible)

        main.tap(R.id.navigation_mine)
        val mine = main.tab<MineFragment>()
        assertTrue(mine.isVisible)
        assertTrue(home.isHidden)
        assertEquals(R.id.navigation_mine, main.nav.currentDestination!!.id)
        // The back-stack depth is kept to show that tapping the selected tab again pushes nothing.
        val depth = main.nav.backStack.size

        main.tap(R.id.navigation_mine)
        assertEquals(depth, main.nav.backStack.size)
        assertSame(mine, main.tab<MineFragment>())

        main.tap(R.id.navigation_homepage)
        assertSame(home, main.tab<HomePageFragment>())
        assertTrue(home.isVisible)
        assertTrue(mine.isHidden)
    }

    @Test
    fun theTabSurvivesRecreation() {
        val main = open(MainActivity::class.java)
        main.tap(R.id.navigation_mine)
        // recreate saves and restores the activity, so the Mine tab and its destination must come
        // back from saved state.
        main.recreate()
        assertTrue(main.tab<MineFragment>().isVisible)
        assertTrue(main.tab<HomePageFragment>().isHidden)
        assertEquals(R.id.navigation_mine, main.nav.currentDestination!!.id)
    }

    @Test
    fun aNewerVersionIsOfferedOnceAWeek() {
        val first = open(MainActivity::class.java)
        waitFor("the update offer") { ShadowDialog.getLatestDialog() is UpdateDialog }
        val offer = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals("1.0.1", offer.vb.tvVersion.text.toString())
        assertTrue(offer.vb.tvCancel.isShown)
        offer.vb.tvCancel.performClick()
        first.pause().stop().destroy()

        // The recorded dialogs are cleared so the second open shows whether a new UpdateDialog
        // appears. settle then lets pending work run before the check.
        ShadowDialog.reset()
        open(MainActivity::class.java)
        settle()
        // A second open right after cancelling shows no offer.
        assertFalse(ShadowDialog.getLatestDialog() is UpdateDialog)
    }

    @Test
    fun aMainlandAddressIsBlocked() {
        // Adding the loopback range makes the test's own address count as mainland, so the block
        // appears.
        backend.mainlandRanges.add("127.0.0.0/8")
        val main = open(MainActivity::class.java)
        waitFor("the block") { main.get().forbiddenDialog.isShowing }
        // All shown dialogs are searched, since the newest dialog need not be the block.
        assertNotNull(ShadowDialog.getShownDialogs().find { it is ForbiddenDialog })
    }
}
