/*
 * Stands in for Android and for the user around the app in the vpn tests. It signs a user up
 * through the API and writes the session straight into UserManager's store. It also starts
 * MainActivity and finds its Home fragment, runs the main looper until a condition holds, and
 * fires network callbacks. Robolectric records start requests without acting on them, so Host also
 * starts the services and activities the app asked for. Because Host is an object it needs no
 * setup, and the state it touches lives in the application and its stores.
 */
package com.brisator.vpn.vpn

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brisator.vpn.activity.MainActivity
import com.brisator.vpn.fragment.HomePageFragment
import com.brisator.vpn.vip.VipApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.vpncore.util.UserManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

/** The host's part in the app tests: what Android and the user do around the app. */
object Host {
    /**
     * Read on each access, as each test gets its own application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Signs a new user up with the stub backend and keeps the session as LoginViewModel does. */
    fun signIn() {
        // runBlocking waits for the registration reply, and data!! throws if the backend returned
        // no user.
        val user = runBlocking {
            Api.with<VipApi>().register(
                "ann@example.com", "e10adc3949ba59abbe56e057f20f883e", "Lee", "Ann", "", "100273", "EN", "EN", "", "android"
            ).data!!
        }
        // Each value is written in its own edit and applied with async, one after another.
        UserManager.userInfoStore.edit().apply { editor.putBoolean("login", true); async() }
        UserManager.userInfoStore.edit().apply { editor.putString("email", user.email); async() }
        UserManager.userInfoStore.edit().apply { editor.putString("token", user.token ?: ""); async() }
    }

    /** Lets the main thread run and time pass (0.1 s a turn) until [done], for at most 30 turns a second of [seconds]. */
    fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        // Twenty seconds of wall time by default; after that, check throws with the name of what
        // was awaited.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each turn moves the main looper's clock forward by 100 ms and runs whatever falls
            // due, so delayed posts such as timers make progress. The short sleep lets the
            // backend's threads answer.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * single throws unless exactly one HomePageFragment is found.
     */
    fun home(activity: FragmentActivity): HomePageFragment = fragments(activity).filterIsInstance<HomePageFragment>().single()

    /**
     * Looks one level into each fragment's child manager, so a Home fragment nested inside another
     * fragment is still found.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    /** The system reports the default network, as it does once the app listens for it. */
    fun networkAvailable() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Every registered callback receives onAvailable with a new network of id 1. With no
        // callback registered, nothing happens.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    /** Starts the service the app asked Android to start, as the host does. */
    fun startRequestedService(): Service {
        // nextStartedService removes the request, so repeated calls start the recorded requests in
        // order.
        val intent = shadowOf(app).nextStartedService ?: error("no service was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Service>
        // The service is created and then given one start command with flags 0 and start id 1, and
        // get returns the service instance.
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1).get()
    }

    /** Starts the activity the app asked Android to start, as the host does. */
    fun startRequestedActivity(): Activity {
        val intent = shadowOf(app).nextStartedActivity ?: error("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup brings the activity to the resumed state before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps the first link in [view]'s text, as LinkMovementMethod passes a tap on it; false when it has none. */
    fun tapLink(view: TextView): Boolean {
        val text = view.text as? Spanned ?: return false
        // Only the first ClickableSpan is tapped. Text that is not Spanned, or that has no such
        // span, returns false without any tap.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).firstOrNull() ?: return false
        link.onClick(view)
        return true
    }

    /** Android's share chooser, which a device has and Robolectric's package manager lacks. */
    fun installChooser() {
        // Registers the chooser component with an ACTION_CHOOSER filter in the default category,
        // so a chooser intent resolves to an activity.
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(app.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }
}
