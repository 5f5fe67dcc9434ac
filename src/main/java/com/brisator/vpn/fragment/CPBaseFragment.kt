/*
 * Base fragment that builds its view binding by reflection from the subclass's generic type
 * argument and then calls initView. It turns lifecycle events into hooks. onFirstShow runs on the
 * first resume while not hidden, and onNotFirstShow runs on later ones. onShowFragment and
 * onDismissFragment run on show or hide changes, but only when the parent's visibility agrees. _vb
 * is assigned in onCreateView before initView runs, so vb can be read inside initView but not
 * earlier.
 */
package com.brisator.vpn.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class CPBaseFragment<VB : ViewBinding> : Fragment() {

    companion object {
        private const val TAG = "lifecycle"
    }

    /**
     * Reading vb before onCreateView has assigned this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _vb: VB

    /**
     * Flipped to false once per fragment instance by showAction, and never reset.
     */
    private var isFirstShow = true

    val vb get() = _vb

    private fun showAction() {
        if (isFirstShow) {
            isFirstShow = false
            onFirstShow()
        } else {
            onNotFirstShow()
        }
    }

    abstract fun initView()

    open fun onFirstShow() {}

    open fun onNotFirstShow() {}

    open fun onShowFragment() {}

    open fun onDismissFragment() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "$this:onCreate")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _vb = getViewBinding(container)
        initView()
        Log.d(TAG, "onCreateView ${javaClass.simpleName}")
        return _vb.root
    }


    override fun onResume() {
        super.onResume()
        // Hidden resumes are skipped. A fragment added hidden and shown later gets no onFirstShow
        // until its next resume, because onHiddenChanged does not call showAction.
        if (!isHidden) showAction()
        Log.d(TAG, "onResume ${javaClass.simpleName}")
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart ${javaClass.simpleName}")
        //界面没有show的时候不会触发onHiddenChanged
        this.onHiddenChanged(isHidden)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "$this:onDestroy")
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "$this:onHiddenChanged:isShow=${!hidden}")
        if (!hidden) {
            // When this fragment is shown but its parent is not visible, onShowFragment is
            // skipped.
            if (parentFragment != null) {
                parentFragment?.let {
                    if (!it.isVisible) return
                }
            }
            onShowFragment()
        } else {
            // When this fragment is hidden but its parent is still visible, onDismissFragment is
            // skipped.
            if (parentFragment != null) {
                parentFragment?.let {
                    if (it.isVisible) return
                }
            }
            onDismissFragment()
        }
    }

    /**
     * Takes the first type argument of the direct superclass and calls its static
     * inflate(LayoutInflater, ViewGroup, Boolean) with a null receiver. For example, Foo :
     * CPBaseFragment<FooBinding> yields FooBinding.inflate(layoutInflater, container, false).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getViewBinding(container: ViewGroup?): T {

        (javaClass.genericSuperclass as? ParameterizedType)?.let {
            val viewBindingCls = it.actualTypeArguments[0] as Class<T>
            val inflate = viewBindingCls.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            return inflate(null, layoutInflater, container, false) as T
        }
        // Reached when the direct superclass is not parameterized, for instance a subclass of a
        // concrete subclass.
        throw RuntimeException()
    }

    open fun stringRes(@StringRes id: Int): String {
        return getString(id)
    }

    open fun colorRes(@ColorRes id: Int): Int {
        // requireContext throws if the fragment is not attached.
        return ContextCompat.getColor(requireContext(), id)
    }

    open fun drawableRes(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(requireContext(), id)
    }

    open fun dimensionRes(@DimenRes id: Int): Float {
        return resources.getDimension(id)
    }

    /**
     * Unlike dimensionRes, this returns the value truncated to whole pixels.
     */
    open fun dimensionPixelOffsetRes(@DimenRes id: Int): Int {
        return resources.getDimensionPixelOffset(id)
    }
}
