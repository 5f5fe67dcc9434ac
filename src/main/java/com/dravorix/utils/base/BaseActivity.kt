/*
 * Base activity that sets a light status bar, seals its lifecycle overrides against subclass
 * changes, hides the soft keyboard when a touch-down lands outside the focused EditText, and
 * passes each activity result to every fragment.
 */
package com.dravorix.utils.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    @SuppressLint("InvalidAnalyticsName", "SourceLockedOrientationActivity")
    final override fun onCreate(instance: Bundle?) {
        // Set before super.onCreate so the flag is in place before content is laid out; the
        // assignment overwrites any other visibility flags.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        super.onCreate(instance)
    }

    final override fun onResume() {
        super.onResume()
    }

    final override fun onPause() {
        super.onPause()
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            var hideKeyboard = false
            if (view != null && view is EditText) {
                val l = intArrayOf(0, 0)
                view.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val bottom = top + view.height
                val right = left + view.width
                // Edges are strict: for a field at left 100 and width 200, a touch at x 150 keeps
                // the keyboard, while x 100 or 300 hides it.
                if (ev.x > left && ev.x < right
                    && ev.y > top && ev.y < bottom
                ) {
                    // 点击EditText的事件，忽略它。
                    hideKeyboard = false
                } else {
                    hideKeyboard = true
                }
            }
            if (hideKeyboard) {
                val imm: InputMethodManager =
                    getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment receives the same requestCode, so each must filter codes itself.
        if (supportFragmentManager.fragments.size > 0)
            for (fragment in supportFragmentManager.fragments)
                fragment.onActivityResult(requestCode, resultCode, data)
    }
}
