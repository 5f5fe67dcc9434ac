/*
 * Shows a finished purchase from the parcelable "data" extra: the item name, the price followed by
 * its currency code, the order number and the renewal wording. It also highlights the user's email
 * in the note. If the extra is missing, `initView` returns before the buttons get listeners, so
 * they do nothing.
 */
package com.brisator.vpn.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.bean.ConfirmOrderBean
import com.brisator.vpn.databinding.ActivityPaySuccessBinding

class PaySuccessActivity : BasicActivity<ActivityPaySuccessBinding>() {


    override fun getViewBinding(): ActivityPaySuccessBinding = ActivityPaySuccessBinding.inflate(layoutInflater)

    var data: ConfirmOrderBean? = null

    override fun initView() {
        setTranslucentStatus()
        data = intent.getParcelableExtra("data") as ConfirmOrderBean?
        if (data == null) {
            return
        }
        data?.let { bean ->
            mBinding.tvSku.text = bean.sku_name
            // The price and code are joined with no separator, so 9.99 and "USD" display as
            // "9.99USD".
            mBinding.tvPrice.text = bean.order_price.toString() + bean.currency_code
            mBinding.tvNo.text = bean.order_no
            mBinding.tvAuto.text =
                if (1 == bean.is_subscribe) getString(R.string.auto_renew) else getString(R.string.auto_renew_no)

            // Any exception from building the span is caught, leaving the note with its layout
            // text.
            try {
                mBinding.tvNote.text = setCheckDescriptionText()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Opens the order list and closes this screen, so going back from the list skips this
        // screen.
        mBinding.tvMore.setOnClickListener {
            startActivity(Intent(this, MyOrderActivity::class.java))
            finish()
        }
        mBinding.ivClose.setOnClickListener {
            finish()
        }
    }


    /**
     * The email is escaped so characters such as '.' or '+' match literally. When no match is
     * found, the indexes fall back to 0 and 1, and the span then colours the first two characters.
     * A match at 7..20 gives a span from 7 until 21, because `setSpan` takes an exclusive end.
     */
    fun setCheckDescriptionText(): SpannableString {
        val email = UserManager.getEmail()
        val fullText = String.format(getString(R.string.please), email)
        val spannableString = SpannableString(fullText)
        val matchResult = Regex(Regex.escape(email)).find(fullText)
        val startIdx = matchResult?.range?.first ?: 0
        val endIdx = matchResult?.range?.last ?: 1
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_00FFC9)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // Highlight only; clicking does nothing
            }
        }, startIdx, endIdx + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
