/*
 * Empties the activity's search field when the attached view is clicked.
 */
package com.brisator.vpn.activity

import android.view.View

class ClearSearchClickListener(private val activity: SelectLineActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.mBinding.etSearch.setText("")
    }
}
