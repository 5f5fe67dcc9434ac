/*
 * Both tests sign in through signIn, open InformationActivity and follow a dialog flow to its end.
 * Logging out goes through one CommonDialog. Deleting goes through a tip dialog, then a confirm
 * dialog that mails a code, which the test reads back from backend.lastCode, then a success
 * dialog. Each flow must leave the user signed out, finish the screen, and start LoginActivity
 * with isSignInKey set to true.
 */
package com.brisator.vpn.screens

import com.brisator.vpn.R
import com.brisator.vpn.activity.InformationActivity
import com.brisator.vpn.activity.LoginActivity
import com.brisator.vpn.dialog.CommonDialog
import com.ellerix.vpncore.util.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account screen's log out and delete account. */
@RunWith(RobolectricTestRunner::class)
class InformationTest : ScreenTest() {

    @Test
    fun logOutAsksThenSignsOutToTheSignInScreen() {
        signIn("ann@example.com")
        val info = open(InformationActivity::class.java)
        val vb = info.get().mBinding
        assertEquals("ann@example.com", vb.tvEmail.text.toString())
        vb.tvLogout.performClick()
        // The latest dialog is cast with no wait, so the logout tap must show the CommonDialog at
        // once.
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals(text(R.string.tip), dialog.vb.tvTitle.text.toString())
        dialog.vb.tvConfirm.performClick()
        assertFalse(UserManager.isLogin())
        assertTrue(info.get().isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isSignInKey", false))
    }

    @Test
    fun deleteAccountGoesTipThenEmailCodeThenSuccess() {
        signIn("ann@example.com")
        val info = open(InformationActivity::class.java)
        val activity = info.get()
        activity.mBinding.tvDeleteAccount.performClick()
        waitFor("the delete tip") { activity.deleteTipDialog.isShowing }
        assertFalse(activity.hasRightDialog.isShowing)

        activity.deleteTipDialog.vb.tvNext.performClick()
        val confirm = activity.deleteConfirmDialog
        assertTrue(confirm.isShowing)
        assertEquals("ann@example.com", confirm.vb.tvEmail.text.toString())
        confirm.vb.btSend.performClick()
        // The code exists only after the send request reaches the backend, so it is polled for
        // before being typed in.
        waitFor("the mailed code") { backend.lastCode("ann@example.com") != null }
        confirm.vb.etCode.setText(backend.lastCode("ann@example.com"))
        confirm.vb.tvConfirm.performClick()
        waitFor("the deletion") { activity.deleteSuccessDialog.isShowing }
        assertFalse(confirm.isShowing)
        assertFalse(UserManager.isLogin())

        activity.deleteSuccessDialog.vb.tvNext.performClick()
        assertTrue(activity.isFinishing)
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // This is the same extra that LoginTest passes to open the sign-in form with the email
        // already filled.
        assertTrue(login.getBooleanExtra("isSignInKey", false))
    }
}
