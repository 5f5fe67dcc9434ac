/*
 * Base for themed dialogs: onCreate lazily builds the subclass's view binding, sets its root as
 * content, then calls initView, so subclasses can use vb inside initView.
 */
package com.brisator.vpn.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.brisator.vpn.R

abstract class CPBaseDialog<VB : ViewBinding>(context: Context) : Dialog(context, R.style.dialogStyle) {
    val vb: VB by lazy {
        getViewBinding()
    }

    abstract fun getViewBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        initView()
    }
}
