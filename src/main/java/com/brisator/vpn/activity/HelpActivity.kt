/*
 * A help screen that inflates its layout through view binding and finishes itself when the back
 * icon is tapped.
 */
package com.brisator.vpn.activity

import com.brisator.vpn.databinding.ActivityHelpBinding

class HelpActivity : BasicActivity<ActivityHelpBinding>() {
    override fun initView() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun getViewBinding(): ActivityHelpBinding {
        return ActivityHelpBinding.inflate(layoutInflater)
    }
}
