/*
 * Finishes a node download: on success it loads nodes from the saved path, and on failure it shows
 * a failure toast and hides the loading indicator.
 */
package com.brisator.vpn.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

suspend fun HomePageFragment.finishMyLoad(success: Boolean, savePath: String, isSelfNode: Boolean){
    if (success) {
        loadNodeByPath(savePath, isSelfNode)
    } else {
        // The toast runs in the fragment's lifecycle scope, so it is cancelled if that lifecycle
        // is destroyed first.
        lifecycleScope.launch {
            showCompleteToast()
        }
        hideLoading()
    }
}
