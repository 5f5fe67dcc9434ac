/*
 * Shows a fixed-width confirmation dialog that can't be cancelled. Cancel only closes it, and Next
 * runs the caller's cb before closing.
 */
package com.brisator.vpn.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.brisator.vpn.R
import com.brisator.vpn.databinding.DialogDeleteTipBinding

class DeleteTipDialog(context: Context, val cb: () -> Unit) : CPBaseDialog<DialogDeleteTipBinding>(context) {

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.run {
            attributes?.apply {
                width = this@DeleteTipDialog.context.resources.getDimensionPixelOffset(R.dimen.dp_300)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        vb.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvNext.setOnClickListener {
                // cb is called before dismiss, so the caller can open the next step while this
                // dialog is still showing.
                cb()
                dismiss()
            }
        }

    }

    override fun getViewBinding(): DialogDeleteTipBinding {
        return DialogDeleteTipBinding.inflate(layoutInflater)
    }
}
