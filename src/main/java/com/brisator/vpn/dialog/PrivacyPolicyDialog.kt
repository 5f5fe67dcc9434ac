/*
 * Consent dialog that builds a message from a template holding the terms and privacy titles. Each
 * title becomes a tappable link that opens the web screen with its own page. Agree notifies the
 * CallBack and then dismisses, while exit only notifies and leaves the dialog showing. Back
 * presses and outside taps are blocked, so one of the two buttons must be pressed.
 */
package com.brisator.vpn.dialog

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.brisator.vpn.R
import com.brisator.vpn.activity.WebActivity
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.DialogPrivacyPolicyBinding
import com.brisator.vpn.util.LoginClickableSpan
import java.util.regex.Pattern

/**
 * 隐私政策弹窗
 */
class PrivacyPolicyDialog(context: Context,val callBack: CallBack):CPBaseDialog<DialogPrivacyPolicyBinding>(context) {
    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        //同意 关闭隐私政策弹窗
        vb.tvAgree.setOnClickListener {
            callBack.onAgree()
            dismiss()
        }
        //退出
        vb.tvExit.setOnClickListener {
            callBack.onExit()
        }
        val policyTemplate = context.getString(R.string.privacy_policy_1)
        val termsTitle = context.getString(R.string.terms_of_service)
        val privacyTitle = context.getString(R.string.privacy_policy)
        Log.d("str2", "setPPText: $privacyTitle")
        // The template's first %s receives the terms title and the second receives the privacy
        // title. Both spans below are located by searching this formatted text, so each title must
        // appear in it.
        val spannableString =
            SpannableString(String.format(policyTemplate, termsTitle, privacyTitle))
        //服务协议
        val serviceProtocolSpan: ClickableSpan = object : LoginClickableSpan(context) {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                // The page address has Constant.webParams appended and is passed under the key
                // WebActivityParamKey.
                intent.putExtra("WebActivityParamKey", "https://www.vendor.example/company/terms-conditions/" + Constant.webParams)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The title string is compiled as a regular expression, not quoted, and only its first
        // match gets the link.
        val termsPattern = Pattern.compile(termsTitle)
        val matcher = termsPattern.matcher(spannableString)
        val find = matcher.find(0)
        var matchResult = if(find){
            matcher.toMatchResult()
        }else null
        val range = matchResult?.let { it.start() until it.end() }
        // The `!!` makes a title that is missing from the text throw instead of skipping the link.
        // Adding one to `last` turns the inclusive range end back into the exclusive end setSpan
        // needs.
        spannableString.setSpan(
            serviceProtocolSpan, range!!.first, range.last + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //隐私协议
        val privacyProtocolSpan: ClickableSpan = object : LoginClickableSpan(context) {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("WebActivityParamKey", "https://www.vendor.example/company/privacy-policy/" + Constant.webParams)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        Log.d("str2", "setPPText: ${privacyTitle.length}")
        // The same lookup is repeated for the privacy title, with its own matcher searching from
        // offset 0.
        val privacyPattern = Pattern.compile(privacyTitle)
        val matcher2 = privacyPattern.matcher(spannableString)
        val find2 = matcher2.find(0)
        var matchResult2 = if(find2){
            matcher2.toMatchResult()
        }else null
        val range2 = matchResult2?.let { it.start() until it.end() }
        spannableString.setSpan(
            privacyProtocolSpan, range2!!.first, range2.last + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        vb.tvContent.text = spannableString
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would show
        // but not respond.
        vb.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the selection color that would otherwise flash when a link
        // is pressed.
        vb.tvContent.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent))
        //弹窗尺寸调整
        window?.let { window ->
            val layoutParams = window.attributes
            // The width is fixed, and the height wraps the formatted message.
            layoutParams?.width = context.resources.getDimensionPixelSize(R.dimen.dp_300)
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

    }

    override fun getViewBinding(): DialogPrivacyPolicyBinding {
        return DialogPrivacyPolicyBinding.inflate(layoutInflater)
    }
}
