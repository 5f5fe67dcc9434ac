/*
 * Navigator registered as fixed_fragment, keeping one fragment per destination inside
 * mContainerId. navigate shows the destination's fragment and pushes its id onto mBackStack.
 * popBackStack drops the top id and shows the one below it. show does the fragment work in one
 * transaction: it finds the fragment by tag or creates it, then hides every other prefixed
 * fragment. onSaveState and onRestoreState carry the id stack across recreation, while the
 * FragmentManager restores the fragments.
 */
package com.brisator.vpn.view

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import java.util.ArrayDeque

/**
 * Switches the tab fragments by showing and hiding them in the container, so each keeps its view
 * and state and is told of the switch through onHiddenChanged. A fragment is created the first
 * time its destination is shown, under a tag made from the destination id.
 */
@Navigator.Name("fixed_fragment")
class FixedFragmentNavigator(
    private val context: Context,
    val mFragmentManager: FragmentManager,
    val mContainerId: Int
) : Navigator<FixedFragmentNavigator.Destination>() {

    /** Destination ids, the one shown last. */
    private val mBackStack = ArrayDeque<Int>()

    override fun createDestination(): Destination {
        return Destination(this)
    }

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ): NavDestination? {
        // A commit after state is saved throws, so navigation is skipped, and null reports that no
        // destination was entered.
        if (mFragmentManager.isStateSaved) {
            return null
        }
        show(destination.id, destination.mClassName, args)
        // Every navigate pushes, even to the destination already on top, so choosing the same tab
        // twice adds two entries.
        mBackStack.add(destination.id)
        return destination
    }

    override fun popBackStack(): Boolean {
        if (mBackStack.isEmpty() || mFragmentManager.isStateSaved) {
            return false
        }
        mBackStack.removeLast()
        // The new top is shown without a class name. Its fragment normally exists already; if not,
        // show returns and nothing changes on screen.
        mBackStack.peekLast()?.let { show(it, null, null) }
        return true
    }

    override fun onSaveState(): Bundle {
        return Bundle().apply { putIntArray(KEY_BACK_STACK, mBackStack.toIntArray()) }
    }

    override fun onRestoreState(savedState: Bundle) {
        // A saved stack replaces the current one. The fragments come back through the
        // FragmentManager under their tags, so show finds them again.
        savedState.getIntArray(KEY_BACK_STACK)?.let {
            mBackStack.clear()
            it.forEach { id -> mBackStack.add(id) }
        }
    }

    /** Shows the fragment of destination [id] (created from [className] if it is not there yet) and hides the others. */
    private fun show(id: Int, className: String?, args: Bundle?) {
        // The tag ties a fragment to its destination, e.g. id 42 gives
        // "FixedFragmentNavigator:42".
        val tag = TAG_PREFIX + id
        val transaction = mFragmentManager.beginTransaction()
        var fragment = mFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // Without a class name a missing fragment cannot be made, and the transaction begun
            // above is dropped uncommitted.
            if (className == null) return
            // Created through the manager's FragmentFactory, so a factory set on that manager is
            // used.
            fragment = mFragmentManager.fragmentFactory.instantiate(context.classLoader, className)
            fragment.arguments = args
            transaction.add(mContainerId, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        for (other in mFragmentManager.fragments) {
            // Only fragments carrying the prefix are hidden. Other fragments in the manager stay
            // as they are.
            if (other !== fragment && other.tag?.startsWith(TAG_PREFIX) == true) {
                transaction.hide(other)
            }
        }
        transaction.setReorderingAllowed(true)
        // commit is asynchronous, so the switch takes effect on a later main-thread pass, not on
        // return.
        transaction.commit()
    }

    /** A tab: the fragment class [mClassName] shown by this navigator. */
    class Destination(navigator: Navigator<out Destination>) : NavDestination(navigator) {
        lateinit var mClassName: String
    }

    companion object {
        private const val TAG_PREFIX = "FixedFragmentNavigator:"
        private const val KEY_BACK_STACK = "FixedFragmentNavigator:backStack"
    }
}
