/*
 * Non-cancelable dialog telling the user they already hold benefits. Cancel closes it, and the
 * other button opens the order screen before closing. A helper builds description text in which
 * the user's e-mail is drawn as a colored span without an underline.
 */
package com.brisator.vpn.dialog

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.view.View
import android.view.WindowManager
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.activity.MyOrderActivity
import com.brisator.vpn.databinding.DialogHasRightsBinding
import com.brisator.vpn.util.LoginClickableSpan
import java.util.regex.Pattern

/**
 * 已经拥有权益弹窗
 */
class HasRightDialog(context: Context):CPBaseDialog<DialogHasRightsBinding>(context){

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.let {
            val layoutParams = it.attributes
            // The width comes from a dimension resource, while the height follows the content.
            layoutParams?.width = context.resources.getDimensionPixelOffset(R.dimen.dp_310)
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        vb.tvCancel.setOnClickListener {
            dismiss()
        }

        vb.tvViewBenefits.setOnClickListener {
            val intent = Intent(context,MyOrderActivity::class.java)
            // The order screen is started first and the dialog is dismissed afterwards.
            context.startActivity(intent)
            dismiss()
        }

    }


    fun buildCheckDescriptionText(template:String): SpannableString {
        var email = UserManager.getEmail()
        val emailText = String.format(template, email)
        val spannableString = SpannableString(emailText)
        // The e-mail is matched literally, not as a regular expression
        val pt = Pattern.compile(Pattern.quote(email))
        val matcher = pt.matcher(emailText)
        val find = matcher.find(0)
        var matchResult = if(find){
            matcher.toMatchResult()
        }else null
        // `until` excludes the end, so `last` is end minus one; endIndex adds one back to get the
        // exclusive end that setSpan expects.
        val range = matchResult?.let { it.start() until it.end() }
        // When the e-mail is not found, start falls back to 0 and endIndex to 1.
        val start = range?.first?:0
        val endIndex = (range?.last?:0) + 1
        spannableString.setSpan(object : LoginClickableSpan(context) {
            override fun onClick(widget: View) {

            }

            // Draws the span in the color_1861E6 resource and removes the underline set by the
            // inherited drawing.
            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                paint.color = context.resources.getColor(R.color.color_1861E6)
                paint.isUnderlineText = false
            }
        }, start,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }


    override fun getViewBinding(): DialogHasRightsBinding {
       return DialogHasRightsBinding.inflate(layoutInflater)
    }

}
