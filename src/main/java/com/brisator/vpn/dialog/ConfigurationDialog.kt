/*
 * Shows a non-cancellable result dialog whose message depends on flag (0, 1 or 2); tapping OK runs
 * cb and then dismisses.
 */
package com.brisator.vpn.dialog

import android.content.Context
import android.util.Log
import android.view.View

import com.brisator.vpn.R
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.DialogCongratulationBinding
import com.umeng.analytics.MobclickAgent

class ConfigurationDialog(context: Context, private val flag: Int,private val cb: () -> Unit) : CPBaseDialog<DialogCongratulationBinding>(context) {


    /**
     * Multiplier for Constant.sendTime in the flag 0 message; fixed at 1, so the shown value
     * equals sendTime.
     */
    private val count = 1

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        vb.apply {
            tvOk.setOnClickListener {
                cb.invoke()
                dismiss()
            }
        }
        vb.apply {
            // Any other flag value leaves the layout's default texts and visibility unchanged.
            when (flag) {
                0 -> {
                    tvCongratulation.visibility = View.GONE
                    // Fills the format placeholder with sendTime times count, e.g. sendTime 30
                    // shows 30.
                    vb.tvTip1.text =  String.format(context.getString(R.string.ad_congratulation), Constant.sendTime * count)
                }
                1 -> {
                    Log.v("umeng", "\u6dfb\u52a0\u4e8b\u4ef6:Receive_dialog_popup   map:null")
                    // Only flag 1 records an analytics event, once per initView call.
                    MobclickAgent.onEvent(context, "Receive_dialog_popup")
                    tvCongratulation.visibility = View.VISIBLE
                    tvCongratulation.text = context.getString(R.string.watch_ad_tip2)
                    // The receive time is passed as text with a "-hours" suffix, e.g. 2 becomes
                    // "2-hours".
                    vb.tvTip1.text = String.format(context.getString(R.string.watch_ad_tip1), "${Constant.receiveTime}-hours")
                }
                2 ->{
                    tvCongratulation.visibility = View.VISIBLE
                    tvCongratulation.text = context.getString(R.string.try_tip2)
                    vb.tvTip1.text = context.getString(R.string.try_tip1)
                }
            }
        }

    }

    override fun getViewBinding() = DialogCongratulationBinding.inflate(layoutInflater)
}
