package com.brisator.vpn.activity

import androidx.viewbinding.ViewBinding
import com.brisator.vpn.databinding.ActivityHelpBinding

class HelpActivity : BasicActivity<ViewBinding>() {
    override fun initView() {
        (mBinding as ActivityHelpBinding).ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Must inflate ActivityHelpBinding, the type initView casts mBinding to.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityHelpBinding.inflate(layoutInflater)
    }
}
