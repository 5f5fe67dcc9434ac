package com.brisator.vpn.activity

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.brisator.vpn.databinding.ActivityGuideBinding

class GuideActivity : BasicActivity<ViewBinding>() {
    override fun initView() {
        (mBinding as ActivityGuideBinding).tvPrivacyPolicy.setOnClickListener {
            // Both policy links open WebActivity, which reads the page address from the
            // "WebActivityParamKey" extra.
            val intent = Intent(this@GuideActivity, WebActivity::class.java)
            intent.putExtra("WebActivityParamKey", "https://www.vendor.example/company/privacy-policy/")
            startActivity(intent)

        }
        (mBinding as ActivityGuideBinding).tvTermsOfUse.setOnClickListener {
            val intent = Intent(this@GuideActivity, WebActivity::class.java)
            intent.putExtra("WebActivityParamKey", "https://www.vendor.example/company/terms-conditions/")
            startActivity(intent)
        }
        (mBinding as ActivityGuideBinding).ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * initView casts mBinding to ActivityGuideBinding, so this must inflate that same type.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }
}
