/*
 * Text view that logs each visibility change before applying it. The log names the calling frame,
 * taken from element 1 of a new exception's stack trace, which is the caller of setVisibility.
 */
package com.brisator.vpn.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dravorix.utils.utils.MyLog

class MyTextView constructor(context: Context,
                             attributeSet: AttributeSet?,
) :AppCompatTextView(context,attributeSet){
    override fun setVisibility(visibility: Int) {
        MyLog.d("MyTextView", "stack = ${RuntimeException().stackTrace[1]}visibility = $visibility")
        super.setVisibility(visibility)
    }
}
