/*
 * Shows a non-cancellable confirm/cancel dialog whose title comes from a string resource id; each
 * button reports to the listener before dismissing.
 */
package com.brisator.vpn.dialog

import android.content.Context

import com.brisator.vpn.R
import com.brisator.vpn.databinding.DialogLogOutBinding

class CommonDialog(context: Context, val tip: Int,val listener: CallBackListener): CPBaseDialog<DialogLogOutBinding>(context) {


    override fun initView() {
        // Back press and outside touches are both blocked, so the dialog closes only through the
        // two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        vb.apply {
            tvConfirm.setOnClickListener{
                listener.clickConfirm();
                dismiss();
            }
            tvCancel.setOnClickListener{
                listener.clickCancel();
                dismiss()
            }
        }

        window?.setWindowAnimations(R.style.dialogWindowAnimation)
        window?.let {
            val lp = it.attributes
            lp.width = it.context.resources.getDimensionPixelSize(R.dimen.dp_270)
            lp.height = it.context.resources.getDimensionPixelSize(R.dimen.dp_180)
        }
        // tip must be a string resource id, not literal text.
        vb.tvTitle.text = context.getString(tip)
    }

    override fun getViewBinding() = DialogLogOutBinding.inflate(layoutInflater)
    interface CallBackListener {
        fun clickConfirm()
        fun clickCancel()
    }
}
