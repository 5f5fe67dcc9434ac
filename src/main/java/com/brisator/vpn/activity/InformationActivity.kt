/*
 * Shows the signed-in user's email and names, and runs the logout and account-deletion flows
 * through dialogs. The delete icon and the delete label both call cancelAccount, which asks the
 * view model for a permission status. The result becomes a state value in the view model's
 * stateLD, and the observer in initView shows the one dialog that matches it. The tip and confirm
 * dialog callbacks set the state to 2 and then 3, so deletion runs tip, then confirm, then
 * success. Logout uses a separate confirmation dialog that ends the session and reopens
 * LoginActivity.
 */
package com.brisator.vpn.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ellerix.vpncore.bean.MessageBean
import com.ellerix.vpncore.service.clash.module.UserModule
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.R
import com.brisator.vpn.bean.PermissionStatus
import com.brisator.vpn.databinding.ActivityInformationBinding
import com.brisator.vpn.dialog.CommonDialog
import com.brisator.vpn.dialog.DeleteConfirmDialog
import com.brisator.vpn.dialog.DeleteSuccessDialog
import com.brisator.vpn.dialog.DeleteTipDialog
import com.brisator.vpn.dialog.HasRightDialog
import com.brisator.vpn.util.EncryptUtils
import com.brisator.vpn.viewmodel.UserInfoViewModel
import org.greenrobot.eventbus.EventBus

class InformationActivity : BasicActivity<ActivityInformationBinding>() {
    val hasRightDialog by lazy { HasRightDialog(context = this) }
    /**
     * The same view model instance is used by the observer, the dialog callbacks and
     * cancelAccount, so a state set in any of them reaches the one observer.
     */
    val vm by lazy { ViewModelProvider(this)[UserInfoViewModel::class.java] }


    override fun initView() {
        // If no user info is stored, all three fields are given null text.
        val userInfo = UserManager.getUserInfo()
        mBinding.tvEmail.text = userInfo?.email
        mBinding.tvFirstname.text = userInfo?.first_name
        mBinding.tvLastname.text = userInfo?.last_name
        // Tapping the label only shows the confirmation dialog; the session ends only through its
        // confirm callback.
        mBinding.tvLogout.setOnClickListener {
            logoutDialog.show()
        }

        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivLogOut.setOnClickListener {
            cancelAccount()
        }
        // Each state shows one dialog and dismisses the other three, so at most one is on screen:
        // 0 shows hasRightDialog, 1 the tip, 2 the confirm and 3 the success dialog. Any other
        // value changes nothing. For example, a status with permission true sets 0, so
        // hasRightDialog appears and any open delete dialog closes.
        vm.stateLD.observe(this) {
            if (it == 0) {
                // The VIP branch sets VIP text and shows the benefits link, and the other branch
                // hides it. Because the dialog is reused, each branch must set the visibility, or
                // a later non-VIP user would keep the VIP link.
                if (UserManager.isVip()) {
                    hasRightDialog.vb.tvTip1.text =
                        hasRightDialog.context.resources.getString(R.string.has_rights_vip_tip1)
                    hasRightDialog.vb.tvTip2.text =
                        hasRightDialog.buildCheckDescriptionText(hasRightDialog.context.getString(R.string.has_rights_vip_tip2))
                    hasRightDialog.vb.tvViewBenefits.visibility = View.VISIBLE
                } else {
                    hasRightDialog.vb.tvTip1.text =
                        hasRightDialog.context.getString(R.string.has_rights_tip1)
                    hasRightDialog.vb.tvTip2.text =
                        hasRightDialog.buildCheckDescriptionText(hasRightDialog.context.getString(R.string.has_rights_tip2))
                    hasRightDialog.vb.tvViewBenefits.visibility = View.GONE
                }
                hasRightDialog.show()
                deleteTipDialog.dismiss()
                deleteConfirmDialog.dismiss()
                deleteSuccessDialog.dismiss()
            } else if (it == 1) {
                hasRightDialog.dismiss()
                deleteTipDialog.show()
                deleteConfirmDialog.dismiss()
                deleteSuccessDialog.dismiss()
            } else if (it == 2) {
                hasRightDialog.dismiss()
                deleteTipDialog.dismiss()
                deleteConfirmDialog.show()
                deleteSuccessDialog.dismiss()
            } else if (it == 3) {
                hasRightDialog.dismiss()
                deleteTipDialog.dismiss()
                deleteConfirmDialog.dismiss()
                deleteSuccessDialog.show()
            }
        }
        mBinding.tvDeleteAccount.setOnClickListener {
            cancelAccount()
        }
    }


    /**
     * Because the dialogs are lazy, the observer's first dismiss call is what creates them. Going
     * on from the tip sets state 2, which the observer turns into the confirm dialog.
     */
    val deleteTipDialog by lazy { DeleteTipDialog(context = this) { vm.setState(2) } }
    val deleteConfirmDialog by lazy {
        // Confirming sets state 3, which closes this dialog and shows the success dialog.
        DeleteConfirmDialog(context = this) {
            vm.setState(
                3
            )
        }
    }
    val deleteSuccessDialog by lazy { DeleteSuccessDialog(activity = this) }
    private val logoutDialog by lazy {
        CommonDialog(this, R.string.tip, object : CommonDialog.CallBackListener {
            // The local logout and the logout message run before LoginActivity opens with
            // "isSignInKey" set. MessageBean.userLogout is posted to EventBus subscribers after finish().
            override fun clickConfirm() {
                UserManager.dealLogout()
                UserModule.sendLogOutMessage()
                finish()
                EventBus.getDefault().post(MessageBean(MessageBean.userLogout))
                val intent = Intent(this@InformationActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("isSignInKey", true)
                startActivity(intent)
            }

            override fun clickCancel() {}
        })
    }
    private val deleteAccountDialog by lazy {
        CommonDialog(this, R.string.delete_account_tip, object : CommonDialog.CallBackListener {
            // Does the same as the logout confirm but posts no MessageBean.userLogout.
            override fun clickConfirm() {
                UserManager.dealLogout()
                UserModule.sendLogOutMessage()
                finish()
                val intent = Intent(this@InformationActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("isSignInKey", true)
                startActivity(intent)
            }

            override fun clickCancel() {}
        })
    }

    /**
     * The same timestamp is passed to the view model as a number and, as a string, to
     * EncryptUtils.getSign, so the request carries the time along with the result derived from it.
     */
    fun cancelAccount() {
        Log.d("TAG", "initView: OnClick")
        val currentTimeMillis = System.currentTimeMillis()
        vm.getPermissionStatus(currentTimeMillis, EncryptUtils.getSign("$currentTimeMillis")) { status: PermissionStatus? ->
            Log.e("TAG", "initListener: ${status?.isPermission_status() != null}")
            // A null status shows the failure toast and leaves the state as it was. A true
            // permission leads to state 0 and a false one to state 1.
            if (status != null) {
                if (status.isPermission_status()) vm.setState(0) else vm.setState(1)
            } else toast(getString(R.string.Delete_Account_Fail))
        }

    }

    override fun getViewBinding(): ActivityInformationBinding {
        return ActivityInformationBinding.inflate(layoutInflater)
    }

}
