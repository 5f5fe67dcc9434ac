package com.brisator.vpn.fragment

import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.bridge.FetchCallback
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.brisator.vpn.util.LocalConfigUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun myLoadFetch(
    savePath: String,
    url: String,
    fragment: HomePageFragment,
    isSelfNode: Boolean
) {
    Bridge.nativeFetchAndValid(object : FetchCallback {
        override fun report(statusJson: String?) {
            YLog.e("statusJson = $statusJson")
            // Any status report containing "Verifying" stores Constants.SAVE_INFO_PATH, whatever
            // savePath this fetch uses.
            if (statusJson?.contains("Verifying") == true) {
                SpUtils.setParam("SAVE_INFO_PATH_NAME", Constants.SAVE_INFO_PATH)
            }
        }

        override fun complete(error: String?) {
            fragment.lifecycleScope.launch {
                YLog.e("isFreeNode = $isSelfNode,error = $error")
                // A null error means the fetch succeeded, so nodes are loaded straight from
                // savePath.
                if (error == null) {
                    fragment.loadNodeByPath(savePath, isSelfNode)
                } else {
                    // Fall back to the locally stored config when the fetch failed
                    LocalConfigUtil.loadLocalConfig(
                        fragment.requireContext(),
                        savePath
                    ) { loaded ->
                        // Loads the nodes, or, when neither the fetch nor the local config gave
                        // any, shows a toast and clears the loading state.
                        fragment.finishMyLoad(loaded, savePath, isSelfNode)
                    }
                }
            }
        }
    }, savePath, url, true)
}
