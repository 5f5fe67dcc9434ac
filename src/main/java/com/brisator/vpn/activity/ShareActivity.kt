/*
 * Shows the user's invitation code and sharing rewards, and opens a share dialog when the code is
 * tapped. initView attaches observers to three LiveData fields of ShareViewModel, then asks the
 * view model for the code and the counts. When the code arrives with status 200, it is stored in
 * the activity and in Constant. It is then formatted into the share_tips string with the day
 * count, and both values are coloured as clickable spans. Tapping the code shows a ShareDialog
 * that is built on first use, and its callback sends the chosen text through the system share
 * chooser.
 */
package com.brisator.vpn.activity

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.dravorix.utils.utils.MyLog
import com.ellerix.vpncore.common.util.SpUtils
import com.brisator.vpn.R
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.ActivityShareBinding
import com.brisator.vpn.dialog.ShareDialog
import com.brisator.vpn.viewmodel.ShareViewModel

class ShareActivity : BasicActivity<ActivityShareBinding>() {
    val vm : ShareViewModel by lazy {
        ViewModelProvider(this)[ShareViewModel::class.java]
    }
    /**
     * Replaced by the server's code on a 200 response.
     */
    var invitationCode: String = "xxxxxxxx"
    /**
     * Read once when the activity is constructed; later changes to Constant.sendTime are not
     * picked up here.
     */
    var time: Int = Constant.sendTime

    override fun getViewBinding(): ActivityShareBinding =
        ActivityShareBinding.inflate(layoutInflater)

    override fun initView() {
        vm.invitationCodeLD.observe(this@ShareActivity) {
            Log.d("ShareActivity", "setObserve: response = $it")
            if (it.code == 200) {
                val result = it.data?.invitationCode
                if (result != null) {
                    invitationCode = result
                    Constant.invitationCode = result
                    mBinding.tvInvitationInfo.movementMethod =
                        LinkMovementMethod.getInstance()
                    // Wrapped in parentheses so the code appears in the message as "(code)"; the
                    // same string is reused as the search pattern below.
                    val code = "($invitationCode)"
                    val text = time.toString()
                    MyLog.d("ShareActivity", "setInvitationCode code = $code,day text = $text")
                    val message = String.format(getString(R.string.share_tips), code, text)

                    val ss = SpannableString(message)
                    val start1: Int
                    val end1: Int
                    // The code in parentheses is used as a regex group, so the span is widened to cover them
                    var matcher = Regex(code).find(message, 0)


                    matcher?.range?.let {
                        // Example: in "Use (AB12) for 3 days", the match covers AB12 at 5..8, so
                        // start1 = 4 (the "(") and end1 = 10, one past the ")" because the span
                        // end is exclusive.
                        start1 = it.first - 1
                        end1 = it.last + 2
                        ss.setSpan(object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = getColor(R.color.blue)
                                ds.isUnderlineText = false

                            }

                            override fun onClick(widget: View) {
                                shareDialog.show()
                            }
                        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        val start2: Int
                        val end2: Int
                        // The day count comes after the code, and has no parentheses to cover.
                        matcher = Regex(text).find(message, end1)
                        matcher?.range?.let {
                            start2 = it.first
                            // Plus one because setSpan treats the end index as exclusive.
                            end2 = it.last + 1
                            ss.setSpan(object : ClickableSpan() {
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = getColor(R.color.blue)
                                    ds.isUnderlineText = false

                                }

                                override fun onClick(widget: View) {

                                }
                            }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            // The styled text is assigned only when both the code and the day
                            // count are found; otherwise the view keeps its earlier text.
                            mBinding.tvInvitationInfo.text = ss
                        }
                    }
                }
            }
        }
        vm.rewardCountLD.observe(this@ShareActivity) {
            Log.d("ShareActivity", "setObserve: it = $it")
        }
        vm.invitedInfoLD.observe(this@ShareActivity) {
            Log.d("ShareActivity", "setObserve: it = $it")
            if (it.code == 200) {
                // A null data gives the text "null", because toString is called on the nullable
                // count.
                mBinding.tvPeopleNum.text = it.data?.invitedCount.toString()
            }
        }
        // Both fetches start after the observers are attached, and their results arrive through
        // the LiveData fields above.
        vm.getInvitationCode()
        vm.getRewardCountAndInvitedCount()

        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Reads the stored total with a default of 0; the cast expects the stored value to be an
        // Int.
        val totalTime = SpUtils.getParam("KeyTotalReceiveTime", 0) as Int
        mBinding.tvTimeNum.text = totalTime.toString()
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // ORs onto the value set just before, so both the fullscreen layout flag and the light
            // status bar flag stay set; assigning the light flag alone would drop the first.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = Color.TRANSPARENT
        }
    }
    /**
     * Built lazily, so the dialog is created the first time the code span is tapped.
     */
    private val shareDialog: ShareDialog by lazy {
        ShareDialog(this) { text ->
            val activity = this@ShareActivity
            var valid = false
            if (activity == null) {
                Log.e("Share2", "activity is null.")
            } else if (TextUtils.isEmpty("text/plain")) {
                Log.e("Share2", "Share content type is empty.")
            } else if (TextUtils.isEmpty(text)) {
                Log.e("Share2", "Share text context is empty.")
            } else {
                valid = true
            }
            if (valid) {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                val componentPackageName: String? = null
                val componentClassName: String? = null
                if (!TextUtils.isEmpty(componentPackageName) && !TextUtils.isEmpty(componentClassName)) {
                    intent.component = ComponentName(componentPackageName!!, componentClassName!!)
                }
                // The text comes from the dialog callback and is sent as plain text through
                // ACTION_SEND.
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.type = "text/plain"
                val chooser = Intent.createChooser(intent, "")
                // The chooser is started only if some activity can handle it, and any launch
                // exception is logged instead of thrown.
                if (chooser.resolveActivity(activity.packageManager) != null) {
                    try {
                        activity.startActivity(chooser)
                    } catch (e: Exception) {
                        Log.e("Share2", Log.getStackTraceString(e))
                    }
                }
            }
        }
    }
}
