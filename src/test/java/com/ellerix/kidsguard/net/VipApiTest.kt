/*
 * Runs VipApi calls over HTTPS against the in-process Backend. setUp builds the Retrofit client
 * from the app's headers, interceptors and lenient Moshi converter. JUnit makes a new test object
 * for each test, so each test gets a new Backend with no accounts from earlier tests, and tearDown
 * stops it. Results are read through the success and error callbacks or the answer's code.
 * LogoutCountingApp, the test application, counts the dealLogout calls that the HTTP layer makes.
 */
package com.ellerix.kidsguard.net

import android.os.Looper
import backend.Backend
import com.brisator.vpn.vip.VipApi
import com.ellerix.kidsguard.net.client.RetrofitClient
import com.ellerix.kidsguard.net.config.ResponseInterceptor
import com.ellerix.kidsguard.net.interceptor.LogInterceptor
import com.ellerix.kidsguard.net.interceptor.RequestInterceptor
import com.ellerix.kidsguard.net.util.sMoshi
import com.ellerix.vpncore.config.ServiceApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.moshi.MoshiConverterFactory

/** Counts the logouts the HTTP layer asks for. */
class LogoutCountingApp : ServiceApplication() {
    /**
     * Goes up by one on each dealLogout call; the session test expects exactly one.
     */
    var logouts = 0
    override fun dealLogout() {
        logouts++
    }
}

/** VipApi as the view models call it, over the clients MyApplication builds, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LogoutCountingApp::class)
class VipApiTest {
    private val backend = Backend()
    /**
     * A getter, so each use reads the application that Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LogoutCountingApp
    /**
     * A getter, so the service is looked up on each use, after setUp has set Api.retrofitClient,
     * and not when the test object is built.
     */
    private val api get() = Api.with<VipApi>()
    /**
     * Sent as it is. The backend compares passwords exactly, so changing one character is enough
     * to make a wrong password.
     */
    private val pwd = "e10adc3949ba59abbe56e057f20f883e"

    @Before
    fun setUp() {
        // Binds the loopback HTTPS server before any request is made.
        backend.start()
        // As MyApplication.onCreate builds the JSON client.
        Api.defaultHeaders["User-Agent"] = "android"
        val builder = RetrofitClient.Builder()
        // One of Backend.HOSTS, so requests reach the local server through the build's hosts file.
        builder.baseUrl = "https://account-api.service.example"
        builder.addInterceptor(RequestInterceptor(listOf(""), Api.defaultHeaders))
        // Given the test application, so the dealLogout that gets counted is this one.
        builder.addInterceptor(ResponseInterceptor(app))
        builder.addInterceptor(LogInterceptor())
        // asLenient lets the converter accept JSON that strict Moshi parsing would reject.
        builder.converter = MoshiConverterFactory.create(sMoshi).asLenient()
        Api.retrofitClient = RetrofitClient(builder)
    }

    @After
    fun tearDown() = backend.stop()

    private suspend fun signUp(email: String) =
        api.register(email, pwd, "Lee", "Ann", "", "100273", "EN", "EN", "", "android")

    @Test
    fun signInWithThePasswordGivesASession() = runBlocking {
        signUp("ann@example.com")
        var token: String? = null
        // The backend's token is a random UUID with its dashes removed, which makes 32 hex
        // characters.
        api.login("ann@example.com", pwd, "", "100273", "EN", "", "4").success { token = it.token }
        assertEquals(32, token?.length)
    }

    @Test
    fun signInWithAWrongPasswordAnswers410() = runBlocking {
        signUp("ann@example.com")
        var code = 0
        // The password starts with e, so putting 0 in its place gives a different string, and the
        // backend answers 410.
        api.login("ann@example.com", "0" + pwd.drop(1), "", "100273", "EN", "", "4").error { c, _ -> code = c }
        assertEquals(410, code)
    }

    @Test
    fun signUpTakesAnEmailOnce() = runBlocking {
        var email: String? = null
        signUp("ann@example.com").success { email = it.email }
        var code = 0
        // The second sign-up finds the email already among the backend's accounts and gets 406.
        // The first sign-up's data carries the email back.
        signUp("ann@example.com").error { c, _ -> code = c }
        assertEquals("ann@example.com", email)
        assertEquals(406, code)
    }

    @Test
    fun resetWithAWrongCodeKeepsThePassword() = runBlocking {
        signUp("ann@example.com")
        api.sendCode("ann@example.com", "1", "100273", "EN")
        // The backend's codes run from 100000 to 999999, so this always picks 000000, a code that
        // can never have been sent.
        val wrong = if (backend.lastCode("ann@example.com") == "000000") "111111" else "000000"
        var code = 0
        api.resetPsw("ann@example.com", wrong, "new-hash", "100273", "EN").error { c, _ -> code = c }
        // The code did not match, so the backend returns before it changes the password, and the
        // original password still signs in with 200.
        assertEquals(421, code)
        assertEquals(200, api.login("ann@example.com", pwd, "", "100273", "EN", "", "4").code)
    }

    @Test
    fun aSessionEndedElsewhereReachesDealLogout() = runBlocking {
        // The login below gives the account a new token, so this first token no longer belongs to
        // any account.
        val first = signUp("ann@example.com").data!!.token
        api.login("ann@example.com", pwd, "", "100273", "EN", "", "4")
        // The backend looks up the token before it checks the sign. No account has this token, so
        // it answers 401 and never reads "sign".
        val answer = api.getUserInfo(first, "100273", "EN", "1", "sign", "")
        // Runs whatever the 401 handling posted to the main thread before logouts is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(401, answer.code)
        assertEquals(1, app.logouts)
    }

    @Test
    fun noAnswerFromTheBackendGivesCodeMinusOne() = runBlocking {
        // With the server stopped the connection fails, and the call reports -1 as its code.
        backend.stop()
        assertEquals(-1, api.login("ann@example.com", pwd, "", "100273", "EN", "", "4").code)
    }
}
