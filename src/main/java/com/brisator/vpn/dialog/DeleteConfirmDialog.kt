/*
 * Runs an account cancellation flow in a non-cancellable dialog: the send button asks
 * VipApi.sendCode to email a code to UserManager.email, and the confirm button sends that code
 * with the user's token and a signed timestamp to VipApi.cancellation. Both requests are launched
 * from one shared MainScope, so each coroutine starts on the Android main thread. On success the
 * dialog closes, runs the caller's cb and logs out. On failure it shows either the inline tip or a
 * toast.
 */
package com.brisator.vpn.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.DialogDeleteConfirmBinding
import com.brisator.vpn.util.EncryptUtils
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DeleteConfirmDialog(context: Context, val cb: () -> Unit) :
    CPBaseDialog<DialogDeleteConfirmBinding>(context) {

    /**
     * Created on first access, which is the first button click, and shared by every coroutine this
     * dialog launches.
     */
    val scope by lazy { MainScope() }

    override fun initView() {
        // Back presses and outside taps do nothing, so the dialog closes only through Cancel or a
        // successful cancellation.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The tip starts hidden and is shown only from the cancellation error branch below.
        vb.tvTip.visibility = View.GONE
        window?.run {
            attributes?.apply {
                // Sets the width to the dp_300 dimension in pixels and lets the height follow the
                // content.
                width = this@DeleteConfirmDialog.context.resources.getDimensionPixelOffset(R.dimen.dp_300)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        vb.tvEmail.text = UserManager.email
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
        vb.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Confirm is enabled only while the field holds at least one character, so
                // clearing the field disables it again. Whitespace still counts, because the text
                // is not trimmed.
                vb.tvConfirm.isEnabled = !s.toString().isEmpty()
            }
        })
        vb.btSend.setOnClickListener {
            scope.launch {
                val res =
                    Api.with<VipApi>()
                        .sendCode(UserManager.email, "6", "100273", Constant.language)
                res.success {
                    // Fills the email_verify_tip string's format argument with the same address
                    // the code was sent to.
                    val format = String.format(
                        context.resources.getString(R.string.email_verify_tip),
                        UserManager.email
                    )
                    // Starts the countdown only after a successful send, so a failed request
                    // leaves the button as it was.
                    vb.btSend.mTimeCount.start()
                    Toast.makeText(context, format, Toast.LENGTH_SHORT).show()
                }
                res.error { e, msg ->
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                }
            }
        }
        vb.tvConfirm.setOnClickListener {
            scope.launch {
                // Read at click time, so the request carries whatever the field holds when Confirm
                // is tapped.
                val code = vb.etCode.text.toString()
                val time = System.currentTimeMillis().toString()
                // The same time string is sent raw and used to make the sign value, so each
                // request carries a timestamp and the signature built from it.
                val sign = EncryptUtils.getSign(time)
                scope.launch {
                    val res =
                        Api.with<VipApi>()
                            .cancellation(
                                code,
                                UserManager.token,
                                time,
                                "100273",
                                sign,
                                Constant.language
                            )
                    // Runs in this order: close the dialog, call cb, then UserManager.dealLogout.
                    // So cb runs before the logout handling.
                    res.success {
                        dismiss()
                        cb()
                        UserManager.dealLogout()
                    }
                    res.error { e, m ->
                        // code 421 shows the inline tip instead of a toast
                        if (e == 421) {
                            vb.tvTip.visibility = View.VISIBLE
                        } else {
                            Toast.makeText(context, m, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    override fun getViewBinding(): DialogDeleteConfirmBinding {
        return DialogDeleteConfirmBinding.inflate(layoutInflater)
    }
}
