/*
 * Builds the subclass's view binding, makes the status bar transparent and lets content draw
 * beneath it, then hands control to initView. Touch dispatch is intercepted so that a press
 * accepted by isClickEditText hides the soft keyboard and calls whenEditLoseFocus. A lazily built
 * loading dialog is toggled by showLoading and hideLoading from any thread and dismissed in
 * onDestroy.
 */
package com.brisator.vpn.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.brisator.vpn.R
import com.brisator.vpn.util.NetWorkManager

abstract class BasicActivity<VB : ViewBinding> : BaseActivity() {
    /**
     * Empty hook that runs after the keyboard has been hidden; the event is still dispatched
     * normally afterwards.
     */
    open fun whenEditLoseFocus(ev: MotionEvent) {

    }

    /**
     * Final so subclasses cannot skip the keyboard handling; only ACTION_DOWN is inspected, and it
     * still passes through the normal Activity dispatch.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isClickEditText(view, ev)) {
                val inputManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)
                whenEditLoseFocus(ev)
            }
            return super.dispatchTouchEvent(ev)
        } else {
            // Other actions go straight to the window and fall back to onTouchEvent when no view
            // consumes them.
            return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
        }
    }

    lateinit var mBinding: VB

    abstract fun getViewBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and initView, which both read mBinding.
        mBinding = getViewBinding()
        setTranslucentStatus()
        setContentView(mBinding.root)
        initView()
        // Mirror the back arrow for right-to-left locales
        mBinding.root.findViewById<View>(R.id.ivBack)?.let {
            if (TextUtils.getLayoutDirectionFromLocale(resources.configuration.locale) == View.LAYOUT_DIRECTION_RTL) {
                it.animate().rotationY(180f).start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.let {
            if (it.isShowing)
                it.dismiss()
        }
    }

    /**
     * Clearing the translucent flag and drawing system bar backgrounds lets statusBarColor apply,
     * and the layout-fullscreen flag lets content sit under the transparent bar.
     */
    fun setTranslucentStatus() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Posted to the UI thread so coroutines and background threads can call it.
     */
    fun toast(msg: String) {
        runOnUiThread {
            Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Built once on first use. The 80dp bottom padding is converted to pixels, for example 160 px
     * at density 2.0, which lifts the centered, full-width content; touching outside or pressing
     * back cancels it.
     */
    val loadingDialog: Dialog by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.loading_dialog, null, false)
        val animView = view.findViewById<LottieAnimationView>(R.id.lottie_anim_view)
        animView?.playAnimation()
        val bottomPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, this.resources.displayMetrics).toInt()
        val dialog = Dialog(this, R.style.Transparent)
        val window = dialog.window!!
        window.decorView.setPadding(0, 0, 0, bottomPx)
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.animationPop)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog
    }

    fun showLoading() {
        // When NetWorkManager reports no connection, the dialog is not shown.
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            return
        }
        runOnUiThread {
            try {
                if (!loadingDialog.isShowing)
                    loadingDialog.show()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Callable from any thread; it only dismisses a dialog that is showing.
     */
    fun hideLoading() {
        runOnUiThread {
            try {
                if (loadingDialog.isShowing)
                    loadingDialog.dismiss()
            } catch (e: Exception) {

            }
        }
    }
}
