/*
 * Non-cancelable success dialog sized to its content. On OK it runs an optional action supplied by
 * the caller and then dismisses.
 */
package com.brisator.vpn.dialog

import android.content.Context
import android.view.WindowManager
import com.brisator.vpn.databinding.DialogSendEmailSuccessBinding

class SendEmailSuccessDialog(context: Context): CPBaseDialog<DialogSendEmailSuccessBinding>(context) {
    //处理成功之后的动作
    var okCb:(()->Unit)? = null

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.let {
            it.attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        vb.tvOk.setOnClickListener {
            // The action runs before dismiss, so it executes while the dialog is still showing.
            okCb?.invoke()
            dismiss()
        }
    }

    override fun getViewBinding(): DialogSendEmailSuccessBinding {
        return DialogSendEmailSuccessBinding.inflate(layoutInflater)
    }

}
