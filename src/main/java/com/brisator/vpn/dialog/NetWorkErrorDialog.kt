/*
 * Non-cancelable, fixed-size dialog for a network error. Its single OK button only dismisses it,
 * and nothing reports the tap back to the caller.
 */
package com.brisator.vpn.dialog

import android.content.Context
import com.brisator.vpn.R
import com.brisator.vpn.databinding.DialogNetworkErrorBinding

class NetWorkErrorDialog(context: Context): CPBaseDialog<DialogNetworkErrorBinding>(context){
    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.let { window->
            window.attributes.width = window.context.resources.getDimensionPixelSize(R.dimen.dp_300)
            window.attributes.height = window.context.resources.getDimensionPixelSize(R.dimen.dp_350)
        }
        vb.tvOk.setOnClickListener {
            dismiss()
        }
    }

    override fun getViewBinding(): DialogNetworkErrorBinding {
      return DialogNetworkErrorBinding.inflate(layoutInflater)
    }

}
