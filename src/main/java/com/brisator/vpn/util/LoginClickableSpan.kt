package com.brisator.vpn.util

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat

abstract class LoginClickableSpan(val context: Context) : ClickableSpan() {

    val textColorResId: Int = 2131099710

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Replaces the link colour set by super; the underline from super stays.
        ds.color = ContextCompat.getColor(context, textColorResId)
    }
}
