/*
 * A button that, once its timer is started, stays disabled while it counts down whole seconds and
 * then restores itself. Styled attributes are read once at construction. The lazily built timer's
 * first tick saves the current label, and onFinish puts it back along with the normal background,
 * so each countdown must reach onFinish for the label to return.
 */
package com.brisator.vpn.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.brisator.vpn.R

/**
 * The "send code" button. mTimeCount.start() begins the countdown: for countdownTime seconds the
 * button is disabled, shows the seconds left (through countdownText) on clickedBackground, and
 * then returns to its own text and background.
 */
class VerifyCodeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * When the attribute is absent, this falls back to the view's own background at inflation, so
     * onFinish restores what the view started with.
     */
    private val normalBackground: Drawable?
    private val clickedBackground: Drawable?
    private val countdownText: String?
    private val countdownTime: Int
    /**
     * Non-null only between a countdown's first tick and onFinish, which clears it so the next
     * countdown saves whatever label is current then.
     */
    private var normalText: CharSequence? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeButton)
        normalBackground = a.getDrawable(R.styleable.VerifyCodeButton_android_background) ?: background
        clickedBackground = a.getDrawable(R.styleable.VerifyCodeButton_clickedBackground)
        countdownText = a.getString(R.styleable.VerifyCodeButton_countdownText)
        countdownTime = a.getInt(R.styleable.VerifyCodeButton_countdownTime, 60)
        a.recycle()
    }

    val mTimeCount: CountDownTimer by lazy {
        object : CountDownTimer(countdownTime * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (normalText == null) normalText = text
                isEnabled = false
                clickedBackground?.let { background = it }
                // Rounded up, so the first tick shows the full countdownTime.
                val seconds = ((millisUntilFinished + 999) / 1000).toInt()
                text = countdownText?.let {
                    // A text containing % is a format pattern, so "%d s" shows "59 s"; any other
                    // text is appended after the number, so " left" shows "59 left".
                    if (it.contains("%")) String.format(it, seconds) else "$seconds$it"
                } ?: "${seconds}s"
            }

            override fun onFinish() {
                normalText?.let { text = it }
                normalText = null
                background = normalBackground
                isEnabled = true
            }
        }
    }
}
