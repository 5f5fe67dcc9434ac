/*
 * Handles a refresh click by logging and sending a Refresh_clicks analytics event, showing
 * loading, and calling the activity's requestNodeInfo with the new coroutine's scope.
 */
package com.brisator.vpn.activity

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

class RefreshClickListener(private val activity: SelectLineActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Log.v("umeng", "添加事件:Refresh_clicks   map:null")
        MobclickAgent.onEvent(activity, "Refresh_clicks")
        activity.showLoading()
        activity.lifecycleScope.launch {
            activity.requestNodeInfo(this)
        }
    }
}
