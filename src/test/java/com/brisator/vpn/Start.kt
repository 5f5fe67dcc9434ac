/*
 * Drives the whole app under Robolectric as one test, looping host turns until nothing changes.
 * Each turn in host launches an activity the app asked for, starts requested services through
 * Host, announces the active network to new callbacks, saves a picture when the shown activity or
 * dialog changes, and taps the next view from taps. launch keeps a single ActivityController and
 * stops the previous activity, destroying it only if it is finishing. save renders a view tree to
 * a numbered PNG. count and the shown references persist across turns, so each screen is saved
 * once.
 */
package com.brisator.vpn

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import backend.Backend
import com.brisator.vpn.vpn.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app's start, with Robolectric as the Android host: `mvn -B test -Dtest=Start [-Dtaps=a,b]`.
 * It creates the Application and the manifest's launcher activity, then plays the host's part only:
 * it starts the stub backend (stubs/backend), the activities and services the app asks Android to
 * start, and lets time pass. The
 * views named in -Dtaps (resource ids) are tapped in turn once they show, as a user would. Each
 * screen and dialog shown is saved to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = File(System.getProperty("screens", "target/screens")).apply { mkdirs() }
    /**
     * An empty or missing property gives an empty list, because blank entries are filtered out;
     * for example "a,,b" becomes [a, b].
     */
    private val taps = System.getProperty("taps", "").split(",").filter { it.isNotBlank() }.toMutableList()
    private var activity: ActivityController<out Activity>? = null
    /**
     * add returns false for a callback already told, so each callback hears onAvailable only once.
     */
    private val announced = HashSet<ConnectivityManager.NetworkCallback>()
    private var shownActivity: Activity? = null
    private var shownDialog: Dialog? = null
    /**
     * Numbers the saved pictures so that their files sort in the order the screens appeared.
     */
    private var count = 0

    @Test
    fun start() {
        val backend = Backend().start()
        Host.installChooser()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        clipboard.addPrimaryClipChangedListener { println("clipboard: ${clipboard.primaryClip?.getItemAt(0)?.text}") }
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var idle = 0
        // Until nothing has changed for about 10 s: work off the main thread (the network) takes
        // real time, so each turn also waits a little.
        while (idle < 40) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(250)
            val changed = host()
            idle = if (changed) 0 else idle + 1
        }
        // The last screen is saved again even when unchanged, so the final state always ends up in
        // a file.
        activity?.get()?.let { save(it) }
        backend.stop()
    }

    /** One turn of the host: start what was asked, save a new screen, tap the next view. */
    private fun host(): Boolean {
        var changed = false
        // Only one started activity is taken per turn; any others wait for later turns.
        shadowOf(app).nextStartedActivity?.let { launch(it); changed = true }
        // peek only checks for a request; handling it is left to Host.startRequestedService.
        if (shadowOf(app).peekNextStartedService() != null) {
            Host.startRequestedService()
            changed = true
        }
        // As Android does, a network callback hears of the network that is up once registered.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.filter { announced.add(it) }.forEach {
            // With no active network the callback is skipped, yet it stays in announced and
            // changed is not set.
            it.onAvailable(connectivity.activeNetwork ?: return@forEach)
            changed = true
        }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        // Forgetting the dialog once it closes lets the same Dialog object be saved again if it
        // reopens.
        if (dialog == null) shownDialog = null
        val current = activity?.get()
        if (current != null && current !== shownActivity) {
            shownActivity = current
            save(current)
            changed = true
        }
        if (dialog != null && dialog !== shownDialog) {
            shownDialog = dialog
            save(dialog)
            changed = true
        }
        // Tapping comes after this turn's saves, and with no names left the turn ends here.
        val name = taps.firstOrNull() ?: return changed
        // The head of taps is retried every turn until a shown view with this id appears, so later
        // names wait behind it.
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        // Two fragments may hold the same id: the one shown is tapped.
        val view = listOfNotNull(dialog?.window, activity?.get()?.window).firstNotNullOfOrNull { shown(it.decorView, id) }
        if (view != null) {
            // A text with no click listener of its own passes the tap to its first link, once it has one.
            if (view is TextView && !view.hasOnClickListeners()) {
                // When Host.tapLink reports that it did not tap, the name stays queued and is
                // tried again next turn.
                if (!Host.tapLink(view)) return changed
            } else {
                view.performClick()
            }
            taps.removeAt(0)
            // A tap may change the screen without changing the activity (a tab): save it again.
            shownActivity = null
            changed = true
        }
        return changed
    }

    /**
     * Depth-first search that returns the first matching view that is actually shown, which passes
     * over hidden copies of the id.
     */
    private fun shown(root: View, id: Int): View? =
        if (root.id == id && root.isShown) root else (root as? ViewGroup)?.children?.firstNotNullOfOrNull { shown(it, id) }

    private fun launch(intent: Intent) {
        // An intent with no component is printed instead of launched. A chooser prints its inner
        // send action and text; a plain implicit intent prints its own action twice, because inner
        // falls back to it.
        if (intent.component == null) {
            // Android's own screen (the share chooser), which Robolectric does not draw: say what it got.
            val inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent
            return println("system: ${intent.action} ${inner.action} ${inner.getStringExtra(Intent.EXTRA_TEXT)}")
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // The previous activity is paused and stopped as on leaving it, and destroyed only if it
        // finished, as a back stack keeps it.
        activity?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
        // setup runs create, start, post-create, resume and visible, so the new activity is on
        // screen when host next looks.
        activity = Robolectric.buildActivity(cls, intent).setup()
    }

    private fun save(screen: Any) {
        val view = when (screen) {
            is Dialog -> screen.window!!.decorView
            else -> (screen as Activity).window.decorView
        }
        // A fixed 1080 by 1920 frame: dialogs get an AT_MOST height and shrink to their content,
        // while activities fill the frame exactly.
        val width = 1080
        val height = 1920
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, if (screen is Dialog) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY)
        )
        // coerceAtLeast(1) keeps createBitmap from getting a zero height, which it refuses, when a
        // view measures empty.
        view.layout(0, 0, width, view.measuredHeight.coerceAtLeast(1))
        val bitmap = Bitmap.createBitmap(width, view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For example, a third save of MainActivity writes 03-MainActivity.png; two digits keep
        // names in order up to 99 screens.
        val name = "%02d-%s.png".format(++count, screen.javaClass.simpleName)
        File(screens, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screens/$name")
    }
}
