/*
 * Dialog asking the user to update, built on CPBaseDialog with DialogUpdateBinding. initView sets
 * its size and button actions. The companion helpers read the installed version name and open the
 * app's store listing, either from this dialog's confirm button or from other callers.
 */
package com.brisator.vpn.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brisator.vpn.R
import com.brisator.vpn.databinding.DialogUpdateBinding

/**
 * Offers a newer version. The caller fills tvInfo/tvVersion and, for a forced update, hides the
 * cancel button before show().
 */
class UpdateDialog(val activity: Activity) : CPBaseDialog<DialogUpdateBinding>(activity) {
    override fun initView() {
        // Only outside taps are blocked. Nothing here changes how the Back key behaves.
        setCanceledOnTouchOutside(false)
        // The width comes from dp_300, converted to whole pixels by getDimensionPixelSize.
        window?.let { window ->
            window.attributes.width = window.context.resources.getDimensionPixelSize(R.dimen.dp_300)
        }
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
        vb.tvConfirm.setOnClickListener {
            // Confirm opens the store but does not dismiss the dialog, so it is still showing when
            // the user comes back.
            goGooglePlayUpdate(activity)
        }
    }

    override fun getViewBinding(): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(layoutInflater)
    }

    companion object {
        /** The installed versionName, "" when the package cannot be read. */
        fun getVersion(context: Context): String {
            return try {
                // Both a null versionName and any lookup failure return an empty string.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        /** Opens the app's store page: the Play Store app if present, else the web page. */
        fun goGooglePlayUpdate(activity: Activity) {
            val id = activity.packageName
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                )
            }
        }
    }
}
