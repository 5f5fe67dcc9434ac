/*
 * Invitation dialog that fills two tip lines from Constant's download link, invitation code and
 * receive time. Copy puts the download link on the clipboard and shows a toast. Share joins the
 * three tip texts into one message and hands it to shareCB. Each button logs an analytics event
 * first and then dismisses.
 */
package com.brisator.vpn.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.brisator.vpn.R
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.DialogInvitationBinding
import com.umeng.analytics.MobclickAgent

class ShareDialog(context: Context,val shareCB:(text:String)->Unit):CPBaseDialog<DialogInvitationBinding>(context) {

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip data is built once during setup, so the copied link is the value
        // Constant.downlink had when initView ran.
        val clipData = ClipData.newPlainText("label", Constant.downlink)
        vb.tvCopy.setOnClickListener {
            Log.v("umeng", "添加事件:share_popup_copy   map:null")
            MobclickAgent.onEvent(context, "share_popup_copy")
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(context,context.getString(R.string.copied),Toast.LENGTH_SHORT).show()
            dismiss()
        }
        vb.tvTipDownload.text = String.format(context.getString(R.string.download_the_app_and_use_your_invitation_code_s_when_you_create_your_account_you),Constant.downlink)
        vb.tvTipShareCode.text = String.format(context.getString(R.string.enjoy_a_48_hour_trial_valid_until_your_trial_code_receive_time),Constant.invitationCode, Constant.receiveTime)
        //分享
        vb.tvShare.setOnClickListener {
            Log.v("umeng", "添加事件:share_popup_share   map:null")
            MobclickAgent.onEvent(context, "share_popup_share")
            // The text views are read at tap time, so the message includes the formatted strings
            // set above, one per line.
            val content = vb.tvTip1.text.toString() + "\n" + vb.tvTipDownload.text +"\n"+vb.tvTipShareCode.text
            shareCB(content)
            dismiss()
        }
    }

    override fun getViewBinding(): DialogInvitationBinding {
        return DialogInvitationBinding.inflate(layoutInflater)
    }

}
