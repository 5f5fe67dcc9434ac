/*
 * Base class for the screen tests. It starts a stub Backend around each test, clears the user
 * stores before each test, and offers helpers to open activities through Robolectric, type into
 * fields and poll the main looper until the backend's answers appear. register creates the account
 * directly through the API, and signIn builds on it by driving the sign-in screen. Tests that need
 * a session therefore call signIn before opening their own screen.
 */
package com.brisator.vpn.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import com.brisator.vpn.activity.LoginActivity
import com.brisator.vpn.util.VPNSPUtil
import com.brisator.vpn.vip.VipApi
import com.dravorix.utils.utils.MD5Utils
import com.ellerix.kidsguard.net.Api
import com.ellerix.vpncore.util.UserManager
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the screen tests share: the stub backend, a clean signed-out start, and the user's way
 * through the screens (typing, tapping, waiting for the backend's answers).
 */
abstract class ScreenTest {
    /**
     * A getter, so each access reads the application of the current test, which Robolectric
     * creates anew for every test.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so every test gets its own Backend.
     */
    val backend = Backend()

    @Before
    fun startBackend() {
        backend.start()
        // The stores are made once per process: each test starts signed out, with no update check done.
        UserManager.userInfoStore.edit().editor.clear().commit()
        VPNSPUtil.editor.clear().commit()
    }

    @After
    fun stopBackend() = backend.stop()

    /** Runs the main looper (and lets time pass) until [done], as the backend answers on its own threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The limit is fifteen seconds of wall time; after that, check throws with the name of
        // what was awaited.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Idling before each check runs the main-thread callbacks posted from the backend's
            // threads. The 20 ms sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Lets a second pass for answers that change nothing on the screen. */
    fun settle() {
        val end = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * setClass replaces any component on a passed intent, so an intent that carries only extras
     * still opens cls. setup takes the activity through create, start and resume.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup()

    fun type(view: TextView, text: String) {
        view.requestFocus()
        // Setting the text fires the field's TextWatchers as typing would, after focus is
        // requested as a tap would give it.
        view.text = text
    }

    fun shown(view: View) = view.isShown

    fun text(id: Int) = app.getString(id)

    /** An account of [email] at the backend, made as the sign-up screen makes it. */
    fun register(email: String, password: String = "secret1") = runBlocking {
        // The password is sent hashed with MD5Utils.md5, so the sign-in screen must produce the
        // same hash from the plain password typed in signIn.
        Api.with<VipApi>().register(email, MD5Utils.md5(password), "Lee", "Ann", "", "100273", "EN", "EN", "", "android")
    }

    /** Signs [email] up at the backend and in through the sign-in screen, as a returning user. */
    fun signIn(email: String, password: String = "secret1") {
        register(email, password)
        val login = open(LoginActivity::class.java, Intent().putExtra("isSignInKey", true))
        val vb = login.get().mBinding
        type(vb.etEmail, email)
        type(vb.etPwd, password)
        vb.btnLogin.performClick()
        // Sign-in counts as done when the sign-in activity finishes.
        waitFor("signed in") { login.get().isFinishing }
        // The controller is taken through pause, stop and destroy, so the sign-in screen is gone
        // before the test opens its own screen.
        login.pause().stop().destroy()
    }
}
