/*
 * Runs the About screen, which shows the installed version, a button to check for updates and a
 * button to update from the store. A tap on the check button asks MainViewModel for the newest
 * version. The callback then either shows a server error or stores the data and picks one of two
 * layouts. The update button appears only after a check finds a newer version.
 */
package com.brisator.vpn.activity

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.brisator.vpn.R
import com.brisator.vpn.bean.UpdateVersionBean
import com.brisator.vpn.databinding.ActivityAboutBinding
import com.brisator.vpn.dialog.UpdateDialog
import com.brisator.vpn.util.greaterThanOrEqual
import com.brisator.vpn.viewmodel.MainViewModel

class AboutActivity : BasicActivity<ActivityAboutBinding>() {
   /**
    * Holds the data from the last accepted response. It is null until the first check with code 0
    * or 1, and each later accepted check overwrites it.
    */
   private var updateInfo: UpdateVersionBean? = null

    private val vm by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun getViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.btnCheckUpdate.setOnClickListener {
            vm.getNewestVersion {response ->
                hideLoading()
                // Only codes 0 and 1 count as success. Any other code, such as 2 or -1, shows the
                // error toast and leaves updateInfo and every view as they were.
                if (response.code != 1 && response.code != 0){
                    toast(getString(R.string.text_server_error))
                }else{
                    updateInfo = response.data
                    // Compared against the installed version; only a newer one swaps the check
                    // button for the update button and shows the release notes.
                    if (!UpdateDialog.getVersion(this@AboutActivity).greaterThanOrEqual(updateInfo?.ver ?: "")){
                        mBinding.btnCheckUpdate.visibility = View.INVISIBLE
                        mBinding.btnUpdate.visibility = View.VISIBLE
                        mBinding.testVersion.visibility= View.GONE
                        mBinding.testVersion2.visibility= View.GONE
                        mBinding.tvNews.text= updateInfo?.info
                        mBinding.tvNews.visibility= View.VISIBLE
                    }else{
                        // Both branches set the same five visibilities, so a later check can
                        // switch the screen back and forth between the two layouts without leaving
                        // stale views.
                        mBinding.tvNews.visibility= View.GONE
                        mBinding.testVersion.visibility= View.VISIBLE
                        mBinding.testVersion2.visibility= View.VISIBLE
                        mBinding.btnUpdate.visibility=View.GONE
                        mBinding.btnCheckUpdate.visibility=View.VISIBLE
                        toast(getString(R.string.it_is_already_the_latest_version))
                    }
                }
            }
        }
        mBinding.btnUpdate.setOnClickListener {
            Log.d("UpdateDialog", "to GoogleChannel update")
            UpdateDialog.goGooglePlayUpdate(this)
        }

        // Fills the app_version format string with the installed version that
        // UpdateDialog.getVersion returns.
        mBinding.tvVersion.text = String.format(getString(R.string.app_version),UpdateDialog.getVersion(this))
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // Moves allCopy down by the sum of the two dimension resources. The cast needs allCopy's
        // parent to be a ConstraintLayout, and the params must be assigned back for the new margin
        // to be applied.
        val layoutParams = mBinding.allCopy.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.dp_400) + resources.getDimensionPixelOffset(R.dimen.dp_55)
        mBinding.allCopy.layoutParams = layoutParams
    }
}
