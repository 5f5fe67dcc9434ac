/*
 * Shows a short toast with the download-failed message, using the fragment's context.
 */
package com.brisator.vpn.fragment

import android.widget.Toast
import com.brisator.vpn.R

fun HomePageFragment.showCompleteToast() {
    Toast.makeText(requireContext(), getString(R.string.vip_interface_download_failed), Toast.LENGTH_SHORT)
        .show()
}
