/*
 * Shows a fixed-width dialog that can't be cancelled. Its only button logs the user out, closes
 * the host screen if it is an InformationActivity, and opens LoginActivity with a sign-in flag.
 */
package com.brisator.vpn.dialog

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.activity.InformationActivity
import com.brisator.vpn.activity.LoginActivity
import com.brisator.vpn.databinding.DialogDeleteSuccessBinding

class DeleteSuccessDialog(val activity: Activity) : CPBaseDialog<DialogDeleteSuccessBinding>(activity) {

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.run {
            attributes?.apply {
                width = this@DeleteSuccessDialog.context.resources.getDimensionPixelOffset(R.dimen.dp_300)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        vb.run {
            tvNext.setOnClickListener {
                // Runs logout first. Only an InformationActivity host is finished; any other host
                // activity stays open under the new login screen.
                UserManager.dealLogout()
                (activity as? InformationActivity)?.finish()
                val intent = Intent(context, LoginActivity::class.java);
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                // LoginActivity receives isSignInKey as true and starts in a new task because of
                // FLAG_ACTIVITY_NEW_TASK.
                intent.putExtra("isSignInKey", true);
                context.startActivity(intent);
                // The dialog is dismissed only after the login screen has been started.
                dismiss()
            }
        }


    }

    override fun getViewBinding(): DialogDeleteSuccessBinding {
        return DialogDeleteSuccessBinding.inflate(layoutInflater)
    }
}
