/*
 * Password field with an eye icon on its right that switches the text between hidden and visible.
 * It starts as a hidden password. A tap released over the right drawable swaps both the icon and
 * the input type, restores the default typeface, moves the caret to the end and reports the
 * previous state through onStateChange. onFocusChange only matches the icon to the current input
 * type, and nothing in the class calls it.
 */
package com.brisator.vpn.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

import com.brisator.vpn.R

@SuppressLint("UseCompatLoadingForDrawables")
class PwdEditText : AppCompatEditText {

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws a drawable
     * at the bounds it already has.
     */
    private val mDrawableRightShow by lazy {
        val drawable = resources.getDrawable(R.drawable.icon_eye_show, resources.newTheme())
        drawable.setBounds(
            0, 0, drawable.minimumWidth,
            drawable.minimumHeight
        )
        drawable
    }
    private val mDrawableRightHide by lazy {
        val drawable = resources.getDrawable(R.drawable.icon_eye_hide, resources.newTheme())
        drawable.setBounds(
            0, 0, drawable.minimumWidth,
            drawable.minimumHeight
        )
        drawable
    }
    constructor(context: Context,attributeSet: AttributeSet?,defStyleAttr:Int) : super(context,attributeSet,defStyleAttr){
        isFocusableInTouchMode = true
        // Setting a password input type switches the typeface to monospace, so the default
        // typeface is set again after it. The toggle code repeats the same order.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        typeface = Typeface.DEFAULT
    }
    constructor(context: Context,attributeSet: AttributeSet?) : this(context,attributeSet,0)

    /**
     * Receives true when the password was visible before the tap, meaning it is now hidden.
     */
    var onStateChange: ((showPswd: Boolean) -> Unit)? = null

    fun onFocusChange() {
        // The "show" icon marks visible text and the "hide" icon marks hidden text. The tap
        // handler keeps the same pairing.
        if (inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            setCompoundDrawables(null, null, mDrawableRightShow, null)
        } else {
            setCompoundDrawables(null, null, mDrawableRightHide, null)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Index 2 of compoundDrawables is the right drawable. With width 300, paddingRight 20
            // and totalPaddingRight 70, a release anywhere between x 230 and 280 counts as a tap
            // on it.
            val rightDrawable = compoundDrawables[2]
            if (rightDrawable != null) {
                // Tap on the right drawable toggles password visibility
                if (event.x > width - totalPaddingRight &&
                    event.x < width - paddingRight
                ) {
                    val passwordShown =
                        inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    if (passwordShown) {
                        setCompoundDrawables(null, null, mDrawableRightHide, null)
                    } else {
                        setCompoundDrawables(null, null, mDrawableRightShow, null)
                    }

                    inputType =
                        if (passwordShown) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    typeface = Typeface.DEFAULT
                    // Puts the caret after the last character once the input type has changed, and
                    // uses 0 when there is no text.
                    setSelection(text?.length ?: 0)
                    onStateChange?.invoke(passwordShown)
                }
            }
        }
        // The event always reaches the superclass, so focus, caret and keyboard handling still
        // happen on a toggle tap.
        return super.onTouchEvent(event)
    }


}
