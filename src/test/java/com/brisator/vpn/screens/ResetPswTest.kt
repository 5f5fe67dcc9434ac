/*
 * Drives the password reset screen as a user would. Asking for a code from the stub backend starts
 * a countdown on the send button. The mailed code, with two matching passwords, then submits the
 * change, and the new password signs in through the sign-in screen. A second test checks that
 * mismatched passwords show a tip and keep submit disabled.
 */
package com.brisator.vpn.screens

import android.content.Intent
import android.os.Looper
import com.brisator.vpn.R
import com.brisator.vpn.activity.LoginActivity
import com.brisator.vpn.activity.ResetPswActivity
import com.ellerix.vpncore.util.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Password reset. */
@RunWith(RobolectricTestRunner::class)
class ResetPswTest : ScreenTest() {

    @Test
    fun theMailedCodeSetsANewPasswordThatSignsIn() {
        register("ann@example.com")
        val reset = open(ResetPswActivity::class.java)
        val vb = reset.get().mBinding
        // With the email field still empty, the send button starts disabled.
        assertFalse(vb.btSend.isEnabled)
        type(vb.etEmail, "ann@example.com")
        vb.btSend.performClick()
        // The backend keeps the code it would have mailed, and lastCode reads it back, so no
        // mailbox is needed.
        waitFor("the mailed code") { backend.lastCode("ann@example.com") != null }
        assertFalse(vb.btSend.isEnabled)
        // After sending, the button shows the seconds left and stays disabled.
        assertEquals("60s", vb.btSend.text.toString())
        // Idling the main looper by one second moves the label from 60s to 59s, so the countdown
        // runs on main-looper time rather than wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("59s", vb.btSend.text.toString())

        type(vb.etCode, backend.lastCode("ann@example.com")!!)
        type(vb.etPwd, "secret2")
        type(vb.etPwdConfirm, "secret2")
        // Submit is enabled once the code, the password and an equal confirmation are all filled.
        assertTrue(vb.btnSub.isEnabled)
        vb.btnSub.performClick()
        waitFor("the new password") { reset.get().isFinishing }
        assertEquals(text(R.string.changed_password_success1), ShadowToast.getTextOfLatestToast())

        // The extra isSignInKey set to true opens the sign-in screen in the same way
        // ScreenTest.signIn does.
        val login = open(LoginActivity::class.java, Intent().putExtra("isSignInKey", true))
        val lvb = login.get().mBinding
        type(lvb.etEmail, "ann@example.com")
        type(lvb.etPwd, "secret2")
        lvb.btnLogin.performClick()
        waitFor("signed in") { login.get().isFinishing }
        assertTrue(UserManager.isLogin())
    }

    @Test
    fun differentPasswordsAreTold() {
        val reset = open(ResetPswActivity::class.java)
        val vb = reset.get().mBinding
        type(vb.etEmail, "ann@example.com")
        type(vb.etCode, "123456")
        // The confirmation is typed before the password. The mismatch tip must therefore react to
        // a change in the password field, not only to a change in the confirmation field.
        type(vb.etPwdConfirm, "secret2")
        type(vb.etPwd, "secret3")
        assertTrue(vb.tvPwdConfirmTip.isShown)
        assertEquals(text(R.string.password_not_same), vb.tvPwdConfirmTip.text.toString())
        assertFalse(vb.btnSub.isEnabled)
    }
}
