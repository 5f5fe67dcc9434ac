/*
 * Tests the user state that UserManager keeps in its store. VIP status needs both the user info
 * and the login flag. Logout resets the info but leaves the email and token. Remaining time grows
 * by hours and by ad rewards. The request sign is built from the stored token. setUp wires the
 * same statics the app sets.
 */
package com.ellerix.vpncore.util

import com.brisator.vpn.util.EncryptUtils
import com.ellerix.vpncore.bean.UserInfoBean
import com.ellerix.vpncore.common.Global
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.ellerix.vpncore.config.ServiceApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ServiceApplication::class)
class UserManagerTest {

    @Before
    fun setUp() {
        // What MyApplication sets in attachBaseContext and onCreate.
        val app = RuntimeEnvironment.getApplication()
        Global.application_ = app
        SpUtils.mContext = app
        ServiceApplication.context = app
        // The store is made once per process; start each test signed out and empty.
        UserManager.userInfoStore.edit().editor.clear().commit()
        // dealLogout also resets userInfo to its signed-out values, as the logout test below
        // shows.
        UserManager.dealLogout()
    }

    private fun signIn(email: String, token: String) {
        // As LoginViewModel stores the sign-in result.
        UserManager.userInfoStore.edit().apply { editor.putBoolean("login", true); async() }
        UserManager.userInfoStore.edit().apply { editor.putString("email", email); async() }
        UserManager.userInfoStore.edit().apply { editor.putString("token", token); async() }
    }

    private fun vipInfo(email: String) = UserInfoBean().apply {
        this.email = email
        first_name = "Ann"
        vip_type_of_product = "2"
        // A Permission object is set, so the check that logout sets permission back to null means
        // something.
        permission = UserInfoBean.Permission()
    }

    @Test
    fun vipCountsOnlyWhileSignedIn() {
        UserManager.setUserInfo(vipInfo("a@b.example"))
        // The user info says VIP, but without the login flag isVip is still false.
        assertFalse(UserManager.isVip())

        signIn("a@b.example", "tok")
        assertTrue(UserManager.isVip())
        assertEquals("Ann", UserManager.userInfo.first_name)
    }

    @Test
    fun logoutClearsTheUserButKeepsEmailAndToken() {
        signIn("a@b.example", "tok")
        UserManager.setUserInfo(vipInfo("a@b.example"))

        UserManager.dealLogout()

        assertFalse(UserManager.isLogin())
        assertFalse(UserManager.isVip())
        assertEquals("", UserManager.userInfo.first_name)
        // After logout, vip_type_of_product goes back to 1, the non-VIP value.
        assertEquals("1", UserManager.userInfo.vip_type_of_product)
        assertNull(UserManager.userInfo.permission)
        assertEquals("a@b.example", UserManager.email)
        assertEquals("tok", UserManager.token)
    }

    @Test
    fun remainingTimeStartsAtTheTrialAndGrowsByHoursAndByAds() = runBlocking {
        // A store with no time in it gives the trial time.
        assertEquals(Constants.TRIAL_USE_TIME, UserManager.getRemainTime())

        UserManager.setRemainTime(100)
        // addRemainTime counts in hours: 2 hours add 2 * 3600 = 7200 seconds.
        UserManager.addRemainTime(2)
        assertEquals(100 + 7200, UserManager.getRemainTime())

        // With no NEED_ADD_TIME_KEY stored, watching an ad adds 900 seconds.
        UserManager.addRemainTimeByWatchAd()
        assertEquals(100 + 7200 + 900, UserManager.getRemainTime())

        // addTime.json's add_time, as HomePageFragment stores it.
        SpUtils.setParam("NEED_ADD_TIME_KEY", 600)
        // With 600 stored, the ad adds 600 seconds instead of 900.
        UserManager.addRemainTimeByWatchAd()
        assertEquals(100 + 7200 + 900 + 600, UserManager.getRemainTime())
    }

    @Test
    fun signIsUpperSha1OfTokenTimeAndSalt() {
        // getSign uses the token that signIn stored.
        signIn("a@b.example", "tok")
        // sha1("tok" + "123" + "member_sign")
        assertEquals("A5ED9F86F21C01D379C8CB24E43EBE2E3EA64769", EncryptUtils.getSign("123"))
    }
}
