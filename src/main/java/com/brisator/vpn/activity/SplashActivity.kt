/*
 * Holds the splash screen for two seconds, then branches on the stored IS_AGREE_PRIVACY flag: when
 * it is true, MainActivity opens and this screen finishes; otherwise a privacy dialog appears.
 * Agreeing sets up the UMConfigure analytics library, saves the flag and continues to
 * MainActivity, while exiting ends the whole process.
 */
package com.brisator.vpn.activity

import android.content.Intent
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.ellerix.vpncore.common.util.SpUtils
import com.brisator.vpn.R
import com.brisator.vpn.databinding.ActivitySplashBinding
import com.brisator.vpn.dialog.CallBack
import com.brisator.vpn.dialog.PrivacyPolicyDialog
import androidx.lifecycle.lifecycleScope
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class SplashActivity : BasicActivity<ViewBinding>() {

    /**
     * Lazy, so the dialog is only built on launches where consent is not yet stored.
     */
    private val dialog: PrivacyPolicyDialog by lazy {
        PrivacyPolicyDialog(this, object : CallBack {
            override fun onAgree() {
                val umengAPPKey: String = getString(R.string.um_key)
                // preInit comes before init with the same key and channel; the already-agreed
                // branch in initView makes neither call.
                UMConfigure.preInit(this@SplashActivity, umengAPPKey, "google play")
                UMConfigure.setLogEnabled(false)
                UMConfigure.init(
                    this@SplashActivity,
                    umengAPPKey,
                    "google play",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
                UMConfigure.setLogEnabled(true)
                Log.d("HuaweiSDKUtil", "setHuaweiSdkChannel: ")
                // Saved before navigating so the next launch takes the direct branch in initView.
                SpUtils.setParam("IS_AGREE_PRIVACY", true)
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }

            override fun onExit() {
                exitProcess(0)
            }
        })
    }

    override fun initView() {
        lifecycleScope.launch {
            // Launched in lifecycleScope, so destroying the activity during the delay cancels it
            // before any dialog or navigation happens.
            delay(2000)
            val isAgreePrivacyPolicy =
                SpUtils.getParam("IS_AGREE_PRIVACY", false) as Boolean
            if (!isAgreePrivacyPolicy) {
                dialog.show()
            } else {
                Log.d("HuaweiSDKUtil", "setHuaweiSdkChannel: ")
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

}
