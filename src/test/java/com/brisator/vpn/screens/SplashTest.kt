/*
 * Checks how the splash screen starts the app. On a first run the privacy dialog shows and no
 * activity starts until the user agrees. Agreeing saves IS_AGREE_PRIVACY, closes the dialog,
 * finishes the splash and starts MainActivity. With consent already saved, MainActivity starts at
 * two seconds and no dialog appears. A last test checks that the install id saved under
 * Constant.UUID_KEY is reused when the application is created again.
 */
package com.brisator.vpn.screens

import android.os.Looper
import com.brisator.vpn.activity.MainActivity
import com.brisator.vpn.activity.SplashActivity
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.dialog.PrivacyPolicyDialog
import com.ellerix.vpncore.common.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start, the privacy consent and the install id. */
@RunWith(RobolectricTestRunner::class)
class SplashTest : ScreenTest() {

    @Test
    fun aFirstRunAsksConsentAndAgreeOpensTheMainScreen() {
        val splash = open(SplashActivity::class.java)
        // Two seconds of main-looper time pass, the delay a later run waits before moving on, yet
        // with the dialog up no activity has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)

        dialog.vb.tvAgree.performClick()
        assertTrue(SpUtils.getParam("IS_AGREE_PRIVACY", false) as Boolean)
        assertFalse(dialog.isShowing)
        assertTrue(splash.get().isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLaterRunGoesStraightToTheMainScreenAfterTwoSeconds() {
        SpUtils.setParam("IS_AGREE_PRIVACY", true)
        open(SplashActivity::class.java)
        // At 1900 ms nothing has started, and 100 ms more reaches 2 s. Together the two steps pin
        // the delay between those bounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theInstallIdIsMadeOnceAndKeptAcrossStarts() {
        val id = Constant.UUID
        // The id already has its 46 characters and matches the saved copy, so the application made
        // and stored it at start.
        assertEquals(46, id.length)
        assertEquals(id, SpUtils.getParam(Constant.UUID_KEY, ""))
        // Clearing the in-memory value before running onCreate again leaves only the saved copy to
        // restore it from.
        Constant.UUID = ""
        app.onCreate() // a later start of the same install
        assertEquals(id, Constant.UUID)
    }
}
