/*
 * Shows a fixed-size notice that the user is forbidden to use the service. The notice cannot be
 * dismissed, and its only button ends the hosting activity's task rather than closing the dialog.
 */
package com.brisator.vpn.dialog

import android.app.Activity
import com.brisator.vpn.R
import com.brisator.vpn.databinding.DialogForbiddenBinding

class ForbiddenDialog( val activity: Activity):CPBaseDialog<DialogForbiddenBinding>(activity){
    override fun initView() {
        setCanceledOnTouchOutside(false)
        // Back presses and outside taps are both blocked, so the confirm button is the sole way
        // out.
        setCancelable(false)
        window?.let { window ->
            window.attributes.width = window.context.resources.getDimensionPixelSize(R.dimen.dp_270)
            window.attributes.height = window.context.resources.getDimensionPixelSize(R.dimen.dp_156)
        }
        vb.tvTitle.text = context.getString(R.string.sorry_you_are_forbidden_to_use_this_service)
        vb.tvConfirm.setOnClickListener {
            // Finishes every activity in the task and drops it from recents, not just this dialog.
            activity.finishAndRemoveTask()
        }
    }

    override fun getViewBinding(): DialogForbiddenBinding {
        return DialogForbiddenBinding.inflate(layoutInflater)
    }

}
