package com.brisator.vpn.activity

import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class RequestNodeInfoFailureLogger(private val activity: SelectLineActivity) :
    (Int, String?) -> Unit {

    /**
     * Every failure code takes the same fallback; code and msg are only logged.
     */
    override fun invoke(code: Int, msg: String?) {
        Log.d(
            "SelectLineActivity", "requestNodeInfo: code = $code,msg = $msg"
        )
        // Requesting the node failed: load the locally saved self config instead
        activity.lifecycleScope.launch {
            LoadSelfConfigCoroutine(activity).invoke()
        }
    }
}
