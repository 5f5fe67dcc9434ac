/*
 * Drives the account tab, showing either a signed-in profile with membership status or a
 * signed-out prompt whose words open the login screen, and wires each row to an activity, a web
 * page or an email request. reShowUserInfo is the one render path. It runs whenever the
 * activity-scoped MainViewModel posts true on userInfoLD and whenever the fragment is shown again
 * after being hidden. The same views are reused across both states, so each branch resets the
 * visibility, listeners and drawables that the other branch sets. The PC row sends a download
 * email through VipApi for signed-in users and opens a web page for everyone else.
 */
package com.brisator.vpn.fragment

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.dravorix.utils.utils.MyLog
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.vpncore.bean.UserInfoBean
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.activity.AboutActivity
import com.brisator.vpn.activity.BuyProductActivity
import com.brisator.vpn.activity.GuideActivity
import com.brisator.vpn.activity.HelpActivity
import com.brisator.vpn.activity.InformationActivity
import com.brisator.vpn.activity.LoginActivity
import com.brisator.vpn.activity.MyOrderActivity
import com.brisator.vpn.activity.WebActivity
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.FragmentMineBinding
import com.brisator.vpn.dialog.SendEmailSuccessDialog
import com.brisator.vpn.util.DateUtil
import com.brisator.vpn.util.EncryptUtils
import androidx.lifecycle.lifecycleScope
import com.brisator.vpn.viewmodel.MainViewModel
import com.brisator.vpn.vip.VipApi
import com.umeng.analytics.MobclickAgent
import java.util.Collections
import kotlinx.coroutines.launch

class MineFragment : CPBaseFragment<FragmentMineBinding>() {

    /**
     * Scoped to the host activity, so userInfoLD here is the same instance that other fragments of
     * that activity see and update.
     */
    private val vm: MainViewModel by activityViewModels()
    /**
     * Created only on first access, which needs the fragment to be attached, since requireContext
     * throws otherwise.
     */
    private val sendEmailSuccessDialog by lazy {
        SendEmailSuccessDialog(requireContext())
    }

    /**
     * Builds the signed-out prompt by filling two strings into a format. It then makes two ranges
     * of the result clickable, and each range opens LoginActivity.
     */
    private fun buildCheckDescriptionText(): SpannableString {
        val text = getString(R.string.already_have_an_ac_sin_in)
        val signIn = getString(R.string.sign_in)
        val signUp = getString(R.string.empty)

        // The format takes signIn as its first argument and signUp as its second. The spans below
        // are located by searching this formatted result, not by placeholder position.
        val prompt = String.format(text, signIn, signUp)

        val spannableString = SpannableString(prompt)

        // Fixed positions are used when the word is not found in the text
        val firstColorRange = Regex(signIn).find(prompt)?.range
        // Regex ranges are inclusive, so 1 is added below to get the exclusive end that setSpan
        // expects. For example, a match at 17..22 gives a span from 17 to 23, and with no match
        // the fallback span runs from 17 to 31. That fallback needs a prompt of at least 31
        // characters, or setSpan throws IndexOutOfBoundsException.
        val firstColorStartIndex = firstColorRange?.first ?: 17
        val firstColorEndIndex = (firstColorRange?.last ?: 30) + 1

        val clickSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                // The two spans differ only in this extra: true here, false in the second span.
                intent.putExtra("isSignInKey", true)
                startActivity(intent)

            }

            // Replaces the default link styling with color_21CAE1 and no underline, instead of the
            // link color and underline that ClickableSpan applies by default.
            override fun updateDrawState(ds: TextPaint) {
                ds.color =
                    this@MineFragment.requireContext().resources.getColor(R.color.color_21CAE1, null)
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            clickSpan1,
            firstColorStartIndex,
            firstColorEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // signIn and signUp are used as regex patterns, so each finds only its first match. The
        // second search runs over the whole text, not just the part after the first span.
        val secondColorRange = Regex(signUp).find(prompt)?.range
        // Uses the same inclusive-to-exclusive step as the first span. With no match, the fallback
        // span runs from 36 to 40, which needs a prompt at least 40 characters long.
        val secondColorStartIndex = secondColorRange?.first ?: 36
        val secondColorEndIndex = (secondColorRange?.last ?: 39) + 1

        val clickSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                // False here, as opposed to true in the first span; nothing else about the launch
                // differs.
                intent.putExtra("isSignInKey", false)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = this@MineFragment.requireContext().resources.getColor(R.color.color_21CAE1)
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            clickSpan2,
            secondColorStartIndex,
            secondColorEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Shows or hides the order row and its arrow together, so the two never disagree. It gets true
     * for signed-in users and false otherwise.
     */
    private fun orderUIChange(isOrderDisplay: Boolean) {
        if (isOrderDisplay) {
            vb.tvOrder.visibility = View.VISIBLE
            vb.ivArrow0.visibility = View.VISIBLE
        } else {
            vb.tvOrder.visibility = View.GONE
            vb.ivArrow0.visibility = View.GONE
        }
    }

    /**
     * Re-renders the header from UserManager's current state. It runs repeatedly on the same
     * views, so each branch sets visibility, text and listeners explicitly rather than relying on
     * what the previous render left.
     */
    private fun reShowUserInfo() {
        if (UserManager.isLogin()) {
            orderUIChange(true)
            val userInfoBean = UserManager.userInfo
            MyLog.d(TAG, "userinfo = $userInfoBean")
            MyLog.d(TAG, "firstName = ${userInfoBean.first_name},lastName = ${userInfoBean.last_name}")
            vb.tvInfo.text = "${userInfoBean.first_name} ${userInfoBean.last_name}"
            // Replaced on each refresh. The signed-out branch clears it, so tapping the prompt
            // does not also open this screen.
            vb.tvInfo.setOnClickListener {
                startActivity(Intent(requireContext(), InformationActivity::class.java))
            }

            vb.tvMember.visibility = View.VISIBLE
            vb.ivArrow.visibility = View.VISIBLE

            // VIP users get the crown and, depending on permission, an expiry note. Everyone else
            // gets the upgrade label and a remaining-time line.
            if (userInfoBean.isVip) {
                vb.tvMember.setTextColor(resources.getColor(R.color.white))
                vb.tvMember.text = getString(R.string.check_remain_time)
                vb.tvMember.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_333333))

                val crownedPremiumImg = ContextCompat.getDrawable(requireContext(), R.drawable.ic_crown)

                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first. Here they are dp_18 square, with dp_6 between the icon and the text.
                val imgSize = resources.getDimensionPixelSize(R.dimen.dp_18)
                crownedPremiumImg?.setBounds(0, 0, imgSize, imgSize)
                vb.tvMember.setCompoundDrawables(crownedPremiumImg, null, null, null)
                vb.tvMember.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp_6)

                val permission: UserInfoBean.Permission? = UserManager.userInfo.permission
                MyLog.d(TAG, "permission = $permission")
                // A null permission returns from the whole method. This leaves tvTimeDesc as it
                // was and also skips the avatar update at the end.
                if (permission == null) return
                val compositeStatus: String? = permission.permission_composite_status
                // Only the exact string "1" hides the expiry note. Null or any other status shows
                // will_expire filled with failure_time_text. Putting the literal first lets a null
                // status compare without a null check.
                if ("1" != compositeStatus) {
                    vb.tvTimeDesc.visibility = View.VISIBLE
                    MyLog.d(TAG, "set tvTimeDesc permission = $permission")
                    vb.tvTimeDesc.text =
                        String.format(getString(R.string.will_expire), permission.failure_time_text)
                } else {
                    vb.tvTimeDesc.visibility = View.GONE
                }
            } else {
                vb.tvMember.setTextColor(resources.getColor(R.color.color_60666666, null))
                vb.tvMember.text = getString(R.string.upgrade)
                vb.tvMember.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_2ECC71))
                vb.tvTimeDesc.visibility = View.VISIBLE
                // The remaining time is read inside a coroutine on the fragment's lifecycleScope.
                // The text appears when the coroutine completes, and the job is cancelled if the
                // fragment is destroyed first.
                lifecycleScope.launch {
                    vb.tvTimeDesc.text = String.format(
                        getString(R.string.you_have_remain),
                        DateUtil.getFormatDuration2(UserManager.getRemainTime())
                    )
                }
                // Clears the crown that an earlier VIP render may have left on this view.
                vb.tvMember.setCompoundDrawables(null, null, null, null)
            }

            // Both branches set the avatar, so a login or logout swaps between the white and black
            // icons.
            vb.ivHead.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_user_white_big
                )
            )
        } else {
            orderUIChange(false)
            // LinkMovementMethod routes taps to the ClickableSpans in the prompt; without it, the
            // sign-in and sign-up ranges would not respond.
            vb.tvInfo.movementMethod = LinkMovementMethod.getInstance()
            // Removes the signed-in listener that opens InformationActivity, so only the spans
            // react to taps.
            vb.tvInfo.setOnClickListener(null)
            // A transparent highlight stops the tapped span from flashing a background color.
            vb.tvInfo.highlightColor =
                ContextCompat.getColor(requireContext(), android.R.color.transparent)
            vb.tvInfo.text = buildCheckDescriptionText()

            // Signed-out users see no membership label, arrow or time note.
            vb.tvMember.visibility = View.GONE
            vb.ivArrow.visibility = View.GONE
            vb.tvTimeDesc.visibility = View.GONE
            vb.ivHead.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_user_black_big
                )
            )
        }
    }

    /**
     * Registers the click handlers and subscribes to userInfoLD. The actual header rendering
     * happens only in reShowUserInfo.
     */
    override fun initView() {
        vb.lyCard.setOnClickListener {
            // singletonMap is immutable even though it is typed as MutableMap here, so adding a
            // key would throw UnsupportedOperationException. The sku_page event is sent before the
            // purchase screen opens.
            val map: MutableMap<String, Any> =
                Collections.singletonMap("clicks_source", "person_upgrade")
            Log.v("umeng", "添加事件:sku_page   map:$map")
            MobclickAgent.onEventObject(requireContext(), "sku_page", map)
            startActivity(Intent(requireContext(), BuyProductActivity::class.java))
        }

        vb.tvTermsOfUse.setOnClickListener {
            WebActivity.openUrl(requireContext(), "https://www.product-site.example/company/terms-conditions/")
        }

        vb.tvPrivacyPolicyAndTerms.setOnClickListener {
            WebActivity.openUrl(requireContext(), "https://www.product-site.example/company/privacy-policy/")
        }

        vb.tvHelp.setOnClickListener {
            startActivity(Intent(requireContext(), HelpActivity::class.java))
        }

        vb.tvAbout.setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }

        vb.tvGuide.setOnClickListener {
            startActivity(Intent(requireContext(), GuideActivity::class.java))
        }

        // The choice is made at tap time, so the latest login state decides between the email and
        // the web page.
        vb.tvPc.setOnClickListener {
            if (UserManager.isLogin()) {
                sendEmail()
            } else {
                WebActivity.openUrl(requireContext(), "https://www.product-site.example/ip-changer/")
            }
        }

        // Observed with the fragment as lifecycle owner. A false value is ignored and leaves the
        // current header in place.
        vm.userInfoLD.observe(this) { isSuccess ->
            if (!isSuccess) return@observe
            MyLog.d(TAG, "observe reShowUserInfo")
            reShowUserInfo()
        }

        vb.tvOrder.setOnClickListener {
            startActivity(Intent(requireContext(), MyOrderActivity::class.java))
        }
    }

    /**
     * Fragments switched with show and hide get no onResume. The header is therefore refreshed
     * here each time the fragment becomes visible, which picks up any login or logout that
     * happened meanwhile.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            reShowUserInfo()
        }
    }

    companion object {
        private const val TAG = "MineFragment"
    }

    /**
     * Asks the backend through VipApi to email an HTML message with the software download link to
     * the address from UserManager.getEmail. Arguments are positional: timestamp, signature, site,
     * the same title twice, the HTML body, recipient, token, then two fixed values.
     */
    private fun sendEmail() {
        lifecycleScope.launch {
            // The same millisecond timestamp is passed both raw and through EncryptUtils.getSign,
            // so both values must come from this one reading.
            val timestamp = System.currentTimeMillis().toString()

            // Runs in a coroutine on lifecycleScope, so leaving the fragment cancels the request
            // and no toast appears.
            val resp = Api.with<VipApi>().sendEmail(
                timestamp,
                EncryptUtils.getSign(timestamp),
                Constant.fromSite,
                "Software Download - ExampleApp",
                "Software Download - ExampleApp",
                "\n" +
                        "                <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">" +
                        "<p><html lang=\"en\">\n" +
                        "            <head>\n" +
                        "                <title></title>\n" +
                        "            </head>\n" +
                        "            <body style=\"margin:0;padding:0\">\n" +
                        "                <section style=\"background: #F5F6F7;padding: 30px;width: 640px;margin: 0 auto;\">\n" +
                        "                    <div>\n" +
                        "                        <img src=\"https://images.product-site.example/productassets/assets/common/vpn_logo.png\" alt=\"vpn_logo\" width=\"97px\" height=\"30px\">\n" +
                        "                        <div style=\"width:24px;height:3px;background:#21CAE1;border-radius: 4px;float: right;margin-top: 14px;\"></div>\n" +
                        "                    </div>\n" +
                        "                    <div style=\"margin-top: 30px;padding:30px 20px;background-color: #fff;border-radius: 4px;color: #142133;\">\n" +
                        "                        <p style=\"font-size: 14px;color: #142133;font-weight: 600;\">Dear user,</p>" +
                        "\n                        <p style=\"color: #142133;font-size: 14px;margin-top: 10px;\">Thank you for your trust in ExampleApp software. Please check the link below to start the free trial now !</p>" +
                        "\n                        \n" +
                        "                        <p style=\"margin-top: 30px;\"><b>Please open this link on your computer to download the product:<b><p>\n" +
                        "                        <div style=\"margin-top: 20px;\">" +
                        "\n                            <div style=\"padding: 0 20px;display: flex;align-items: center;border: solid 1px #E3E4E6\">" +
                        "\n                                <div style=\"width: 180px;padding: 23px 0;\">Product:</div>" +
                        "\n                                <div style=\"padding: 23px 0 23px 20px;flex: 1;border-left: solid 1px #E3E4E6;font-weight: 600;min-width:337px\">ExampleApp</div>" +
                        "\n                            </div>\n                            <div style=\"padding: 0 20px;display: flex;align-items: center;border: solid 1px #E3E4E6;border-top: none;\">" +
                        "\n                                <div style=\"width: 180px;padding: 23px 0;line-height: 40px;\">Free trial link:</div>" +
                        "\n            \n                                <div style=\"min-width:337px;padding: 23px 0 23px 20px;flex: 1;border-left: solid 1px #E3E4E6;display: flex;\">" +
                        "\n                                    <a href=\"https://www.product-site.example/download-program/?pid=1103&amp;_gacid=&amp;utm_id=mdm&amp;m2d=mail&amp;os=Windows\" style=\"padding:0 20px;box-sizing: border-box;display: flex;text-decoration: none;line-height:40px;text-align:center;width: fit-content;height: 40px;color: #fff;border-radius: 4px;font-size: 14px;font-weight: 600;background: #21CAE1;\">Free Download <img width=\"20\" height=\"20\" style=\"width:20px;height:20px;max-height:20px;margin-left: 10px;margin-top: 10px;\" src=\"https://images.vendor-cdn.example/vendorpublic/assets/img/icon/ic_win_select.png\" alt=\"ic_win_select\"></a>" +
                        "\n                                </div>\n                            </div>" +
                        "\n                            <p style=\"margin-top:20px;color:#142133;font-size:14px;\">If you have any questions or need help, please feel free to contact us anytime:<span style=\"color: #21CAE1;text-decoration: underline;\"> support@product-site.example.</span></p>" +
                        "\n                        </div>\n                    </div>\n                    <div style=\"margin-top: 20px;text-align: center;\">" +
                        "\n                        <div>\n                            <span style=\"display: inline-block;\">" +
                        "<a href=\"https://www.product-site.example/company/?_gacid=&amp;utm_id=mdm&amp;m2d=mail\" style=\"font-size: 14px;color: #142133;font-weight: 600;text-decoration: none;\">About ExampleApp</a>" +
                        "</span>\n                            <span style=\"display: inline-block;\"><p style=\"color: #142133;margin: 0 16px;opacity: 0.3;\">|</p></span>" +
                        "\n                            <span style=\"display: inline-block;\">" +
                        "<a href=\"https://www.product-site.example/company/privacy-policy/?_gacid=&amp;utm_id=mdm&amp;m2d=mail\" style=\"font-size: 14px;color: #142133;font-weight: 600;text-decoration: none\">Privacy policy</a>" +
                        "</span>\n                            <span style=\"display: inline-block;\"><p style=\"color: #142133;margin: 0 16px;opacity: 0.3;\">|</p></span>" +
                        "\n                            <span style=\"display: inline-block;\">" +
                        "<a href=\"https://www.product-site.example/company/terms-conditions/?_gacid=&amp;utm_id=mdm&amp;m2d=mail\" style=\"font-size: 14px;color: #142133;font-weight: 600;text-decoration: none\">Terms and conditions</a>" +
                        "</span>\n                        </div>\n                        " +
                        "<p style=\"margin: 20px 0;color:#666;font-size:12px\">Copyright © 2022 ExampleApp Technology Co.,Ltd. All rights reserved</p>\n" +
                        "                    </div>\n" +
                        "                </section>\n" +
                        "            </body>\n" +
                        "            </html></p>\n    ",

                UserManager.getEmail(),
                UserManager.getToken(),
                "100273",
                "EN"
            )

            // On success, a short confirmation toast is shown using the fragment's context.
            resp.success {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.send_email_cus_service_successfully),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // On error, nothing is shown and nothing is retried; the user gets no feedback.
            resp.error { _, _ ->
            }
        }
    }

}
