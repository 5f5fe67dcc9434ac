/*
 * Tests LoginActivity's sign-up form, its privacy link and a failed sign-in, using the type, open,
 * signIn and waitFor helpers from ScreenTest. The wrong-password case first creates the account
 * through signIn and logs it out with UserManager.dealLogout. That gives the sign-in form, opened
 * with isSignInKey, a known email to show.
 */
package com.brisator.vpn.screens

import android.content.Intent
import com.brisator.vpn.R
import com.brisator.vpn.activity.LoginActivity
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.vpn.Host
import com.ellerix.vpncore.util.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign up and sign in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : ScreenTest() {

    @Test
    fun signUpChecksTheFieldsThenSignsTheUserIn() {
        val login = open(LoginActivity::class.java)
        val vb = login.get().mBinding
        type(vb.etEmail, "ann@")
        // The tip is checked only after focus has moved from the email field to the password
        // field.
        vb.etPwd.requestFocus()
        assertTrue(vb.tvEmailTip.isShown)
        assertEquals(text(R.string.bad_email_format), vb.tvEmailTip.text.toString())
        assertFalse(vb.btnLogin.isEnabled)

        type(vb.etEmail, "ann@example.com")
        type(vb.etPwd, "secret1")
        type(vb.etNameFirst, "Ann")
        // Email, password and first name are enough to enable the button; the last name stays
        // empty.
        assertTrue(vb.btnLogin.isEnabled)
        vb.btnLogin.performClick()
        waitFor("the account") { login.get().isFinishing }
        assertTrue(UserManager.isLogin())
        assertEquals("ann@example.com", UserManager.getEmail())
    }

    @Test
    fun thePrivacyLinkCarriesTheInstallSource() {
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        val vb = open(LoginActivity::class.java).get().mBinding
        // The installer name is set before the screen opens, but Constant.fromSite takes it up
        // later, hence the wait.
        waitFor("the install source") { Constant.fromSite == "com.android.vending" }
        Host.tapLink(vb.tvPolicyTip)
        // The privacy address gains pid and custom query parameters, with custom holding the
        // installer package.
        assertEquals("https://www.vendor.example/company/privacy-policy/?pid=100273&custom=com.android.vending",
            shadowOf(app).nextStartedActivity.getStringExtra("WebActivityParamKey"))
    }

    @Test
    fun aWrongPasswordIsToldAndLeavesTheUserSignedOut() {
        signIn("ann@example.com")
        UserManager.dealLogout()
        val login = open(LoginActivity::class.java, Intent().putExtra("isSignInKey", true))
        val vb = login.get().mBinding
        assertEquals("ann@example.com", vb.etEmail.text.toString())
        type(vb.etPwd, "secret2")
        vb.btnLogin.performClick()
        waitFor("the answer") { vb.tvEmailTip.isShown }
        assertEquals(text(R.string.login_error_password), vb.tvEmailTip.text.toString())
        // A wrong password keeps the screen open for another try.
        assertFalse(login.get().isFinishing)
        assertFalse(UserManager.isLogin())
    }
}
