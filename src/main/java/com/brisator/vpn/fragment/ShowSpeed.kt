/*
 * Logs both speed strings and splits each one into a number and a unit for the upload and download
 * views.
 */
package com.brisator.vpn.fragment

import com.ellerix.vpncore.YLog

fun HomePageFragment.showSpeed(uploading: String?, downloading: String?) {
    YLog.e("$uploading >>> $downloading")
    // Each value is "<number> <unit>"
    uploading?.split(" ")?.let {
        // For example, "12.5 KB/s" puts "12.5" in the number view and "KB/s" in the unit view. A
        // missing part sets that text to null, and a null input leaves both views unchanged.
        vb.tvUpload.text = it.getOrNull(0)
        vb.tvUploadUnit.text = it.getOrNull(1)
    }
    downloading?.split(" ")?.let {
        vb.tvDownload.text = it.getOrNull(0)
        vb.tvDownloadUnit.text = it.getOrNull(1)
    }
}
