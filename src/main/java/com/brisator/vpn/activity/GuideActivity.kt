/*
 * A screen with privacy-policy and terms-of-use labels and a back icon. Each label opens
 * WebActivity with a page address under the "WebActivityParamKey" extra, and the back icon
 * finishes the screen.
 */
package com.brisator.vpn.activity

import android.content.Intent
import com.brisator.vpn.databinding.ActivityGuideBinding

class GuideActivity : BasicActivity<ActivityGuideBinding>() {
    override fun initView() {
        mBinding.tvPrivacyPolicy.setOnClickListener {
            val intent = Intent(this@GuideActivity, WebActivity::class.java)
            // Both listeners build the same intent with the same extra key and differ only in the
            // address they pass.
            intent.putExtra("WebActivityParamKey", "https://www.vendor.example/company/privacy-policy/")
            startActivity(intent)

        }
        mBinding.tvTermsOfUse.setOnClickListener {
            val intent = Intent(this@GuideActivity, WebActivity::class.java)
            intent.putExtra("WebActivityParamKey", "https://www.vendor.example/company/terms-conditions/")
            startActivity(intent)
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun getViewBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }
}
