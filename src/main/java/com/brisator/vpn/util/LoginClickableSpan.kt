/*
 * Base span for login text links. It keeps ClickableSpan's default link styling but swaps the
 * colour for a resource resolved from the held context. Subclasses supply onClick.
 */
package com.brisator.vpn.util

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.brisator.vpn.R

abstract class LoginClickableSpan(val context: Context) : ClickableSpan() {

    val textColorResId: Int = R.color.login_link

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, textColorResId)
    }
}
