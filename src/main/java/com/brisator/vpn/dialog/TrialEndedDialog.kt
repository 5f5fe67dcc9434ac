/*
 * Shows a centred popup that the back key and outside touches cannot close. Its close button logs
 * an analytics event and dismisses it. Its subscribe button logs two analytics events, opens
 * BuyProductActivity and then dismisses. initView sets up the window and the click handlers, and
 * getViewBinding inflates the layout that vb exposes.
 */
package com.brisator.vpn.dialog

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import com.brisator.vpn.R
import com.brisator.vpn.activity.BuyProductActivity
import com.brisator.vpn.databinding.DialogTrialEndedBinding
import com.umeng.analytics.MobclickAgent

class TrialEndedDialog(
    context: Context
) : CPBaseDialog<DialogTrialEndedBinding>(context) {
    override fun initView() {
        // Both flags are off, so only the two buttons below can dismiss the popup.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.run {
            setGravity(Gravity.CENTER)
            // The width is fixed from a dimension resource and the height follows the content, so
            // the popup does not stretch to the screen edges.
            attributes.width =
                context.resources.getDimensionPixelSize(R.dimen.dp_300)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        vb.ivClose.setOnClickListener {
            Log.v("umeng", "添加事件:close_clicks   map:null")
            MobclickAgent.onEvent(context, "close_clicks")
            dismiss()
        }

        vb.tvSubscribe.setOnClickListener {
            MobclickAgent.onEvent(context, "subscribe_clicks", null)
            // Records that the purchase screen was reached from this popup, tagged with the source
            // value benefits_popup.
            MobclickAgent.onEvent(
                context,
                "sku_page",
                mapOf("clicks_source" to "benefits_popup")
            )
            // The activity is started with the dialog's own context, and the popup is dismissed
            // right after.
            val intent = Intent(context, BuyProductActivity::class.java)
            context.startActivity(intent)
            dismiss()
        }
    }

    override fun getViewBinding(): DialogTrialEndedBinding {
        return DialogTrialEndedBinding.inflate(layoutInflater)
    }
}
