/*
 * A screen where the user types someone else's invitation code to receive extra time. Pressing
 * tvGet rejects the user's own code; otherwise it sends the code with Constant.UUID through
 * VipApi.addInvitationRelation inside lifecycleScope. On success the first ConfigurationDialog
 * appears, and its callback grants Constant.receiveTime, clears KeyCanShowReceiveUI, posts an
 * event and finishes. On error the code and message are logged and the second dialog is shown.
 */
package com.brisator.vpn.activity

import android.text.Editable
import android.text.TextWatcher
import com.dravorix.utils.utils.MyLog
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.vpncore.bean.MessageBean
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.bean.AddInvitationRequest
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.databinding.ActivityEnterShareIdBinding
import com.brisator.vpn.dialog.ConfigurationDialog
import androidx.lifecycle.lifecycleScope
import com.brisator.vpn.vip.VipApi
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class EnterShareIdActivity : BasicActivity<ActivityEnterShareIdBinding>() {
    /**
     * Lazy, so one dialog instance is reused for every successful submission on this screen.
     */
    private val successDialog by lazy {
        ConfigurationDialog(
            this,
            1
        ) {
            MyLog.d("EnterShareIdActivity", "进入 successCB 逻辑")
            // Time is added and the receive flag cleared before MessageBean.disableEnterPage is posted, and only
            // then does the screen finish.
            lifecycleScope.launch {
                UserManager.addRemainTime(Constant.receiveTime)
                SpUtils.setParam(
                    Constant.KeyCanShowReceiveUI, false
                )
                EventBus.getDefault().post(MessageBean(MessageBean.disableEnterPage))
                finish()
            }
        }
    }

    /**
     * Its callback is empty, so closing it leaves the user here to try another code.
     */
    private val wrongDialog by lazy {
        ConfigurationDialog(
            this,
            2
        ) {

        }
    }

    override fun initView() {
        mBinding.tvGet.setOnClickListener {
            // Runs in lifecycleScope so the request is cancelled if the activity is destroyed
            // before the response arrives.
            lifecycleScope.launch {
                val input =
                    mBinding.etInvitationCode.text.toString()
                // The code is compared as typed and uppercased, so if Constant.invitationCode is
                // uppercase, a lowercase entry of the user's own code is also caught; in that case
                // no request is sent.
                if (input == Constant.invitationCode || input.uppercase() == Constant.invitationCode) {
                    toast(getString(R.string.can_not_enter_your_id))
                    return@launch
                }
                val response =
                    Api.with<VipApi>().addInvitationRelation(
                        "https://api.app.example/invitationRelation/add",
                        AddInvitationRequest(
                            input,
                            Constant.UUID
                        )
                    )
                response.success {
                    successDialog.show()
                }
                response.error { code, msg ->
                    MyLog.d("EnterShareIdActivity", "code = $code,msg = $msg")
                    wrongDialog.show()
                }
            }

        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // The tip shows the same Constant.receiveTime that the success callback adds.
        mBinding.tvEnterTip2.text = String.format(
            getString(R.string.copy_id_to_enter_tip_2),
            Constant.receiveTime
        )

        mBinding.etInvitationCode.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The button stays disabled while the field is empty, so an empty code cannot be
                // submitted by tapping.
                mBinding.tvGet.isEnabled = s.isNotEmpty()
                if (s.isEmpty()) {
                    toast("Entering your own ID is invalid")
                }
            }

        })
    }

    override fun getViewBinding(): ActivityEnterShareIdBinding {
        return ActivityEnterShareIdBinding.inflate(layoutInflater)
    }
}
